/*
 * Plays one video inside a pager-style gallery screen, with a seek bar, play and pause, 10-second
 * skips, and edge-swipe controls for volume and brightness. The view setup method builds the
 * binding, wires the listeners and reads preferences. Playback then runs through startPlayback,
 * initializePlayer and the player listener. When the player first reports ready, that listener
 * fills in the duration and applies any position the user asked for earlier. Several fields carry
 * state between these callbacks: pausedByUser, playerReady, loadingMedia, savedPosition,
 * resumePosition and pendingSeekPosition. Positions in seconds drive the seek bar, while
 * savedPosition holds milliseconds for the player.
 */
package app.gallery;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.Gallery_Krrish.Activity.ActivityPreview;
import com.Gallery_Krrish.R;
import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.tl;

import app.media.Media;
import databinding.VideoLayoutBinding;
import utils.FileUtils;
import utils.PreferenceUtils;

import b7.t_2;
import d5.i3_2;
import d5.j3_2;
import d5.o1_2;
import d5.r0_2;
import d5.v2_2;
import d5.y2_2;

import com.google.common.collect.ImmutableList;

import java.io.File;

/**
 * Serves as the texture's surface listener and as the seek bar listener, so the view setup and the
 * lock toggle attach and detach this same object.
 */
public class VideoFragment extends BaseMediaFragment implements TextureView.SurfaceTextureListener,
        SeekBar.OnSeekBarChangeListener {

    /**
     * Seconds value that means no seek is pending; pendingSeekPosition is reset to it after it has
     * been applied.
     */
    public static final int START_POSITION = 0;

    /**
     * Starts at 1x1 so the aspect ratio in updateVideoLayout is 1.0 before any size arrives,
     * instead of dividing by zero.
     */
    public final Point videoSize = new Point(1, 1);
    /**
     * Its callbacks are cleared in releasePlayer once the view exists.
     */
    public final Handler handler = new Handler();
    public VideoLayoutBinding binding;
    public Media mediaItem;
    /**
     * Set by updateScreenSize from the available display area. Touch zones, gesture strip widths
     * and the video fit all use them.
     */
    public int screenWidth, screenHeight;
    public j3_2 player;
    public LinearLayout currentOverlay;
    /**
     * Runs the delayed fade of the volume or brightness overlay and is created during view setup.
     */
    public Handler hideHandler;
    public AudioManager audioManager;
    public boolean loopEnabled = false;

    public boolean autoPlay = false;
    public boolean tapToChangeEnabled = false;
    public boolean gestureEnabled = true;

    /**
     * Despite its name, startPlayback sets this true when the player is ready and pausePlayback
     * clears it, so togglePlayback pauses when it is true.
     */
    public boolean pausedByUser = false;
    public boolean playerReady = false;
    /**
     * True from the moment initializePlayer loads media until the first ready state has been
     * handled.
     */
    public boolean loadingMedia = false;
    public boolean seeking = false;
    public boolean hasStarted = false;
    public boolean viewCreated = false;
    /**
     * Stays true after the first start so the play button is only made visible once.
     */
    public boolean playbackStarted = false;

    /**
     * Milliseconds, unlike the other positions. The ready handler restores it when media loads
     * with pausedByUser false, then sets it back to zero.
     */
    public long savedPosition = 0;
    /**
     * Zero until the player first reports ready, and the ready handler uses that zero to run its
     * one-time setup.
     */
    public int durationSeconds = 0;
    /**
     * Seconds to seek to on the first ready. The ended handler sets it to the clip length in
     * seconds.
     */
    public int resumePosition = 0;
    /**
     * Seconds chosen on the seek bar after playback has started. The ready handler applies it only
     * while hasStarted is false.
     */
    public int pendingSeekPosition = 0;
    public boolean visibleToUser = false;
    public boolean navBarHidden = false;

    /*
     * Listeners
     */

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and checks for every required view, failing fast with the view's
        // resource name when one is missing. If the arguments say initialize_fragment is false, it
        // only sets the navigation bar color and returns, so mediaItem stays null and viewCreated
        // stays false. Otherwise it wires the click, seek and gesture listeners, loads the
        // thumbnail, and reads the preferences and screen size. It then starts the background task
        // and seeds both vertical bars from the current system volume and brightness.
        View rootView = inflater.inflate(R.layout.fragment_videoview, container, false);

        ImageView btnPlayPause = (ImageView) tl.c(R.id.btn_play_pause, rootView);
        if (btnPlayPause == null) {
            throw missingViewError(rootView, R.id.btn_play_pause);
        }
        TextView currentTime = (TextView) tl.c(R.id.current_time, rootView);
        if (currentTime == null) {
            throw missingViewError(rootView, R.id.current_time);
        }
        TextView duration = (TextView) tl.c(R.id.duration, rootView);
        if (duration == null) {
            throw missingViewError(rootView, R.id.duration);
        }
        GestureFrameLayout gestureFrame = (GestureFrameLayout) tl.c(R.id.gesture_frame, rootView);
        if (gestureFrame == null) {
            throw missingViewError(rootView, R.id.gesture_frame);
        }
        ImageView imgAutoplay = (ImageView) tl.c(R.id.img_autoplay, rootView);
        if (imgAutoplay == null) {
            throw missingViewError(rootView, R.id.img_autoplay);
        }
        ImageView imgFullscreen = (ImageView) tl.c(R.id.img_fullscreen, rootView);
        if (imgFullscreen == null) {
            throw missingViewError(rootView, R.id.img_fullscreen);
        }
        RelativeLayout lyBottom = (RelativeLayout) tl.c(R.id.ly_bottom, rootView);
        if (lyBottom == null) {
            throw missingViewError(rootView, R.id.ly_bottom);
        }
        LinearLayout lyBrightness = (LinearLayout) tl.c(R.id.ly_brightness, rootView);
        if (lyBrightness == null) {
            throw missingViewError(rootView, R.id.ly_brightness);
        }
        LinearLayout lyBrightnessControl = (LinearLayout) tl.c(R.id.ly_brightness_control, rootView);
        if (lyBrightnessControl == null) {
            throw missingViewError(rootView, R.id.ly_brightness_control);
        }
        LinearLayout lyForword = (LinearLayout) tl.c(R.id.ly_forword, rootView);
        if (lyForword == null) {
            throw missingViewError(rootView, R.id.ly_forword);
        }
        LinearLayout lyRewind = (LinearLayout) tl.c(R.id.ly_rewind, rootView);
        if (lyRewind == null) {
            throw missingViewError(rootView, R.id.ly_rewind);
        }
        LinearLayout lyVolume = (LinearLayout) tl.c(R.id.ly_volume, rootView);
        if (lyVolume == null) {
            throw missingViewError(rootView, R.id.ly_volume);
        }
        LinearLayout lyVolumeControl = (LinearLayout) tl.c(R.id.ly_volume_control, rootView);
        if (lyVolumeControl == null) {
            throw missingViewError(rootView, R.id.ly_volume_control);
        }
        if (tl.c(R.id.rly_txt, rootView) == null) {
            throw missingViewError(rootView, R.id.rly_txt);
        }
        AppCompatSeekBar seekbar = (AppCompatSeekBar) tl.c(R.id.seekbar, rootView);
        if (seekbar == null) {
            throw missingViewError(rootView, R.id.seekbar);
        }
        BoxedVertical seekbarBrightness = (BoxedVertical) tl.c(R.id.seekbar_brightness, rootView);
        if (seekbarBrightness == null) {
            throw missingViewError(rootView, R.id.seekbar_brightness);
        }
        BoxedVertical seekbarVolume = (BoxedVertical) tl.c(R.id.seekbar_volume, rootView);
        if (seekbarVolume == null) {
            throw missingViewError(rootView, R.id.seekbar_volume);
        }
        TextureView textureview = (TextureView) tl.c(R.id.textureview, rootView);
        if (textureview == null) {
            throw missingViewError(rootView, R.id.textureview);
        }
        ImageView thumb = (ImageView) tl.c(R.id.thumb, rootView);
        if (thumb == null) {
            throw missingViewError(rootView, R.id.thumb);
        }
        TextView txtBrightness = (TextView) tl.c(R.id.txt_brightness, rootView);
        if (txtBrightness == null) {
            throw missingViewError(rootView, R.id.txt_brightness);
        }
        TextView txtVolumn = (TextView) tl.c(R.id.txt_volumn, rootView);
        if (txtVolumn == null) {
            throw missingViewError(rootView, R.id.txt_volumn);
        }

        // All views are known to be non-null here, so the binding can be built in one step.
        binding = new VideoLayoutBinding((RelativeLayout) rootView, btnPlayPause, currentTime, duration,
                gestureFrame, imgAutoplay, imgFullscreen, lyBottom, lyBrightness, lyBrightnessControl,
                lyForword, lyRewind, lyVolume, lyVolumeControl, seekbar, seekbarBrightness, seekbarVolume,
                textureview, thumb, txtBrightness, txtVolumn);

        Bundle arguments = this.i;
        // A missing arguments bundle counts as a normal setup, because the default for
        // initialize_fragment is true.
        if (arguments != null && !arguments.getBoolean("initialize_fragment", true)) {
            g().getWindow().setNavigationBarColor(l().getColor(R.color.color_Black_Transperent));
            return binding.root;
        }

        mediaItem = (Media) this.i.getSerializable("media");

        binding.btnPlayPause.setOnClickListener(new JumpClickListener(this));
        binding.thumb.setOnClickListener(new ShowClickListener(this));
        binding.seekbar.setOnSeekBarChangeListener(this);
        binding.seekbar.setOnClickListener(null);
        binding.imgFullscreen.setOnClickListener(new HideClickListener(this));
        binding.imgAutoplay.setOnClickListener(new LoopClickListener(this));
        binding.gestureFrame.getController().E.w = false;

        GestureDetector detectorMain = new GestureDetector(i(), new FrameGestureListener(this));
        binding.gestureFrame.setOnTouchListener(new FrameTouchListener(detectorMain));

        GestureDetector detectorLeft = new GestureDetector(i(), new BrightnessGestureListener(this));
        binding.lyBrightnessControl.setOnTouchListener(new BrightnessTouchListener(detectorLeft));

        GestureDetector detectorRight = new GestureDetector(i(), new VolumeGestureListener(this));
        binding.lyVolumeControl.setOnTouchListener(new VolumeTouchListener(detectorRight));

        Glide.with(i())
                .load(mediaItem.path)
                .into(binding.thumb);

        if (g() != null) {
            // Controls start hidden when the window's decor view already carries the fullscreen
            // flag.
            navBarHidden = (g().getWindow().getDecorView().getSystemUiVisibility()
                    & View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN;
        }

        loadPreferences();
        // Screen size must be read before the gesture strip widths and the video fit, because both
        // divide screenWidth and screenHeight.
        updateScreenSize();
        updateNavigationBarMargin();
        updateGestureAreaWidths();
        binding.textureview.setSurfaceTextureListener(this);

        // Set before updateVideoLayout and before any visibility callback, which O checks before
        // starting playback on its own.
        viewCreated = true;

        updateVideoLayout();

        FileUtils.runInBackground(new VideoBackgroundTask(this));

        hideHandler = new Handler();

        if (g() != null) {
            audioManager = (AudioManager) g().getSystemService(Context.AUDIO_SERVICE);
        }

        // Converts the music stream volume to a 0–100 scale. For example, level 7 of a maximum of
        // 15 gives 0.4667 × 100, which rounds to 47.
        int initialVolume = Math.round(((float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) * 100);
        binding.seekbarVolume.setValue(initialVolume);
        binding.txtVolumn.setText(initialVolume + "%");

        try {
            // The maximum is set before the value so a system brightness up to 255 fits. A value
            // of 204 shows as 204 / 255 × 100 = 80%.
            binding.seekbarBrightness.setMax(255);
            int initialBrightness = Settings.System.getInt(g().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            binding.seekbarBrightness.setValue(initialBrightness);
            int percent = Math.round(initialBrightness / 255f * 100);
            binding.txtBrightness.setText(percent + "%");
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        return binding.root;
    }

    /**
     * Returns the exception rather than throwing it, so each caller writes throw and the compiler
     * sees the branch end.
     */
    private static NullPointerException missingViewError(View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sets F, recomputes the navigation bar margin and re-reads the preferences, since they may
     * have changed elsewhere. Then it shows the brightness and volume strips only when gestures
     * are enabled.
     */
    @Override
    public final void C() {
        F = true;
        updateNavigationBarMargin();

        loadPreferences();

        if (gestureEnabled) {
            binding.lyBrightnessControl.setVisibility(View.VISIBLE);
            binding.lyVolumeControl.setVisibility(View.VISIBLE);
        } else {
            binding.lyBrightnessControl.setVisibility(View.GONE);
            binding.lyVolumeControl.setVisibility(View.GONE);
        }

    }

    /**
     * Sets F and releases the player, unless J() reports isChangingConfigurations, so a rotation
     * keeps the current player. Any exception is printed rather than propagated.
     */
    @Override
    public final void x() {
        F = true;
        try {
            if (!J().isChangingConfigurations()) {
                releasePlayer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets F and pauses, which also saves the position and drops the keep-screen-on flag.
     */
    @Override
    public final void B() {
        F = true;
        pausePlayback();
    }

    /**
     * Pauses only on a change from visible to hidden, so repeated hidden calls do nothing. It
     * starts playback when the page becomes visible after the view exists and autoplay is on.
     */
    @Override
    public final void O(boolean isVisibleToUser) {
        super.O(isVisibleToUser);
        if (this.visibleToUser && !isVisibleToUser) {
            pausePlayback();
        }
        this.visibleToUser = isVisibleToUser;

        if (viewCreated && isVisibleToUser && autoPlay) {
            startPlayback();
        }
    }

    /**
     * When locked, the seek bar listener is removed, the play button stops taking taps and the
     * bottom bar fades to alpha 0. It stays VISIBLE, so its space is still laid out. Unlocking
     * makes the bar visible, re-attaches this fragment as the seek bar listener and fades it back
     * in.
     */
    @Override
    public final void setControlsLocked(boolean locked) {
        navBarHidden = locked;

        if (locked) {
            binding.seekbar.setOnSeekBarChangeListener(null);
        } else {
            binding.lyBottom.setVisibility(View.VISIBLE);
            binding.seekbar.setOnSeekBarChangeListener(this);
        }

        binding.btnPlayPause.setClickable(!locked);

        binding.lyBottom.animate().alpha(navBarHidden ? 0.0f : 1.0f).start();
    }

    /*
     * Playback
     */

    public final void pausePlayback() {
        // Does nothing without a player. Otherwise it clears pausedByUser, shows the play icon,
        // lets the screen turn off and stores the current position in savedPosition.
        if (player == null) {
            return;
        }

        pausedByUser = false;

        long contentPosition = player.getContentPosition();
        long contentDuration = player.getDuration();

        // A position at or past the duration counts as finished, unless it is zero. For example,
        // 30,000 of 30,000 ms is finished, and then playWhenReady is left unchanged.
        boolean videoFinished = contentPosition != 0 && contentPosition >= contentDuration;
        if (!videoFinished) {
            player.setPlayWhenReady(false);
        }

        binding.btnPlayPause.setImageResource(R.drawable.icon_play);

        g().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        savedPosition = player.getCurrentPosition();
    }

    /**
     * With no player, the first call only creates one and returns, and the ready handler starts
     * playback once media loads. With a player, a finished clip is rewound to 0 seconds and
     * playWhenReady is set. The thumbnail is hidden so the texture view shows.
     */
    public final void startPlayback() {
        if (player == null) {
            initializePlayer();
            return;
        }

        if (binding.thumb.getVisibility() == View.VISIBLE) {
            binding.thumb.setVisibility(View.GONE);
            initializePlayer();
        }

        long contentPosition = player.getContentPosition();
        long contentDuration = player.getDuration();
        boolean videoFinished = contentPosition != 0 && contentPosition >= contentDuration;

        if (videoFinished) {
            seekTo(0);
        }
        // When the clip had finished and looping is on, the icon is left as it was.
        if (!videoFinished || !loopEnabled) {
            binding.btnPlayPause.setImageResource(R.drawable.icon_pause);
        }
        if (!playbackStarted) {
            binding.btnPlayPause.setVisibility(View.VISIBLE);
        }

        playbackStarted = true;

        // pausedByUser only becomes true once the player has reported ready, and togglePlayback
        // relies on that flag to choose pause or play.
        if (playerReady) {
            pausedByUser = true;
        }

        player.setPlayWhenReady(true);

        try {
            g().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (NullPointerException e) {
            // The window is null and we can't access it
        }
    }

    /**
     * Skips 10 seconds, rounded to whole seconds and clamped to the clip. For example, 65,400 ms
     * forward gives 75,400 ms, which is 75 s. Going back from 4,000 ms gives −6 s, clamped to 0.
     * With no player it starts playback instead of seeking.
     */
    public final void seekBy(boolean forward) {
        if (player == null) {
            startPlayback();
            return;
        }
        a7.u_2.c("fpfpfp",  binding.currentTime.getText()+ "--------skipp video-------------"+player.getCurrentPosition());

        long currentPosition = player.getCurrentPosition();
        int intervalMillis = 10000;
        long offsetPosition = forward ? currentPosition + intervalMillis : currentPosition - intervalMillis;
        int requestedSeconds = Math.round(offsetPosition / 1000f);

        // The upper bound is the duration in whole seconds, so a 120,500 ms clip allows at most
        // 120.
        int maxSeconds = (int) player.getDuration() / 1000;
        requestedSeconds = Math.max(Math.min(maxSeconds, requestedSeconds), 0);

        seekTo(requestedSeconds);

        // When pausedByUser is false after the seek, togglePlayback takes its start branch.
        if (!pausedByUser) {
            togglePlayback();
        }
    }

    /**
     * Pauses first so savedPosition and the keep-screen-on flag are handled, then marks the player
     * not ready and tears it down. It clears the media, logs the release and releases its internal
     * parts and the output surface. Finally it sets player to null so the next start builds a new
     * one. If the view exists, the time label and seek bar are reset to zero and queued handler
     * work is dropped.
     */
    public final void releasePlayer() {
        pausePlayback();
        playerReady = false;

        j3_2 currentPlayer = player;
        if (currentPlayer != null) {
            // Stop playback and clear the media before releasing
            currentPlayer.g();
            r0_2 impl = currentPlayer.b;
            impl.y();
            impl.y.e(1, impl.getPlayWhenReady());
            impl.t(null);
            ImmutableList<Object> emptyCues = ImmutableList.of();
            long positionUs = impl.W.r;
            new n6.c_2(positionUs, emptyCues);

            j3_2 releasingPlayer = player;
            releasingPlayer.g();
            r0_2 releasingImpl = releasingPlayer.b;
            StringBuilder message = new StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(releasingImpl))).append(" [ExoPlayerLib/2.19.0] [")
                    .append(a7.t0_2.e).append("] [");
            String registeredModules;
            // The module list for the log message is read under a lock on d5.c1_2.class.
            synchronized (d5.c1_2.class) {
                registeredModules = d5.c1_2.b;
            }
            a7.u_2.f("ExoPlayerImpl", message.append(registeredModules).append("]").toString());
            releasingImpl.y();
            if (a7.t0_2.a < 21) {
                AudioTrack track = releasingImpl.L;
                if (track != null) {
                    track.release();
                    releasingImpl.L = null;
                }
            }
            releasingImpl.x.a();
            d5.e_2 audioFocus = releasingImpl.y;
            audioFocus.c = null;
            audioFocus.a();

            d5.b1_2 internal = releasingImpl.k;
            boolean released;
            synchronized (internal) {
                // The internal component is only asked to stop when it is not already flagged and
                // its thread is still alive; otherwise the release counts as done.
                if (!internal.B && internal.l.getThread().isAlive()) {
                    internal.j.h(7);
                    internal.g0(new d5.y0_2(internal), internal.x);
                    released = internal.B;
                } else {
                    released = true;
                }
            }
            if (!released) {
                releasingImpl.l.e(10, new com.applovin.exoplayer2.l0_2(1));
            }
            releasingImpl.l.d();
            releasingImpl.i.f();
            releasingImpl.t.h(releasingImpl.r);

            v2_2 info = releasingImpl.W;
            if (info.o) {
                releasingImpl.W = info.a();
            }
            v2_2 idleInfo = releasingImpl.W.f(1);
            releasingImpl.W = idleInfo;
            v2_2 resetInfo = idleInfo.b(idleInfo.b);
            releasingImpl.W = resetInfo;
            resetInfo.p = resetInfo.r;
            releasingImpl.W.q = 0L;
            releasingImpl.r.release();
            releasingImpl.h.c();

            // The surface is released and its reference cleared so a later player cannot reuse it.
            Surface surface = releasingImpl.N;
            if (surface != null) {
                surface.release();
                releasingImpl.N = null;
            }
            player = null;
        }

        if (viewCreated) {
            binding.currentTime.setText(FileUtils.formatTime(0));
            binding.seekbar.setProgress(0);

            handler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Maps a touch to a zone: 0 for the left edge strip, 1 for the right edge strip, 2 for
     * everywhere else. With includeCenter set, touches in the top or bottom third always give 2.
     * For example, on a 1080 × 1800 screen, a y below 600 or above 1200 gives 2, an x up to 154
     * gives 0, and an x of 926 or more gives 1.
     */
    public final int getTouchZone(MotionEvent event, boolean includeCenter) {
        final float distance = screenHeight / 3;

        if (includeCenter &&
                (event.getRawY() < distance
                        || event.getRawY() > screenHeight - distance)) {
            return 2;
        } else {
            if (event.getRawX() <= screenWidth / 7) {
                return 0;
            } else if (event.getRawX() >= screenWidth - screenWidth / 7) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    /*
     * User interface
     */

    // Keeps the bottom controls clear of the system navigation bar
    public final void updateNavigationBarMargin() {
        // Real metrics cover the whole display, while getMetrics excludes system decorations. A
        // difference in either dimension, such as 2400 versus 2274 in height, means a navigation
        // bar takes up room.
        DisplayMetrics metrics = new DisplayMetrics();
        g().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

        DisplayMetrics metricsAvailable = new DisplayMetrics();
        g().getWindowManager().getDefaultDisplay().getMetrics(metricsAvailable);

        boolean navBarOnScreen = metrics.widthPixels - metricsAvailable.widthPixels > 0
                || metrics.heightPixels - metricsAvailable.heightPixels > 0;

        if (!navBarOnScreen) {
            return;
        }

        int onFragmentMargin = 0;
        int onButtonMargin = 0;

        // In landscape the bar height becomes the left and right margin of the bottom controls. In
        // portrait it becomes the bottom margin.
        if (l().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Navigation bar on the side
            Resources resources = i().getResources();
            int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (id > 0) {
                onFragmentMargin += resources.getDimensionPixelSize(id);
            }
        } else {
            // Navigation bar at the bottom
            Resources resources = i().getResources();
            int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (id > 0) {
                onButtonMargin += resources.getDimensionPixelSize(id);
            }
        }

        RelativeLayout.LayoutParams lp_bottom = (RelativeLayout.LayoutParams) binding.lyBottom.getLayoutParams();
        lp_bottom.setMargins(onFragmentMargin, 0, onFragmentMargin, onButtonMargin);

        // Visibility follows navBarHidden, so hidden controls stay GONE after a margin update.
        if (!navBarHidden) {
            binding.lyBottom.setVisibility(View.VISIBLE);
        } else {
            binding.lyBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Returns when g() is null and only builds a player when none exists, so repeated calls are
     * harmless. It applies seek parameters, enables repeat when looping is on and loads the video
     * URI. It then prepares the player, attaches the texture surface if one already exists and
     * registers the listener that drives the ready and ended handling.
     */
    public final void initializePlayer() {
        if (g() == null) {
            return;
        }

        if (player == null) {
            Context context = i();
            d5.z_2 builder = new d5.z_2(context);
            a7.a_2.f(!builder.r);
            builder.r = true;
            j3_2 newPlayer = new j3_2(builder);
            player = newPlayer;

            // Apply the seek parameters
            i3_2 seekParameters = i3_2.c;
            newPlayer.g();
            r0_2 impl = newPlayer.b;
            impl.y();
            // A null default falls back to i3_2.d, and the parameters are only sent when they
            // differ from the current ones.
            if (seekParameters == null) {
                seekParameters = i3_2.d;
            }
            if (!impl.H.equals(seekParameters)) {
                impl.H = seekParameters;
                impl.k.j.j(5, seekParameters).a();
            }

            if (loopEnabled) {
                player.j(1);
            }

            Uri videoUri;
            String path = mediaItem.path;

            // Content URIs are parsed as they are. Every other path is treated as a local file.
            if (path.startsWith("content://")) {
                videoUri = Uri.parse(path);
            } else {
                videoUri = Uri.fromFile(new File(path));
            }

            // Tells the ready handler that this load should restore savedPosition and start
            // playing.
            loadingMedia = true;

            o1_2.b_2 itemBuilder = new o1_2.b_2();
            itemBuilder.b = videoUri;
            player.i(ImmutableList.of(itemBuilder.a()));

            // Prepare the player
            player.g();
            r0_2 preparingImpl = player.b;
            preparingImpl.y();
            boolean playWhenReady = preparingImpl.getPlayWhenReady();
            int playerCommand = preparingImpl.y.e(2, playWhenReady);
            preparingImpl.v(playerCommand, playWhenReady && playerCommand != 1 ? 2 : 1, playWhenReady);
            v2_2 info = preparingImpl.W;
            if (info.e == 1) {
                v2_2 withoutError = info.e(null);
                v2_2 bufferingInfo = withoutError.f(withoutError.a.r() ? 4 : 2);
                preparingImpl.D++;
                preparingImpl.k.j.e(0).a();
                preparingImpl.w(bufferingInfo, 1, 1, false, 5, -9223372036854775807L, -1);
            }

            // The surface is only attached if the texture already exists at this point.
            if (binding.textureview.getSurfaceTexture() != null) {
                j3_2 surfacePlayer = player;
                Surface surface = new Surface(binding.textureview.getSurfaceTexture());
                surfacePlayer.g();
                r0_2 surfaceImpl = surfacePlayer.b;
                surfaceImpl.y();
                surfaceImpl.s(surface);
                surfaceImpl.p(-1, -1);
            }


            player.c(new y2_2.c_2() {
                @Override
                public final void onPositionDiscontinuity(y2_2.d_2 oldPosition, y2_2.d_2 newPosition, int reason) {
                    // Automatic transition to the next item
                    if (reason == 0) {
                        binding.seekbar.setProgress(0);
                        binding.currentTime.setText(FileUtils.formatTime(0));
                    }
                }

                @Override
                public final void onPlaybackStateChanged(int state) {
                    // 3: ready, 4: ended
                    if (state == 3) {
                        if (durationSeconds == 0) {
                            int durationMillis = (int) player.getDuration();
                            durationSeconds = durationMillis / 1000;

                            showDuration();

                            seekTo(resumePosition);

                            if (visibleToUser && autoPlay) {
                                startPlayback();
                            }
                        }

                        if (pendingSeekPosition != START_POSITION && !hasStarted) {
                            seekTo(pendingSeekPosition);
                            pendingSeekPosition = START_POSITION;
                        }

                        playerReady = true;

                        // This covers a start requested before the player existed. For example,
                        // dragging the bar to 42 with no player stores 42,000 ms, and this branch
                        // seeks there and then starts.
                        if (loadingMedia && !pausedByUser) {
                            if (savedPosition != 0) {
                                player.h(player.getCurrentMediaItemIndex(), savedPosition);
                                savedPosition = 0;
                            }
                            startPlayback();
                        }

                        hasStarted = true;
                        loadingMedia = false;

                    } else if (state == 4) {
                        // Ignores the end event when p() is false or the player has been released.
                        if (!p() || player == null) {
                            return;
                        }
                        // Records the end as the resume point, so a rebuilt player would open at
                        // the clip's last second.
                        resumePosition = ((int) player.getDuration()) / 1000;

                        // With looping on, playback restarts, and startPlayback rewinds because
                        // the position has reached the duration. Otherwise the bar is pinned to
                        // its maximum and playback is paused.
                        if (loopEnabled) {
                            startPlayback();
                        } else {
                            binding.seekbar.setProgress(binding.seekbar.getMax());
                            binding.currentTime.setText(FileUtils.formatTime(durationSeconds));

                            pausePlayback();
                        }
                    }
                }

                @Override
                public final void onVideoSizeChanged(t_2 videoSize) {
                    // Copies the reported size into videoSize, with the height computed as a
                    // quotient of two of the argument's fields, and then refits the texture view.
                    VideoFragment.this.videoSize.x = videoSize.c;
                    VideoFragment.this.videoSize.y = (int) (videoSize.d / videoSize.f);

                    updateVideoLayout();
                }
            });
        }

    }

    /**
     * Each edge strip is one seventh of the screen width, the same edge bands that getTouchZone
     * reports as zones 0 and 1.
     */
    public final void updateGestureAreaWidths() {
        binding.lyBrightnessControl.getLayoutParams().width = screenWidth / 7;
        binding.lyVolumeControl.getLayoutParams().width = screenWidth / 7;
    }

    /**
     * Moves the bar by 3 points within 0–100 and sets the music stream to the same fraction of its
     * maximum, using integer math. For example, 50 up gives 53, and with a maximum of 15 the level
     * is 15 × 53 / 100 = 7.
     */
    public final void adjustVolume(boolean up) {
        int currentProgress = binding.seekbarVolume.getValue();
        int newProgress = currentProgress + (up ? 3 : -3);
        newProgress = Math.min(Math.max(0, newProgress), 100);

        binding.seekbarVolume.setValue(newProgress);
        binding.txtVolumn.setText(newProgress + "%");

        int streamVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int finalVolume = streamVolume * newProgress / 100;

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, finalVolume, 0);

        showOverlay(binding.lyVolume);
    }

    /**
     * Moves the bar by 5 within 0–255 and applies the result as this window's brightness from 0 to
     * 1, leaving the system setting unchanged. For example, 128 shows as 50% and 250 up is clamped
     * to 255. Window errors are ignored, and then the overlay is not shown.
     */
    public final void adjustBrightness(boolean up) {
        int currentProgress = binding.seekbarBrightness.getValue();
        int newProgress = currentProgress + (up ? 5 : -5);
        newProgress = Math.min(Math.max(0, newProgress), 255);

        binding.seekbarBrightness.setValue(newProgress);
        binding.txtBrightness.setText(Math.round(((float) newProgress / 255) * 100) + "%");

        try {
            WindowManager.LayoutParams lp = g().getWindow().getAttributes();
            float brightness = Math.min(Math.max(0, newProgress / 255.0f), 1.0f);
            lp.screenBrightness = brightness;
            g().getWindow().setAttributes(lp);

            showOverlay(binding.lyBrightness);
        } catch (Exception ignored) {
        }
    }

    /**
     * Takes seconds, while the player takes milliseconds, so 75 becomes 75,000 ms in the current
     * item. The seek bar, whose maximum is the duration in seconds, and the time label are updated
     * to match. It does nothing without a player.
     */
    public final void seekTo(int position) {
        if (player == null) {
            return;
        }
        player.h(player.getCurrentMediaItemIndex(), (long) position * 1000);

        binding.seekbar.setProgress(position);
        binding.currentTime.setText(FileUtils.formatTime(position));

        // savedPosition is only refreshed while pausedByUser is false.
        if (!pausedByUser) {
            savedPosition = player.getCurrentPosition();
        }
    }

    /**
     * getMetrics gives the area left for the app, so the sizes exclude any navigation bar that
     * takes up room.
     */
    public final void updateScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        g().getWindowManager()
                .getDefaultDisplay()
                .getMetrics(metrics);

        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * Must run after durationSeconds is set, because it becomes the seek bar maximum and the
     * duration label.
     */
    public final void showDuration() {
        binding.seekbar.setMax(durationSeconds);
        binding.duration.setText(FileUtils.formatTime(durationSeconds));

        if (g() != null) {
            g().runOnUiThread(new ShowDurationRunnable(this));
        }
    }

    /**
     * Fits the video inside the screen while keeping its aspect ratio. For example, a 1920 × 1080
     * video on a 1080 × 2340 screen is wider in ratio, so it gets 1080 × 607. On a 2340 × 1080
     * screen it is narrower, so it gets 1920 × 1080.
     */
    public final void updateVideoLayout() {
        if (g() == null) {
            return;
        }

        float videoProportion = (float) videoSize.x / (float) videoSize.y;
        float screenProportion = (float) screenWidth / (float) screenHeight;

        FrameLayout.LayoutParams lp;

        if (videoProportion > screenProportion) {
            lp = new FrameLayout.LayoutParams(screenWidth, (int) ((float) screenWidth / videoProportion));
        } else {
            lp = new FrameLayout.LayoutParams((int) ((float) screenHeight * videoProportion), screenHeight);
        }

        binding.textureview.setLayoutParams(lp);
    }

    /**
     * Each setting is an int where 1 means on. Looping, autoplay and tap-to-change default to off,
     * and gestures default to on. The loop icon is updated to match.
     */
    public final void loadPreferences() {
        if ((PreferenceUtils.getInt(i(), "loopvideo", 0)) == 1) {
            loopEnabled = true;
            binding.imgAutoplay.setImageDrawable(l().getDrawable(R.drawable.icon_repeat_selected));
        } else {
            loopEnabled = false;
            binding.imgAutoplay.setImageDrawable(l().getDrawable(R.drawable.icon_repeat));
        }

        if (PreferenceUtils.getInt(i(), "playvideo_auto", 0) == 1) {
            autoPlay = true;
        } else {
            autoPlay = false;
        }

        if (PreferenceUtils.getInt(i(), "allow_taptochange", 0) == 1) {
            tapToChangeEnabled = true;
        } else {
            tapToChangeEnabled = false;
        }

        if (PreferenceUtils.getInt(i(), "allow_videogesture", 1) == 1) {
            gestureEnabled = true;
        } else {
            gestureEnabled = false;
        }
    }

    /**
     * Only one overlay shows at a time. The previous one is hidden at once, any pending fade is
     * cancelled and the new one fades out one second after the last change. hideHandler must
     * already exist, which the view setup ensures.
     */
    public final void showOverlay(LinearLayout overlay) {
        if (currentOverlay != null) {
            currentOverlay.setAlpha(0f);
        }

        currentOverlay = overlay;
        currentOverlay.setAlpha(1f);

        hideHandler.removeCallbacksAndMessages(null);
        hideHandler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                currentOverlay.animate().alpha(0f).start();
            }
        }, 1000L);
    }

    /**
     * Assumes the host is ActivityPreview. It flips that activity's fullscreen flag and asks it to
     * reapply the mode and the controls visibility.
     */
    public final void toggleFullscreen() {
        if (g() != null) {
            ActivityPreview activity = (ActivityPreview) g();

            activity.fullscreen = !activity.fullscreen;
            activity.applyFullscreenMode();
            activity.updateControlsVisibility();
        }
    }

    /**
     * Returns when g() is null or p() is false. Otherwise pausedByUser picks the action: true
     * pauses, false starts.
     */
    public final void togglePlayback() {
        if (g() == null || !p()) {
            return;
        }

        if (pausedByUser) {
            pausePlayback();
        } else {
            startPlayback();
        }
    }

    /*
     * Callbacks interface
     */

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Screen size is refreshed first, because the margin, the video fit and the gesture widths
        // all read it.
        F = true;

        updateScreenSize();
        updateNavigationBarMargin();
        updateVideoLayout();
        updateGestureAreaWidths();

        // The gesture controller's p() runs once, after the next layout pass with the new sizes.
        // The listener then removes itself so later layouts don't trigger it.
        binding.gestureFrame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                binding.gestureFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                binding.gestureFrame.getController().p();
            }
        });
    }

    /**
     * Reacts only to user drags. With a player it seeks at once and, after the first start, also
     * records the value as pendingSeekPosition. Without one it stores the value in milliseconds
     * and starts playback, so the ready handler resumes there.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            if (player != null) {
                if (hasStarted) {
                    pendingSeekPosition = progress;
                }
                seekTo(progress);
            }
            if (player == null) {
                savedPosition = progress * 1000L;

                startPlayback();
            }
        }
    }

    /**
     * Stops playback while the thumb is dragged, so the position doesn't move under the user's
     * finger.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        if (player == null) {
            return;
        }
        player.setPlayWhenReady(false);
        seeking = true;
    }

    /**
     * When pausedByUser is true, playback simply resumes. Otherwise startPlayback runs, which can
     * also rewind a finished clip.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (player == null) {
            return;
        }
        if (pausedByUser) {
            player.setPlayWhenReady(true);
        } else {
            startPlayback();
        }
        seeking = false;
    }

    /**
     * Covers a texture that appears after the page became visible, so autoplay still starts.
     */
    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (autoPlay && visibleToUser) {
            startPlayback();
        }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    /**
     * Returning true tells TextureView to release the SurfaceTexture itself.
     */
    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
