/** Stand-in for Glide's request listener. */
package x3;

public interface f_2<R> {
    /** The resource is ready; the target's view shows it right after. */
    void a(Object resource, y3.h_2 target);

    /** The load failed; the target's view stays cleared. */
    void b(y3.h_2 target);
}
