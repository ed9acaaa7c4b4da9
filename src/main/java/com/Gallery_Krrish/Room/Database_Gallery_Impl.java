/*
 * Supplies Room with the open helper, the invalidation tracker and table clearing for
 * Database_Gallery.
 */
package com.Gallery_Krrish.Room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** What Room builds for Database_Gallery: opens the SQLite file and creates the two tables. */
public final class Database_Gallery_Impl extends Database_Gallery {
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        // Directory holds one row per folder; count, size, both timestamps and
                        // type are NOT NULL, while name, thumb and path may be null.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `Directory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT,"
                                + " `name` TEXT, `count` INTEGER NOT NULL, `thumb` TEXT, `path` TEXT,"
                                + " `size` INTEGER NOT NULL, `last_modified` INTEGER NOT NULL,"
                                + " `date_taken` INTEGER NOT NULL, `type` INTEGER NOT NULL)");
                        // Media rows are looked up by parent_path; only the text columns may be
                        // null, and AUTOINCREMENT ids are never reused after a delete.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `Media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT,"
                                + " `media_id` TEXT, `name` TEXT, `path` TEXT, `parent_path` TEXT,"
                                + " `size` INTEGER NOT NULL, `last_modified` INTEGER NOT NULL,"
                                + " `date_taken` INTEGER NOT NULL, `type` INTEGER NOT NULL, `duration` INTEGER NOT NULL)");
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        // Lets Room's invalidation tracker watch the opened database for table
                        // changes.
                        internalInitInvalidationTracker(db);
                    }
                })
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both tables are tracked, so Room can tell observers when either one changes.
        return new InvalidationTracker(this, "Directory", "Media");
    }

    @Override
    public void clearAllTables() {
        // Both deletes share one transaction: if either throws, setTransactionSuccessful is
        // skipped and endTransaction in finally rolls back both.
        beginTransaction();
        try {
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Directory`");
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Media`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
