package app.logging;

import android.util.Log;

/** Records app events in the system log; there is no analytics service here. */
public final class EventLogger {
    public static final EventLogger INSTANCE = new EventLogger();

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    public void log(String event) {
        Log.i("EventLogger", event);
    }
}
