/*
 * Holds one media file's row plus the isPathOnly and isSynced flags, which the insert adapter
 * never writes. A bare name builds a path-only item, and the other constructors clear both flags.
 */
package app.media;

import java.io.File;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;

public final class Media implements Serializable {
    /**
     * Boxed so an unsaved item can hold null, which binds as NULL on insert and delete.
     */
    public Long id;
    public String mediaId;
    public String name;
    public String path;
    public String parentPath;
    public long size;
    public long lastModified;
    public long dateTaken;
    public int type;
    public long duration;

    public Media(String name) {
        this.name = name;
        this.isPathOnly = true;
    }

    public boolean isPathOnly;
    public boolean isSynced;

    public Media(String mediaId,
                 String name,
                 String path,
                 String parentPath,
                 long size,
                 long lastModified,
                 long dateTaken,
                 int type,
                 long duration) {
        this.isPathOnly = false;
        this.isSynced = false;
        this.mediaId = mediaId;
        this.name = name;
        this.path = path;
        this.parentPath = parentPath;
        this.size = size;
        this.lastModified = lastModified;
        this.dateTaken = dateTaken;
        this.type = type;
        this.duration = duration;
    }

    public Media(){
        this.isPathOnly = false;
        this.isSynced = false;
    }

    /**
     * Truncates to midnight in the default time zone, and with fullDate also to day 1; day 17 at
     * 14:30 becomes day 1 at 00:00 of that month, returned as decimal milliseconds.
     */
    public static String getStartOfPeriod(long timeInMillis, boolean fullDate) {
        Calendar instance = Calendar.getInstance(Locale.ENGLISH);
        instance.setTimeInMillis(timeInMillis);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        if (fullDate) {
            instance.set(Calendar.DAY_OF_MONTH, 1);
        }
        return String.valueOf(instance.getTimeInMillis());
    }

    /**
     * Joins path, timestamp and size with dashes: path /a.jpg, lastModified 0, file time 5000 and
     * size 2048 give "/a.jpg-5000-2048". A missing file's time reads as 0.
     */
    public a4.b_2 getCacheKey(){
        long modifiedAt = lastModified;
        // Fall back to the file's own timestamp when none is stored
        if (lastModified <=1){
            modifiedAt = new File(path).lastModified();
        }

        return new a4.b_2(path+"-"+modifiedAt+"-"+size);
    }

}
