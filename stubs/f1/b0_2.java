package f1;

/** Stand-in for Room's shared statement: compiles the SQL that b() gives. */
public abstract class b0_2 {
    public final x_2 database;

    public b0_2(x_2 database) {
        this.database = database;
    }

    public abstract String b();

    public j1.g_2 a() {
        return new j1.g_2(database.db.compileStatement(b()));
    }

    public void c(j1.g_2 statement) {
        statement.statement.close();
    }
}
