/*
 * Tests the full-screen pager: a folder holds a PNG, a GIF, an SVG and an animated WebP with
 * falling modification times, so the pager order is still, gif, svg, webp. Each test reaches
 * ActivityPreview through openPreview, which taps the file in the folder grid, and then inspects
 * the PhotoFragment of the current page through the adapter's cached fragments. The tests cover
 * the side tap zones, rendering per image type, the properties and delete buttons, and the
 * fullscreen toggle with its link to system UI flags.
 */
package com.Gallery_Krrish.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.PictureDrawable;
import android.view.View;

import com.Gallery_Krrish.AppTestCase;
import com.Gallery_Krrish.R;
import com.Gallery_Krrish.Room.Database_Gallery;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import app.gallery.PhotoFragment;
import app.media.Media;
import utils.PreferenceUtils;

public class ActivityPreviewTest extends AppTestCase {
    private File folder, still, gif, svg, webp;
    private ActivityPreview activity;

    /**
     * Copies a resource under /media/ on the classpath; Files.copy throws if the target already
     * exists.
     */
    static File copy(String resource, File target) throws Exception {
        try (InputStream in = ActivityPreviewTest.class.getResourceAsStream("/media/" + resource)) {
            Files.copy(in, target.toPath());
        }
        return target;
    }

    @Before
    public void makeFolder() throws Exception {
        folder = folder("Mixed");
        still = photo(folder, "still.png", 4_000_000);
        gif = copy("dot.gif", new File(folder, "dot.gif"));
        // Times from 4,000,000 down to 1,000,000 make the newest-first order still, gif, svg,
        // webp.
        gif.setLastModified(3_000_000);
        svg = svg(folder, "shape.svg", 2_000_000);
        webp = copy("anim.webp", new File(folder, "anim.webp"));
        webp.setLastModified(1_000_000);
    }

    private ActivityPreview open(File file) throws Exception {
        return activity = openPreview(folder, file).get();
    }

    private PhotoFragment page() {
        // Looks up the fragment for the current index; it exists only once that page has been
        // created, so tests settle or lay out after moving.
        return (PhotoFragment) activity.adapter.cachedFragments.get(activity.pager.getCurrentItem());
    }

    @Test
    public void opensAtTheTappedItemAndTheSideZonesMoveOn() throws Exception {
        // Value 1 for allow_taptochange makes the side zones change the page.
        PreferenceUtils.putInt(RuntimeEnvironment.getApplication(), "allow_taptochange", 1);
        open(svg);
        assertEquals(List.of(still.getPath(), gif.getPath(), svg.getPath(), webp.getPath()),
                activity.items.stream().map(media -> media.path).collect(Collectors.toList()));
        // The tapped svg is third in the list, index 2.
        assertEquals(2, activity.pager.getCurrentItem());

        page().binding.nextItem.performClick();
        assertEquals(3, activity.pager.getCurrentItem());
        assertEquals(3, activity.currentIndex);
        page().binding.prevItem.performClick();
        page().binding.prevItem.performClick();
        // Two steps back from 3 give 1, and currentIndex follows the pager.
        assertEquals(1, activity.currentIndex);
    }

    @Test
    public void eachPhotoKindIsShown() throws Exception {
        open(still);
        assertTrue(page().binding.thumb.getDrawable() instanceof BitmapDrawable);
        // The previous-item zone is hidden on this page, the first one.
        assertEquals(View.GONE, page().binding.prevItem.getVisibility());

        activity.pager.setCurrentItem(1, false);
        settle();
        assertEquals(View.VISIBLE, page().binding.gifFrame.getVisibility());
        // The GIF shows in its own frame, with an intrinsic width of 1.
        assertEquals(1, page().binding.gifView.getDrawable().getIntrinsicWidth());

        activity.pager.setCurrentItem(2, false);
        layout(activity);
        assertTrue(page().binding.thumb.getDrawable() instanceof PictureDrawable);
        // The SVG becomes a PictureDrawable, drawn on a software layer.
        assertEquals(View.LAYER_TYPE_SOFTWARE, page().binding.thumb.getLayerType());

        activity.pager.setCurrentItem(3, false);
        layout(activity);
        assertTrue(page().binding.thumb.getDrawable() instanceof e4.a_2);
        assertEquals(0, ((e4.a_2) page().binding.thumb.getDrawable()).d.f);
    }

    @Test
    public void theBarShowsPropertiesAndDeleteRemovesThePageTheFileAndTheRow() throws Exception {
        open(gif);
        activity.findViewById(R.id.btn_properties).performClick();
        android.app.Dialog properties = ShadowDialog.getLatestDialog();
        List<String> rows = texts(properties.findViewById(R.id.container));
        // The properties dialog starts with the name and the folder path relative to external
        // storage.
        assertEquals(List.of("Name", "dot.gif", "Path", "/Mixed"), rows.subList(0, 4));
        // 0xFFFFFFFF is opaque white.
        assertEquals(0xFFFFFFFF, ((android.widget.TextView) properties.findViewById(R.id.title)).getCurrentTextColor());
        properties.dismiss();

        activity.findViewById(R.id.btn_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming removes the GIF's page, its file and its cached row, leaving three of each.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        layout(activity);
        assertEquals(3, activity.adapter.c());
        assertFalse(gif.exists());
        List<Media> cached = background(() -> Database_Gallery.instance.mediaDao.getByParentPath(folder.getPath()));
        assertEquals(3, cached.size());
        // The GIF was at index 1; after its removal svg moves into index 1, so the pager now shows
        // it.
        assertEquals(svg.getPath(), activity.items.get(activity.pager.getCurrentItem()).path);

        // An empty item list leaves nothing to show, and the activity finishes.
        ActivityPreview.updateItems(activity, new java.util.ArrayList<>(), true);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTapTogglesFullscreenAndImmersiveFlagsHideTheBar() throws Exception {
        open(still);
        View bar = activity.findViewById(R.id.preview_bar);
        // One tap enters fullscreen: the bar hides and the window requests
        // SYSTEM_UI_FLAG_FULLSCREEN.
        page().binding.thumb.performClick();
        assertTrue(activity.fullscreen);
        assertEquals(View.GONE, bar.getVisibility());
        View decor = activity.getWindow().getDecorView();
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);

        // Reports low-profile plus fullscreen flags the way the system does when it changes them,
        // and the activity records immersive mode.
        decor.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertTrue(activity.immersiveMode);
        page().binding.thumb.performClick();
        assertFalse(activity.fullscreen);
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Once the system reports no flags, immersiveMode clears and the bar is visible again.
        decor.dispatchSystemUiVisibilityChanged(0);
        assertFalse(activity.immersiveMode);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }
}
