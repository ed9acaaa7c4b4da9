package f1;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

/** Stand-in for Room's database class: the SQLite database that the generated DAO code runs on. */
public abstract class x_2 {
    public final SQLiteDatabase db;

    public x_2(SQLiteDatabase db) {
        this.db = db;
    }

    /** Room's guard: the database is not used on the main thread. */
    public void b() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    public void c() {
        db.beginTransaction();
    }

    public void m() {
        db.setTransactionSuccessful();
    }

    public void j() {
        db.endTransaction();
    }
}
