package j1;

import android.database.sqlite.SQLiteStatement;

/** Stand-in for Room's compiled statement, over android.database.sqlite. */
public final class g_2 {
    public final SQLiteStatement statement;

    public g_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void a0(int index) {
        statement.bindNull(index);
    }

    public void f(int index, String value) {
        statement.bindString(index, value);
    }

    public void m(int index, long value) {
        statement.bindLong(index, value);
    }

    public int x() {
        return statement.executeUpdateDelete();
    }

    public long y0() {
        return statement.executeInsert();
    }
}
