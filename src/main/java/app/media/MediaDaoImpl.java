package app.media;

import android.database.Cursor;

import com.Gallery_Krrish.Room.Database_Gallery;
import com.google.android.gms.internal.ads.so0;

import f1.x_2;
import f1.z_2;

import java.util.ArrayList;

public final class MediaDaoImpl implements MediaDao {

    public final x_2 database;
    public final MediaInsertAdapter insertAdapter;
    public final MediaDeleteAdapter deleteAdapter;
    public final MediaDeleteByPathQuery deleteByPathQuery;

    public MediaDaoImpl(Database_Gallery appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new MediaInsertAdapter(appDatabase);
        this.deleteAdapter = new MediaDeleteAdapter(appDatabase);
        this.deleteByPathQuery = new MediaDeleteByPathQuery(appDatabase);
    }

    @Override
    public void deleteByPath(String path) {
        this.database.b();
        j1.g_2 _stmt = this.deleteByPathQuery.a();
        if (path == null) {
            _stmt.a0(1);
        } else {
            _stmt.f(1, path);
        }
        // Execution sits between c() and j(), and m() is reached only when x() returns normally.
        // c(_stmt) runs in finally after j().
        this.database.c();
        try {
            _stmt.x();
            this.database.m();
        } finally {
            this.database.j();
            this.deleteByPathQuery.c(_stmt);
        }
    }

    @Override
    public void delete(Media media) {
        this.database.b();
        this.database.c();
        try {
            MediaDeleteAdapter _adapter = this.deleteAdapter;
            j1.g_2 _stmt = _adapter.a();
            // The inner finally returns the statement even if d() or x() throws, and m() is then
            // skipped.
            try {
                _adapter.d(_stmt, media);
                _stmt.x();
            } finally {
                _adapter.c(_stmt);
            }
            this.database.m();
        } finally {
            this.database.j();
        }
    }

    @Override
    public void insertAll(ArrayList<Media> entities) {
        this.database.b();
        this.database.c();
        try {
            MediaInsertAdapter _adapter = this.insertAdapter;
            oh.k_2.f(entities, "entities");
            // One statement is taken once and re-bound for each entity inside a single c()/m()/j()
            // bracket. A failing item skips m() for the whole list. An empty list runs nothing but
            // still reaches m().
            j1.g_2 _stmt = _adapter.a();
            try {
                for (Media next : entities) {
                    _adapter.d(_stmt, next);
                    _stmt.y0();
                }
            } finally {
                _adapter.c(_stmt);
            }
            this.database.m();
        } finally {
            this.database.j();
        }
    }

    @Override
    public ArrayList<Media> getByParentPath(String parentPath) {
        // There is no COLLATE here, so parent_path must match case exactly, unlike deleteByPath.
        z_2 _statement = z_2.d(1, "SELECT * FROM media WHERE  parent_path =?");
        if (parentPath == null) {
            _statement.a0(1);
        } else {
            _statement.f(1, parentPath);
        }
        this.database.b();
        Cursor _cursor = so0.e(this.database, _statement);
        try {
            // SELECT * leaves column order to the table, so each position comes from the cursor
            // and the column name instead of a constant.
            int _cursorIndexOfId = h1.a_2.a(_cursor, "id");
            int _cursorIndexOfMediaId = h1.a_2.a(_cursor, "media_id");
            int _cursorIndexOfName = h1.a_2.a(_cursor, "name");
            int _cursorIndexOfPath = h1.a_2.a(_cursor, "path");
            int _cursorIndexOfParentPath = h1.a_2.a(_cursor, "parent_path");
            int _cursorIndexOfSize = h1.a_2.a(_cursor, "size");
            int _cursorIndexOfLastModified = h1.a_2.a(_cursor, "last_modified");
            int _cursorIndexOfDateTaken = h1.a_2.a(_cursor, "date_taken");
            int _cursorIndexOfType = h1.a_2.a(_cursor, "type");
            int _cursorIndexOfDuration = h1.a_2.a(_cursor, "duration");
            ArrayList<Media> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Media _item = new Media();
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
                // type is read as int, while duration and the timestamps are read as long,
                // matching the Media field types.
                _item.type = _cursor.getInt(_cursorIndexOfType);
                _item.duration = _cursor.getLong(_cursorIndexOfDuration);
                _result.add(_item);
            }
            // Returning inside try still runs the finally, so the cursor is closed and g() called
            // before the caller gets the list.
            return _result;
        } finally {
            _cursor.close();
            _statement.g();
        }
    }

    @Override
    public void deleteAll(ArrayList<Media> entities) {
        this.database.b();
        this.database.c();
        try {
            MediaDeleteAdapter _adapter = this.deleteAdapter;
            oh.k_2.f(entities, "entities");
            j1.g_2 _stmt = _adapter.a();
            try {
                // Each entity is deleted by its id on the same re-bound statement. One failure
                // skips m() for the whole list.
                for (Media next : entities) {
                    _adapter.d(_stmt, next);
                    _stmt.x();
                }
            } finally {
                _adapter.c(_stmt);
            }
            this.database.m();
        } finally {
            this.database.j();
        }
    }
}
