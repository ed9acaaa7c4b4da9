package f1;

/** Stand-in for Room's insert adapter: d binds one entity, e inserts it. */
public abstract class g_2 extends b0_2 {
    public g_2(x_2 database) {
        super(database);
    }

    public abstract void d(j1.g_2 statement, Object entity);

    public final void e(Object entity) {
        j1.g_2 statement = a();
        try {
            d(statement, entity);
            statement.y0();
        } finally {
            c(statement);
        }
    }
}
