/** Stand-in for Glide's base request options: each setter changes these options and returns them. */
package x3;

public abstract class a_2 {
    public a4.b_2 signature;
    public g3.b_2 format;
    public com.bumptech.glide.j_2 priority;
    public i3.l_2 diskCache;
    public g3.m_2<?> transformation;

    public a_2 v(a4.b_2 signature) {
        this.signature = signature;
        return this;
    }

    public a_2 i(g3.b_2 format) {
        this.format = format;
        return this;
    }

    public a_2 r(com.bumptech.glide.j_2 priority) {
        this.priority = priority;
        return this;
    }

    public a_2 f(i3.l_2 diskCache) {
        this.diskCache = diskCache;
        return this;
    }

    /** No animation to leave out: the image is set at once. */
    public a_2 h() {
        return this;
    }

    public a_2 x(g3.m_2<?> transformation) {
        this.transformation = transformation;
        return this;
    }
}
