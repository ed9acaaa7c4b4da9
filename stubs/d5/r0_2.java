package d5;

import android.content.Context;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.applovin.exoplayer2.l0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Stand-in for ExoPlayer's player core: a plain player, decoding nothing, on the main looper. */
public final class r0_2 {
    // States: 1 idle, 2 buffering, 3 ready, 4 ended. Length and video size come from the media's
    // metadata (v2_2.Timeline); the position runs on the uptime clock while playing.
    public final e_2 y = new e_2();
    public v2_2 W = new v2_2();
    public AudioTrack L; // never made: nothing is played
    public final Part x = new Part(), i = x, r = x, h = x;
    public final b1_2 k = new b1_2();
    public final Listeners l = new Listeners(), t = l;
    public Surface N;
    public i3_2 H = i3_2.d;
    public int D; // operations handed to the internal player

    final Context context;
    boolean playWhenReady;
    int repeatMode;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable endCheck = this::reachEnd;
    private long basePosition;    // ms at clockStart
    private long clockStart = -1; // uptime when the clock started, -1 while stopped

    r0_2(Context context) {
        this.context = context;
        y.c = this;
    }

    /** Checks the calling thread; everything here runs on the main looper. */
    public void y() {
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /** Stops: the clock halts and the state goes idle, keeping the error (null for none). */
    public void t(Object error) {
        apply(W.e(error).f(1));
    }

    /** Sets the output surface; nothing is drawn to it. */
    public void s(Surface surface) {
        N = surface;
    }

    /** Takes the output surface's size; unused without rendering. */
    public void p(int width, int height) {
    }

    /** Sets play-when-ready as the audio focus command allows (-1: do not play). */
    public void v(int playerCommand, int reason, boolean playWhenReady) {
        this.playWhenReady = playWhenReady && playerCommand != -1;
        restart(position());
    }

    /** Takes new playback info and tells listeners of a state change. */
    public void w(v2_2 info, int changeReason, int playWhenReadyReason, boolean discontinuity,
            int discontinuityReason, long seekPositionMs, int itemIndex) {
        apply(info);
    }

    void setMedia(List<o1_2> items) {
        Uri uri = items.isEmpty() ? null : items.get(0).uri;
        W.a = new v2_2.Timeline(context, uri);
        W.b = uri;
        restart(0);
    }

    void seekTo(long positionMs) {
        restart(Math.max(0, Math.min(positionMs, W.a.durationMs)));
        if (W.e == 4) {
            apply(W.f(2)); // an ended player gets ready again
        }
    }

    long position() {
        long position = clockStart < 0 ? basePosition
                : basePosition + SystemClock.uptimeMillis() - clockStart;
        return Math.min(position, W.a.durationMs);
    }

    /** Buffering needs no work, so it turns ready on the next turn of the main looper. */
    private void apply(v2_2 info) {
        int oldState = W.e;
        W = info;
        restart(position());
        if (info.e == 2) {
            handler.post(this::becomeReady);
        }
        if (info.e != oldState) {
            l.e(4, new l0_2(info.e));
        }
    }

    private void becomeReady() {
        if (W.e != 2) {
            return; // stopped meanwhile
        }
        apply(W.f(3));
        v2_2.Timeline media = W.a;
        l.send(listener -> listener.onVideoSizeChanged(new b7.t_2(media.width, media.height, 1f)));
    }

    /** Sets the position; the clock runs while playing, with the end check posted for the rest. */
    private void restart(long positionMs) {
        basePosition = positionMs;
        W.r = positionMs * 1000;
        handler.removeCallbacks(endCheck);
        boolean playing = playWhenReady && W.e == 3;
        clockStart = playing ? SystemClock.uptimeMillis() : -1;
        if (playing) {
            handler.postDelayed(endCheck, W.a.durationMs - positionMs);
        }
    }

    private void reachEnd() {
        if (repeatMode != 0 && W.a.durationMs > 0) {
            y2_2.d_2 from = new y2_2.d_2(0, position());
            y2_2.d_2 to = new y2_2.d_2(0, 0);
            restart(0);
            l.send(listener -> listener.onPositionDiscontinuity(from, to, 0));
        } else {
            apply(W.f(4));
        }
    }

    /** The player's listeners; once released (d) they hear nothing more. */
    public static final class Listeners {
        private final List<y2_2.c_2> list = new ArrayList<>();
        private boolean released;

        void add(y2_2.c_2 listener) {
            if (!released) {
                list.add(listener);
            }
        }

        /** Removes a listener. */
        public void h(Object listener) {
            list.remove(listener);
        }

        /** Sends an event of the given kind to every listener. */
        public void e(int flag, l0_2 event) {
            send(event);
        }

        /** Releases the set. */
        public void d() {
            released = true;
            list.clear();
        }

        void send(Consumer<y2_2.c_2> event) {
            for (y2_2.c_2 listener : new ArrayList<>(list)) {
                if (released) {
                    return;
                }
                event.accept(listener);
            }
        }
    }

    /**
     * Parts a full player owns (noise guard, track selector, analytics, wake lock) that this one
     * lacks: their release members have nothing to free.
     */
    public static final class Part {
        public void a() {
        }

        public void c() {
        }

        public void f() {
        }

        public void release() {
        }
    }
}
