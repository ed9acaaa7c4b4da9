/*
 * Maps a Media object, passed as a raw Object, to its path field.
 */
package app.directory;

import java.util.function.Function;

import app.media.Media;

public final class FolderExtractor implements Function {
    @Override
    public Object apply(final Object item) {
        return ((Media) item).path;
    }
}
