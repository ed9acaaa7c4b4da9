package xa;

import java.util.AbstractList;

/** Stand-in for (shaded) Guava's immutable list: a fixed, read-only list. */
public class u_2<E> extends AbstractList<E> {
    private final Object[] items;

    u_2(Object[] items) {
        this.items = items;
    }

    /** A one-item list. */
    public static <E> u_2<E> v(E item) {
        return new u_2<>(new Object[] {item});
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
