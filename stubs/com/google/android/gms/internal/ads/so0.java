package com.google.android.gms.internal.ads;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;

import f1.x_2;
import f1.z_2;

/** Stand-in for Room's query runner: runs a query with its bound arguments. */
public final class so0 {
    public static Cursor e(x_2 database, z_2 query) {
        return database.db.rawQueryWithFactory((db, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null);
    }
}
