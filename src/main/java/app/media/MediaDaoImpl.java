/*
 * Runs media-row operations on the Room database given to the constructor, using an insert
 * adapter, a delete adapter and a shared delete-by-path statement built once. Each write runs in
 * one transaction that is marked successful only after every statement returns, so batch calls
 * commit all items or none. getByParentPath selects *, finds columns by name, and maps each row
 * into a Media built with the no-argument constructor.
 */
package app.media;

import android.database.Cursor;

import com.Gallery_Krrish.Room.Database_Gallery;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MediaDaoImpl implements MediaDao {

    public final RoomDatabase database;
    public final MediaInsertAdapter insertAdapter;
    public final MediaDeleteAdapter deleteAdapter;
    public final MediaDeleteByPathQuery deleteByPathQuery;

    public MediaDaoImpl(Database_Gallery appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new MediaInsertAdapter(appDatabase);
        this.deleteAdapter = new MediaDeleteAdapter(appDatabase);
        this.deleteByPathQuery = new MediaDeleteByPathQuery(appDatabase);
    }

    /**
     * Deletes rows whose path matches ignoring case, so "/A/x.jpg" also removes "/a/X.JPG". A null
     * path binds NULL and matches nothing.
     */
    @Override
    public void deleteByPath(String path) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteByPathQuery.acquire();
        if (path == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, path);
        }
        // Execution sits between beginTransaction() and endTransaction(), and the transaction is
        // marked successful only when executeUpdateDelete() returns normally. release(_stmt) runs
        // in finally after endTransaction().
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByPathQuery.release(_stmt);
        }
    }

    /**
     * Deletes by id alone; a Media whose id is null binds NULL, and id = NULL matches no row.
     */
    @Override
    public void delete(Media media) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            MediaDeleteAdapter _adapter = this.deleteAdapter;
            SupportSQLiteStatement _stmt = _adapter.acquire();
            // The inner finally returns the statement even if bind() or executeUpdateDelete()
            // throws, and setTransactionSuccessful() is then skipped.
            try {
                _adapter.bind(_stmt, media);
                _stmt.executeUpdateDelete();
            } finally {
                _adapter.release(_stmt);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts the whole list under INSERT OR REPLACE in one transaction. Items with a null id bind
     * NULL, and an item colliding on a unique key replaces the stored row instead of failing the
     * batch. The row id returned by executeInsert is discarded, so each entity keeps its id value.
     */
    @Override
    public void insertAll(ArrayList<Media> entities) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            MediaInsertAdapter _adapter = this.insertAdapter;
            // A null list throws here, before any statement is acquired, and the outer finally
            // still ends the transaction without marking it successful.
            Intrinsics.checkNotNullParameter(entities, "entities");
            // One statement is taken once and re-bound for each entity inside a single transaction.
            // A failing item skips setTransactionSuccessful() for the whole list. An empty list
            // runs nothing but still reaches setTransactionSuccessful().
            SupportSQLiteStatement _stmt = _adapter.acquire();
            try {
                for (Media next : entities) {
                    _adapter.bind(_stmt, next);
                    _stmt.executeInsert();
                }
            } finally {
                _adapter.release(_stmt);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns rows whose parent_path equals the argument under the column's own comparison; unlike
     * the path deletes, there is no COLLATE NOCASE. A null parentPath binds NULL and yields an
     * empty list.
     */
    @Override
    public ArrayList<Media> getByParentPath(String parentPath) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM media WHERE  parent_path =?", 1);
        if (parentPath == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, parentPath);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Positions are looked up by name because SELECT * fixes no order; a missing column
            // throws before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfParentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_path");
            int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
            int _cursorIndexOfDateTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "date_taken");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            // Sized from the row count; no match gives an empty list, not null.
            ArrayList<Media> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The no-argument constructor leaves isPathOnly and isSynced false, and no column
                // feeds them here.
                Media _item = new Media();
                // A NULL id column stays null, which the boxed Long allows; the text columns below
                // follow the same pattern.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = Long.valueOf(_cursor.getLong(_cursorIndexOfId));
                }
                if (_cursor.isNull(_cursorIndexOfMediaId)) {
                    _item.mediaId = null;
                } else {
                    _item.mediaId = _cursor.getString(_cursorIndexOfMediaId);
                }
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item.name = null;
                } else {
                    _item.name = _cursor.getString(_cursorIndexOfName);
                }
                if (_cursor.isNull(_cursorIndexOfPath)) {
                    _item.path = null;
                } else {
                    _item.path = _cursor.getString(_cursorIndexOfPath);
                }
                if (_cursor.isNull(_cursorIndexOfParentPath)) {
                    _item.parentPath = null;
                } else {
                    _item.parentPath = _cursor.getString(_cursorIndexOfParentPath);
                }
                _item.size = _cursor.getLong(_cursorIndexOfSize);
                _item.lastModified = _cursor.getLong(_cursorIndexOfLastModified);
                _item.dateTaken = _cursor.getLong(_cursorIndexOfDateTaken);
                _item.type = _cursor.getInt(_cursorIndexOfType);
                _item.duration = _cursor.getLong(_cursorIndexOfDuration);
                _result.add(_item);
            }
            // Returning inside try still runs the finally, so the cursor is closed and the query released
            // before the caller gets the list.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes each entity by id on one re-bound statement, and an entity with a null id deletes
     * nothing. A null list throws at the check below, and the transaction ends unmarked; an empty
     * list commits with no change.
     */
    @Override
    public void deleteAll(ArrayList<Media> entities) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            MediaDeleteAdapter _adapter = this.deleteAdapter;
            Intrinsics.checkNotNullParameter(entities, "entities");
            SupportSQLiteStatement _stmt = _adapter.acquire();
            try {
                // Each entity is deleted by its id on the same re-bound statement. One failure
                // skips setTransactionSuccessful() for the whole list.
                for (Media next : entities) {
                    _adapter.bind(_stmt, next);
                    _stmt.executeUpdateDelete();
                }
            } finally {
                _adapter.release(_stmt);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
