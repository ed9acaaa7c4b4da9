package a7;

/** Stand-in for a byte holder of a fixed size. */
public final class h0_2 {
    public final byte[] a;

    public h0_2(int size) {
        this.a = new byte[size];
    }
}
