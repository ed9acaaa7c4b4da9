package d5;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for ExoPlayer's module registry: a the module names, b them as text for logs. */
public final class c1_2 {
    public static final HashSet<String> a = new HashSet<>(Set.of("goog.exo.core"));
    public static String b = "goog.exo.core";
}
