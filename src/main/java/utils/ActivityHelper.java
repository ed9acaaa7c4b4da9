package utils;

import android.app.Activity;

import com.Gallery_Krrish.Activity.ActivityMedia;

import java.util.ArrayList;
import java.util.stream.Collectors;

import app.directory.VisibleItemPredicate;
import app.media.Media;

public final class ActivityHelper {
    /** The items that the next ActivityPreview shows, taken in its onCreate. */
    public static ArrayList<Media> previewItems;

    public static Activity requireActivity(Activity activity) {
        if (activity == null) {
            throw new IllegalStateException("No activity");
        }
        return activity;
    }

    /** Hands the grid's media items, headers left out, in grid order to ActivityPreview. */
    public static void preparePreview(ActivityMedia activity) {
        previewItems = (ArrayList<Media>) activity.adapter.items.stream()
                .filter(new VisibleItemPredicate()).collect(Collectors.toList());
    }
}
