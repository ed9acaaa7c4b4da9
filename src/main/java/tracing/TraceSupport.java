package tracing;

import android.os.Trace;

public final class TraceSupport {
    /** Whether system tracing is on. */
    public static boolean isEnabled() {
        return Trace.isEnabled();
    }
}
