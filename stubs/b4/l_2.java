/** Stand-in for Glide's Preconditions. */
package b4;

public final class l_2 {
    public static <T> T d(T object) {
        if (object == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return object;
    }
}
