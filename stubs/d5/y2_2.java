package d5;

/** Stand-in for ExoPlayer's Player interface: its listener and position types. */
public interface y2_2 {
    /** Player listener; every callback is optional. */
    interface c_2 {
        default void onPositionDiscontinuity(d_2 oldPosition, d_2 newPosition, int reason) {
        }

        default void onPlaybackStateChanged(int state) {
        }

        default void onVideoSizeChanged(b7.t_2 videoSize) {
        }
    }

    /** A playback position: item index and position in ms. */
    final class d_2 {
        public final int index;
        public final long positionMs;

        public d_2(int index, long positionMs) {
            this.index = index;
            this.positionMs = positionMs;
        }
    }
}
