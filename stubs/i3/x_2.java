/** Stand-in for Glide's Resource. */
package i3;

public interface x_2<T> {
    Class<T> c();

    T get();

    int getSize();

    /** Recycles. */
    void a();
}
