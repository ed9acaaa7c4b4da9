/*
 * Drives ActivityPreview's video page through Robolectric with a fake 30-second, 1920×1080 clip.
 * The tests cover play, pause and seek; tap and double-tap gestures; the looping and autoplay
 * preferences; the brightness and volume strips; immersive flags; and the screen-edge touch zones.
 * Each test opens the preview on the Movies folder built in makeFolder, takes the page from the
 * adapter's cached fragments, and advances simulated main-looper time instead of waiting.
 * Positions are checked in milliseconds, with tolerances where playback timing can drift.
 */
package app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.Gallery_Krrish.Activity.ActivityPreview;
import com.Gallery_Krrish.AppTestCase;
import com.Gallery_Krrish.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

import utils.PreferenceUtils;

public class VideoFragmentTest extends AppTestCase {
    private File folder, clip;
    private ActivityController<ActivityPreview> controller;
    private ActivityPreview activity;
    private VideoFragment page;

    @Before
    public void makeFolder() throws Exception {
        folder = folder("Movies");
        // The still is older than the clip; in these tests page 0 of the preview is the clip and
        // page 1 is the still.
        photo(folder, "still.png", 1_000_000);
        clip = new File(folder, "clip.mp4");
        clip.createNewFile();
        clip.setLastModified(2_000_000);
        // The host's part: what a device would read from the file.
        DataSource source = DataSource.toDataSource(clip.getPath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "30000");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
        // The frame gives the page a thumbnail bitmap to show before playback.
        ShadowMediaMetadataRetriever.addFrame(source, 1, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        // A fixed system brightness, so the page starts from a known value.
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, 128);
    }

    private void open() throws Exception {
        controller = openPreview(folder, clip);
        activity = controller.get();
        page = (VideoFragment) activity.adapter.cachedFragments.get(0);
    }

    private static void run(Duration time) {
        // Runs main-looper tasks due within the given time, so playback advances and delayed
        // callbacks fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private String time() {
        return page.binding.currentTime.getText().toString();
    }

    private static void touch(View view, int action, float x, float y, long at) {
        long now = SystemClock.uptimeMillis();
        // Both events share one down time; the offset moves only the event time.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + at, action, x, y, 0));
    }

    private void doubleTap(float x, float y) {
        View frame = page.binding.gestureFrame;
        touch(frame, MotionEvent.ACTION_DOWN, x, y, 0);
        touch(frame, MotionEvent.ACTION_UP, x, y, 30);
        touch(frame, MotionEvent.ACTION_DOWN, x, y, 100);
        touch(frame, MotionEvent.ACTION_UP, x, y, 130);
        // The second tap lands 100 ms after the first, and 400 ms of idle time lets any pending
        // tap handling finish.
        run(Duration.ofMillis(400));
    }

    @Test
    public void thePageShowsItsThumbnailThenPlaysPausesAndSeeks() throws Exception {
        open();
        assertNotNull(page.binding.thumb.getDrawable());
        assertEquals(View.VISIBLE, page.binding.thumb.getVisibility());
        assertEquals(1080, page.binding.textureview.getLayoutParams().width);
        // 1920×1080 fitted to a width of 1080 gives 1080 × 1080 / 1920 = 607.5, truncated to 607.
        assertEquals(607, page.binding.textureview.getLayoutParams().height);

        page.binding.btnPlayPause.performClick();
        run(Duration.ofMillis(3500));
        assertEquals("00:30", page.binding.duration.getText().toString());
        assertEquals(View.GONE, page.binding.thumb.getVisibility());
        assertEquals("00:03", time());
        // 3.5 s of play shows 00:03 and progress 3, so the seekbar moves in whole seconds.
        assertEquals(3, page.binding.seekbar.getProgress());

        page.binding.btnPlayPause.performClick();
        long paused = page.player.getCurrentPosition();
        run(Duration.ofSeconds(2));
        assertEquals(paused, page.player.getCurrentPosition());

        // A user change to 20 seeks to 20000 ms and updates the time text at once.
        page.onProgressChanged(page.binding.seekbar, 20, true);
        assertEquals("00:20", time());
        assertEquals(20000, page.player.getCurrentPosition());
    }

    @Test
    public void doubleTapsSkipOnTheSidesAndToggleInTheMiddle() throws Exception {
        open();
        page.binding.btnPlayPause.performClick();
        run(Duration.ofSeconds(1));
        doubleTap(1000, 960);
        // From about 1 s, a right-side double tap skips 10 s ahead and lights lyForword.
        assertEquals(11000, page.player.getCurrentPosition(), 500);
        assertEquals(1f, page.binding.lyForword.getAlpha(), 0);
        doubleTap(50, 960);
        // A left-side double tap skips 10 s back, hides lyForword and lights lyRewind.
        assertEquals(1000, page.player.getCurrentPosition(), 500);
        assertEquals(0f, page.binding.lyForword.getAlpha(), 0);
        assertEquals(1f, page.binding.lyRewind.getAlpha(), 0);

        // A double tap in the middle pauses, so the position holds while time passes.
        doubleTap(540, 960);
        long paused = page.player.getCurrentPosition();
        run(Duration.ofSeconds(2));
        assertEquals(paused, page.player.getCurrentPosition());
    }

    @Test
    public void aSingleTapAndTheButtonToggleFullscreen() throws Exception {
        open();
        View frame = page.binding.gestureFrame;
        touch(frame, MotionEvent.ACTION_DOWN, 540, 960, 0);
        touch(frame, MotionEvent.ACTION_UP, 540, 960, 30);
        // The idle time lets the single tap be confirmed before fullscreen is checked.
        run(Duration.ofMillis(400));
        assertTrue(activity.fullscreen);
        page.binding.imgFullscreen.performClick();
        assertFalse(activity.fullscreen);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.preview_bar).getVisibility());
    }

    @Test
    public void repeatIsKeptAndALoopingVideoStartsOver() throws Exception {
        open();
        page.binding.imgAutoplay.performClick();
        // The setting is stored as loopvideo = 1 and mirrored in loopEnabled.
        assertEquals(1, PreferenceUtils.getInt(activity, "loopvideo", 0));
        assertTrue(page.loopEnabled);
        page.binding.btnPlayPause.performClick();
        run(Duration.ofSeconds(32));
        // 32 s of playback on a 30 s clip wraps around to about 2 s.
        assertEquals(2000, page.player.getCurrentPosition(), 500);

        page.binding.imgAutoplay.performClick();
        // Reading with a default of 1 proves that 0 was actually written.
        assertEquals(0, PreferenceUtils.getInt(activity, "loopvideo", 1));
        run(Duration.ofSeconds(30));
        // Without looping, playback stops at 30000 ms and the time text shows the end.
        assertEquals(30000, page.player.getCurrentPosition());
        assertEquals("00:30", time());
    }

    @Test
    public void autoplayStartsThePageThatBecomesCurrentAndLeavingItPauses() throws Exception {
        PreferenceUtils.putInt(RuntimeEnvironment.getApplication(), "playvideo_auto", 1);
        controller = openPreview(folder, new File(folder, "still.png"));
        activity = controller.get();
        activity.pager.setCurrentItem(0, false);
        page = (VideoFragment) activity.adapter.cachedFragments.get(0);
        run(Duration.ofSeconds(2));
        // Moving to the clip's page starts it without a click when playvideo_auto is 1.
        assertEquals(2000, page.player.getCurrentPosition(), 100);

        activity.pager.setCurrentItem(1, false);
        run(Duration.ofSeconds(2));
        // Leaving for the still's page pauses the clip at about 2 s.
        assertEquals(2000, page.player.getCurrentPosition(), 100);

        // With looping off, an autoplayed video stops at its end.
        activity.pager.setCurrentItem(0, false);
        run(Duration.ofSeconds(32));
        assertEquals(30000, page.player.getCurrentPosition());
        assertEquals("00:30", time());

        controller.pause().stop().destroy();
        // Tearing down the activity leaves the page with no player.
        assertNull(page.player);
    }

    @Test
    public void sideStripsChangeBrightnessAndVolumeAndCanBeTurnedOff() throws Exception {
        open();
        View left = page.binding.lyBrightnessControl;
        int brightness = page.binding.seekbarBrightness.getValue();
        touch(left, MotionEvent.ACTION_DOWN, 20, 300, 0);
        touch(left, MotionEvent.ACTION_MOVE, 20, 200, 20);
        // Dragging up 100 px on the left strip raises brightness by 5, capped at 255.
        assertEquals(Math.min(255, brightness + 5), page.binding.seekbarBrightness.getValue());

        View right = page.binding.lyVolumeControl;
        int volume = page.binding.seekbarVolume.getValue();
        touch(right, MotionEvent.ACTION_DOWN, 300, 200, 0);
        touch(right, MotionEvent.ACTION_MOVE, 300, 300, 20);
        // Dragging down 100 px on the right strip lowers volume by 3, floored at 0, and the label
        // shows the new value with %.
        assertEquals(Math.max(0, volume - 3), page.binding.seekbarVolume.getValue());
        assertEquals(page.binding.seekbarVolume.getValue() + "%", page.binding.txtVolumn.getText().toString());

        PreferenceUtils.putInt(activity, "allow_videogesture", 0);
        // With allow_videogesture at 0, page.C() leaves both strips gone.
        page.C();
        assertEquals(View.GONE, left.getVisibility());
        assertEquals(View.GONE, right.getVisibility());
    }

    @Test
    public void immersiveFlagsLockThePageControls() throws Exception {
        open();
        View decor = activity.getWindow().getDecorView();
        decor.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN);
        // The low-profile and fullscreen flags together make the play button unclickable; clearing
        // them restores it.
        assertFalse(page.binding.btnPlayPause.isClickable());
        decor.dispatchSystemUiVisibilityChanged(0);
        assertTrue(page.binding.btnPlayPause.isClickable());
    }

    @Test
    public void seeksClampAndStepsStopAtTheirEnds() throws Exception {
        open();
        page.binding.btnPlayPause.performClick();
        run(Duration.ofSeconds(25));
        page.seekBy(true);
        // From 25 s, a forward step is clamped at the 30000 ms end.
        assertEquals(30000, page.player.getCurrentPosition(), 500);
        for (int i = 0; i < 4; i++) {
            page.seekBy(false);
        }
        // Four back steps from 30 s reach 0 and stop there instead of going negative.
        assertEquals(0, page.player.getCurrentPosition(), 500);

        // An ended video starts from zero when played again.
        page.seekTo(30);
        // seekTo(30) puts the clip at its 30 s end, and the second of idle time lets it finish.
        run(Duration.ofSeconds(1));
        page.startPlayback();
        run(Duration.ofSeconds(1));
        assertEquals(1000, page.player.getCurrentPosition(), 500);

        page.binding.seekbarVolume.setValue(99);
        page.adjustVolume(true);
        page.adjustVolume(true);
        // 99 plus two up-steps stops at 100.
        assertEquals(100, page.binding.seekbarVolume.getValue());
        page.binding.seekbarBrightness.setValue(3);
        page.adjustBrightness(false);
        assertEquals(0, page.binding.seekbarBrightness.getValue());
        // One down-step from 3 stops at 0, and the window's screenBrightness follows as 0f.
        assertEquals(0f, activity.getWindow().getAttributes().screenBrightness, 0);
    }

    @Test
    public void touchZonesAreTheScreensEdges() throws Exception {
        open();
        assertEquals(0, page.getTouchZone(MotionEvent.obtain(0, 0, 0, 154, 960, 0), true));
        // At y 960, x 154 is still zone 0 and x 155 is zone 2, so the left edge ends between them.
        assertEquals(2, page.getTouchZone(MotionEvent.obtain(0, 0, 0, 155, 960, 0), true));
        // At the right edge, x 926 is already zone 1.
        assertEquals(1, page.getTouchZone(MotionEvent.obtain(0, 0, 0, 926, 960, 0), true));
        assertEquals(2, page.getTouchZone(MotionEvent.obtain(0, 0, 0, 1000, 600, 0), true));
        // The same point at y 600 is zone 2 with the flag true and zone 1 with it false.
        assertEquals(1, page.getTouchZone(MotionEvent.obtain(0, 0, 0, 1000, 600, 0), false));
    }
}
