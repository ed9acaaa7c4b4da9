package d5;

import java.util.List;

/** Stand-in for ExoPlayer's simple player: the public face of the player core b. */
public final class j3_2 {
    public final r0_2 b;

    public j3_2(z_2 builder) {
        b = new r0_2(builder.context);
    }

    /** Waits until the player is built; this one is built at once. */
    public void g() {
    }

    public long getContentPosition() {
        return b.position();
    }

    public long getDuration() {
        return b.W.a.durationMs;
    }

    public long getCurrentPosition() {
        return b.position();
    }

    public int getCurrentMediaItemIndex() {
        return 0;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        b.v(b.y.e(b.W.e, playWhenReady), 1, playWhenReady);
    }

    /** Seeks to positionMs; there is only one item. */
    public void h(int index, long positionMs) {
        b.seekTo(positionMs);
    }

    /** Sets the repeat mode: 0 off, otherwise the item repeats. */
    public void j(int repeatMode) {
        b.repeatMode = repeatMode;
    }

    /** Sets the media; the first item is played. */
    public void i(List<o1_2> items) {
        b.setMedia(items);
    }

    /** Adds a listener. */
    public void c(y2_2.c_2 listener) {
        b.l.add(listener);
    }
}
