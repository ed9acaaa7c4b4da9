/*
 * A Predicate over Media that checks each item's path against the preview's excludedPaths set.
 */
package app.gallery;

import com.Gallery_Krrish.Activity.ActivityPreview;

import java.util.function.Predicate;

import app.media.Media;

/** Keeps the items not deleted in this preview. */
public final class PreviewItemFilter implements Predicate<Media> {
    public final ActivityPreview activity;

    public PreviewItemFilter(ActivityPreview activity) {
        this.activity = activity;
    }

    @Override
    public boolean test(Media media) {
        // Example: with excludedPaths holding "/a.jpg", that item gives false and every other item
        // true.
        return !activity.excludedPaths.contains(media.path);
    }
}
