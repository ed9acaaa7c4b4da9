package xa;

/** Stand-in for (shaded) Guava's regular immutable list; g is the empty list. */
public final class q0_2 extends u_2<Object> {
    public static final q0_2 g = new q0_2();

    private q0_2() {
        super(new Object[0]);
    }
}
