/*
 * Runs each folder-row operation on the Room database given to the constructor. Writes use four
 * helpers built once here: two adapters that bind a whole Directory, and two shared path
 * statements that are acquired, bound, run and released on each call. All four write methods run
 * their statement between beginTransaction and endTransaction and mark success only after it
 * returns, so a throw rolls the change back. getAll reads the whole table by fixed column
 * positions and sets each id after construction.
 */
package app.media;

import android.database.Cursor;

import com.Gallery_Krrish.Room.Database_Gallery;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

public final class DirectoryDaoImpl implements DirectoryDao {
    public final RoomDatabase database;

    public final DirectoryInsertAdapter insertAdapter;

    public final DirectoryDeleteAdapter deleteAdapter;

    /**
     * acquire() lends out a compiled statement and release() hands it back for reuse, so each
     * acquire here must be paired with a release.
     */
    public final DirectoryDeleteByPathQuery deleteByPathQuery;

    public final DirectoryUpdateByPathQuery updateByPathQuery;

    public DirectoryDaoImpl(Database_Gallery __db) {
        this.database = __db;
        this.insertAdapter = new DirectoryInsertAdapter(__db);
        this.deleteAdapter = new DirectoryDeleteAdapter(__db);
        this.deleteByPathQuery = new DirectoryDeleteByPathQuery(__db);
        this.updateByPathQuery = new DirectoryUpdateByPathQuery(__db);
    }

    /**
     * Removes every row whose path matches ignoring case, so "/DCIM/Camera" also removes
     * "/dcim/camera". A null path binds NULL, and path = NULL matches no row.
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
        // marked successful only when executeUpdateDelete() returns without throwing.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // The transaction ends before the statement goes back through release(_stmt), and both
            // run even if executeUpdateDelete() throws.
            this.database.endTransaction();
            this.deleteByPathQuery.release(_stmt);
        }
    }

    /**
     * Rewrites all columns of rows matched by path ignoring case. The path binds twice, at 4 as
     * the new value and at 9 for the WHERE match, so a row stored as "/DCIM" and matched by
     * "/dcim" ends up as "/dcim". Under OR REPLACE, a row the update would collide with on a
     * unique column is removed instead of the update failing.
     */
    @Override
    public void updateByPath(String name, int count, String thumb, String path, long size, long lastModified,
                             long dateTaken, long type) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.updateByPathQuery.acquire();
        // Each index mirrors a placeholder in the UPDATE text, so reordering the SET list means
        // renumbering these.
        int _argIndex = 1;
        if (name == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, count);
        _argIndex = 3;
        if (thumb == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, thumb);
        }
        _argIndex = 4;
        if (path == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, path);
        }
        _argIndex = 5;
        _stmt.bindLong(_argIndex, size);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, lastModified);
        _argIndex = 7;
        _stmt.bindLong(_argIndex, dateTaken);
        _argIndex = 8;
        _stmt.bindLong(_argIndex, type);
        _argIndex = 9;
        if (path == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, path);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateByPathQuery.release(_stmt);
        }
    }

    /**
     * Deletes by id alone, so dir must carry the id that getAll read back; a Directory still at id
     * 0 matches only a row stored with id 0.
     */
    @Override
    public void delete(Directory dir) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            DirectoryDeleteAdapter _adapter = this.deleteAdapter;
            SupportSQLiteStatement _stmt = _adapter.acquire();
            // The inner finally hands the statement back even if bind() or executeUpdateDelete()
            // throws, and setTransactionSuccessful() is then skipped.
            try {
                _adapter.bind(_stmt, dir);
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
     * Delegates to the insert adapter's INSERT OR REPLACE; nothing here writes the new row id back
     * into dir.id.
     */
    @Override
    public void insert(Directory dir) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        // setTransactionSuccessful() runs only after insert() returns. An exception skips it, and
        // endTransaction() still runs.
        try {
            this.insertAdapter.insert(dir);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public ArrayList<Directory> getAll() {
        ArrayList<Directory> list;
        // Columns are named so their positions are fixed at 0 to 8, matching the index constants
        // below; changing this list means changing those constants.
        String _sql = "SELECT `Directory`.`id` AS `id`, `Directory`.`name` AS `name`, `Directory`.`count` AS `count`, `Directory`.`thumb` AS `thumb`, `Directory`.`path` AS `path`, `Directory`.`size` AS `size`, `Directory`.`last_modified` AS `last_modified`, `Directory`.`date_taken` AS `date_taken`, `Directory`.`type` AS `type` FROM Directory";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = 0;
            int _cursorIndexOfName = 1;
            int _cursorIndexOfCount = 2;
            int _cursorIndexOfThumb = 3;
            int _cursorIndexOfPath = 4;
            int _cursorIndexOfSize = 5;
            int _cursorIndexOfLastModified = 6;
            int _cursorIndexOfDateTaken = 7;
            int _cursorIndexOfType = 8;
            // Sized from the row count; an empty table yields an empty list, never null.
            ArrayList<Directory> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpName;
                String _tmpThumb;
                // Only path is preset to null and is assigned only when its column is non-null;
                // name and thumb set a value in both branches.
                String _tmpPath = null;
                long _tmpSize;
                long _tmpLastModified;
                long _tmpDateTaken;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                int count = _cursor.getInt(_cursorIndexOfCount);
                if (_cursor.isNull(_cursorIndexOfThumb)) {
                    _tmpThumb = null;
                } else {
                    _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
                }
                if (!_cursor.isNull(_cursorIndexOfPath)) {
                    _tmpPath = _cursor.getString(_cursorIndexOfPath);
                }
                _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                _tmpDateTaken = _cursor.getLong(_cursorIndexOfDateTaken);
                int type = _cursor.getInt(_cursorIndexOfType);
                // The constructor takes no id, so id is set from column 0 afterwards; skipping
                // that would leave every item at id 0, and delete() would miss its row.
                Directory _item = new Directory(_tmpName, count, _tmpThumb, _tmpPath, _tmpSize, _tmpLastModified, _tmpDateTaken, type);
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _result.add(_item);
            }
            list = _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
        return list;
    }
}
