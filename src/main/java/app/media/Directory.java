/*
 * Holds one folder's summary row: name, item count, thumbnail, path, total size, two timestamps
 * and a type code. The constructor leaves id at 0, and the DAO sets it after reading a row back.
 */
package app.media;

public final class Directory {
    public int id;

    public String name;

    public int count;

    public String thumb;

    public String path;

    public long size;

    public long lastModified;

    public long dateTaken;

    public int type;

    public Directory(String name, int count,
                     String thumb, String path, long size,
                     long lastModified, long dateTaken, int type) {
        this.name = name;
        this.count = count;
        this.thumb = thumb;
        this.path = path;
        this.size = size;
        this.lastModified = lastModified;
        this.dateTaken = dateTaken;
        this.type = type;
    }

    /**
     * The key text is path, a dash and lastModified. For example, path /DCIM with lastModified
     * 1700 gives "/DCIM-1700", so a new timestamp yields a new key.
     */
    public a4.b_2 getCacheKey(){
        return new a4.b_2(path+"-"+lastModified);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Directory)) {
            return false;
        }
        Directory other = (Directory) obj;
        return this.path.equals(other.path) &&
                this.thumb.equals(other.thumb) &&
                this.name.equals(other.name) &&
                this.count == other.count &&
                this.size == other.size &&
                this.lastModified == other.lastModified &&
                this.dateTaken == other.dateTaken;
    }
}
