package d5;

/** Stand-in for ExoPlayer's audio focus manager; the player makes no sound, so focus is granted. */
public final class e_2 {
    /** The player it reports to; cleared on release. */
    public Object c;

    /** Player command for the state: 1 play when ready, -1 do not play. */
    public int e(int playbackState, boolean playWhenReady) {
        return playWhenReady ? 1 : -1;
    }

    /** Gives up audio focus; none is held. */
    public void a() {
    }
}
