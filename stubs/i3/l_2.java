/** Stand-in for Glide's disk cache strategy (kept as set; this stand-in caches nothing). */
package i3;

public final class l_2 {
    public static final l_2 a = new l_2();
    public static final l_2 c = new l_2();

    private l_2() {
    }
}
