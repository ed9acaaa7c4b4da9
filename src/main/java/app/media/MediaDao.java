/*
 * Declares read-by-parent, single and batch delete, batch insert and delete-by-path for stored
 * media rows.
 */
package app.media;

import java.util.ArrayList;

public interface MediaDao {
    ArrayList<Media> getByParentPath(String parentPath);

    void delete(Media media);

    void insertAll(ArrayList<Media> mediaList);

    void deleteByPath(String path);

    void deleteAll (ArrayList<Media> mediaList);

}
