package d5;

/** Stand-in for ExoPlayer's seek parameters; without decoding every seek is exact. */
public final class i3_2 {
    /** Closest sync frame. */
    public static final i3_2 c = new i3_2();
    /** Exact, the default. */
    public static final i3_2 d = new i3_2();

    private i3_2() {
    }
}
