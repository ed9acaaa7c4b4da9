/*
 * Accepts Media objects, passed as raw Objects, whose isPathOnly flag is false.
 */
package app.directory;

import java.util.function.Predicate;

import app.media.Media;

public final class VisibleItemPredicate implements Predicate {
    @Override
    public boolean test(final Object item) {
        return !((Media) item).isPathOnly;
    }
}
