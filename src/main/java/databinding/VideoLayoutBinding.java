/*
 * Holds the views of a video page's layout as final references fixed at construction, which
 * VideoFragment reaches through its binding field. The layout covers the playback controls (play
 * button, time texts and seekbar), the texture and thumbnail that show the video, a gesture frame
 * that takes taps, and side strips with vertical seekbars and labels for brightness and volume.
 */
package databinding;

import android.view.TextureView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

import com.alexvasilkov.gestures.views.GestureFrameLayout;

/** Views of layout fragment_videoview. */
public final class VideoLayoutBinding {
    public final RelativeLayout root;
    public final ImageView btnPlayPause;
    public final TextView currentTime;
    public final TextView duration;
    /**
     * Receives the page's taps: in VideoFragment a single tap toggles fullscreen, and double taps
     * skip at the sides or toggle play in the middle.
     */
    public final GestureFrameLayout gestureFrame;
    public final ImageView imgAutoplay;
    public final ImageView imgFullscreen;
    public final RelativeLayout lyBottom;
    public final LinearLayout lyBrightness;
    public final LinearLayout lyBrightnessControl;
    /**
     * lyForword and lyRewind are made opaque to show which way the last double tap skipped.
     */
    public final LinearLayout lyForword;
    public final LinearLayout lyRewind;
    public final LinearLayout lyVolume;
    public final LinearLayout lyVolumeControl;
    /**
     * The seekbar's progress counts whole seconds of playback.
     */
    public final AppCompatSeekBar seekbar;
    public final BoxedVertical seekbarBrightness;
    public final BoxedVertical seekbarVolume;
    /**
     * Sized to the video's aspect ratio across the page width.
     */
    public final TextureView textureview;
    public final ImageView thumb;
    public final TextView txtBrightness;
    /**
     * Shows the volume strip's value followed by a percent sign.
     */
    public final TextView txtVolumn;

    public VideoLayoutBinding(RelativeLayout root, ImageView btnPlayPause, TextView currentTime,
            TextView duration, GestureFrameLayout gestureFrame, ImageView imgAutoplay,
            ImageView imgFullscreen, RelativeLayout lyBottom, LinearLayout lyBrightness,
            LinearLayout lyBrightnessControl, LinearLayout lyForword, LinearLayout lyRewind,
            LinearLayout lyVolume, LinearLayout lyVolumeControl, AppCompatSeekBar seekbar,
            BoxedVertical seekbarBrightness, BoxedVertical seekbarVolume, TextureView textureview,
            ImageView thumb, TextView txtBrightness, TextView txtVolumn) {
        this.root = root;
        this.btnPlayPause = btnPlayPause;
        this.currentTime = currentTime;
        this.duration = duration;
        this.gestureFrame = gestureFrame;
        this.imgAutoplay = imgAutoplay;
        this.imgFullscreen = imgFullscreen;
        this.lyBottom = lyBottom;
        this.lyBrightness = lyBrightness;
        this.lyBrightnessControl = lyBrightnessControl;
        this.lyForword = lyForword;
        this.lyRewind = lyRewind;
        this.lyVolume = lyVolume;
        this.lyVolumeControl = lyVolumeControl;
        this.seekbar = seekbar;
        this.seekbarBrightness = seekbarBrightness;
        this.seekbarVolume = seekbarVolume;
        this.textureview = textureview;
        this.thumb = thumb;
        this.txtBrightness = txtBrightness;
        this.txtVolumn = txtVolumn;
    }
}
