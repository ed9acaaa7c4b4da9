package f1;

import android.database.sqlite.SQLiteProgram;

/** Stand-in for Room's query: the SQL and its arguments, bound when it runs. */
public final class z_2 {
    public final String sql;
    public final String[] args;

    public z_2(int argCount, String sql) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static z_2 d(int argCount, String sql) {
        return new z_2(argCount, sql);
    }

    public void a0(int index) {
        args[index - 1] = null;
    }

    public void f(int index, String value) {
        args[index - 1] = value;
    }

    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i + 1);
            } else {
                program.bindString(i + 1, args[i]);
            }
        }
    }

    /** Releases the query; nothing is pooled here. */
    public void g() {
    }
}
