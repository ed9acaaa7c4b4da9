package h4;

/** Stand-in for a reader over a byte source, which it keeps in c. */
public class c_2 {
    public final b_2 c;

    public c_2(b_2 source) {
        this.c = source;
    }
}
