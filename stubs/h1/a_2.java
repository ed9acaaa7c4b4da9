package h1;

import android.database.Cursor;

/** Stand-in for Room's cursor helper. */
public final class a_2 {
    /** The index of a column, or IllegalArgumentException when the cursor has none of that name. */
    public static int a(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
