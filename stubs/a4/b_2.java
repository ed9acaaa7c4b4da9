package a4;

/** Stand-in for Glide's object key: a cache key equal to another over an equal object. */
public final class b_2 {
    public final Object object;

    public b_2(Object object) {
        this.object = object;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && object.equals(((b_2) other).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }
}
