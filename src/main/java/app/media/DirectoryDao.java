/*
 * Declares the stored folder-row operations: insert, delete, read all, and update or delete
 * matched by path.
 */
package app.media;

import java.util.ArrayList;

public interface DirectoryDao {

    public void insert(Directory dir);

    public void delete(Directory dir);

    ArrayList<Directory> getAll();

    public void updateByPath(String name, int count, String thumb, String path, long size, long lastModified, long dateTaken, long type);

    void deleteByPath(String path);
}
