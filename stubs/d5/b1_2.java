package d5;

import android.os.Looper;

/** Stand-in for ExoPlayer's internal player; the work is done by r0_2 on the main looper. */
public final class b1_2 {
    // Of its messages only 7 (release) acts: it sets B. 0 (prepare) and 5 (seek parameters) need
    // nothing without decoding.
    public boolean B;                               // released
    public final Looper l = Looper.getMainLooper(); // the looper its messages run on
    public final b1_2 j = this;                     // its own message handler
    public final long x = 500;                      // release timeout, ms

    /** Handles message what at once. */
    public void h(int what) {
        if (what == 7) {
            B = true;
        }
    }

    /** A message carrying an object. */
    public Msg j(int what, Object obj) {
        return new Msg(what);
    }

    public Msg e(int what) {
        return new Msg(what);
    }

    /** Waits up to timeoutMs for the condition. Messages run at once, so it is already settled. */
    public boolean g0(y0_2 condition, long timeoutMs) {
        return condition.getAsBoolean();
    }

    /** A message for this player; a() sends it. */
    public final class Msg {
        private final int what;

        Msg(int what) {
            this.what = what;
        }

        public void a() {
            h(what);
        }
    }
}
