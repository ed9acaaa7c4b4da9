package androidx.fragment.app;

/** Stand-in for androidx.fragment's message helper: joins three parts. */
public final class n_2 {
    public static String a(String start, Object middle, String end) {
        return start + middle + end;
    }
}
