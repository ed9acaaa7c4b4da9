package b7;

/** Stand-in for ExoPlayer's video size: c width, d height (pixels), f pixel width/height ratio. */
public final class t_2 {
    public final int c, d;
    public final float f;

    public t_2(int width, int height, float pixelRatio) {
        c = width;
        d = height;
        f = pixelRatio;
    }
}
