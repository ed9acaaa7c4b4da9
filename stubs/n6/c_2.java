package n6;

import java.util.List;

/** Stand-in for ExoPlayer's cue group: the subtitle cues shown at a position (us). */
public final class c_2 {
    public final long positionUs;
    public final List<?> cues;

    public c_2(long positionUs, List<?> cues) {
        this.positionUs = positionUs;
        this.cues = cues;
    }
}
