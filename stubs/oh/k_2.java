package oh;

/** Stand-in for Kotlin's parameter check. */
public final class k_2 {
    public static void f(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
