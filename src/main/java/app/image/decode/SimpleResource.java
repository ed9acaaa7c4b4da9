/*
 * Wraps one value as a resource: the constructor passes it to l_2.d before storing it, c() reports
 * the value's runtime class, getSize() is fixed at 1 and a() does no work.
 */
package app.image.decode;

import b4.l_2;

import i3.x_2;

public class SimpleResource<T> implements x_2<T> {
    public final T value;

    public SimpleResource(T value) {
        l_2.d(value);
        this.value = value;
    }

    @Override
    public final Class<T> c() {
        return (Class<T>) value.getClass();
    }

    @Override
    public final T get() {
        return value;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final void a() {
        // Do nothing.
    }
}
