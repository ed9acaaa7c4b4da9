package f1;

/** Stand-in for Room's delete adapter: d binds one entity. */
public abstract class f_2<T> extends b0_2 {
    public f_2(x_2 database) {
        super(database);
    }

    public abstract void d(j1.g_2 statement, Object entity);
}
