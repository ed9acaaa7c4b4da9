package a7;

/** Stand-in for ExoPlayer's Assertions: f checks a state. */
public final class a_2 {
    public static void f(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
