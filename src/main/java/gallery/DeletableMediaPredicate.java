package gallery;

import java.util.function.Predicate;

import app.media.Media;

/** Keeps real media items that are not synced copies: those whose files can be deleted here. */
public final class DeletableMediaPredicate implements Predicate<Media> {
    @Override
    public boolean test(Media media) {
        return !media.isPathOnly && !media.isSynced;
    }
}
