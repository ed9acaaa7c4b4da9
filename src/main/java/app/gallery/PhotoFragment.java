/*
 * Shows one media item in a preview pager page. The body of w binds the child views and reads the
 * "media" entry from the bundle. It then wires the tap zones, sizes them from the real screen size
 * and loads the item by type. Type 4 is decoded as a GIF in the background. Type 8 is loaded by
 * Glide as a PictureDrawable. Other types try an animated WebP first and fall back to a Glide
 * bitmap. The fields media, binding, the screen size and viewReady are shared by these steps.
 * Those steps need binding and media set before C, loadMedia or onConfigurationChanged use them.
 */
package app.gallery;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.Gallery_Krrish.R;
import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.tl;

import app.databinding.FragmentPhotoviewBinding;
import app.logging.EventLogger;
import app.media.Media;
import app.svg.SvgSoftwareLayerSetter;
import utils.FileUtils;
import utils.PreferenceUtils;
import pl.droidsonroids.gif.GifTextureView;
import pl.droidsonroids.gif.d_2;

public class PhotoFragment extends BaseMediaFragment {

    /**
     * Null until w reads it from the bundle; loadMedia switches on its type and loads its path.
     */
    public Media media;
    public FragmentPhotoviewBinding binding;

    /**
     * Zero means loadImage adds no rounding transform and keeps its default cache option.
     */
    public int cornerRadius = 0;
    /**
     * Real display pixels; both stay 0 until readScreenSize runs, and resizeTapZones divides them.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;
    /**
     * Set only at the end of full setup in w, so onConfigurationChanged ignores the fragment
     * before binding and media exist.
     */
    public boolean viewReady = false;

    public PhotoFragment() {
    }

    @Override
    public void R(boolean isVisibleToUser) {
    }

    @Override
    public View w(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_photoview, container, false);
        // Look up every child view; the id of the first missing one is reported
        int missingId = R.id.gif_frame;
        GestureFrameLayout gifFrame = (GestureFrameLayout) tl.c(R.id.gif_frame, view);
        if (gifFrame != null) {
            missingId = R.id.gif_view;
            GifTextureView gifView = (GifTextureView) tl.c(R.id.gif_view, view);
            if (gifView != null) {
                missingId = R.id.nextItem;
                LinearLayout nextItem = (LinearLayout) tl.c(R.id.nextItem, view);
                if (nextItem != null) {
                    missingId = R.id.prevItem;
                    LinearLayout prevItem = (LinearLayout) tl.c(R.id.prevItem, view);
                    if (prevItem != null) {
                        missingId = R.id.thumb;
                        GestureImageView thumb = (GestureImageView) tl.c(R.id.thumb, view);
                        if (thumb != null) {
                            binding = new FragmentPhotoviewBinding(
                                    (RelativeLayout) view,
                                    gifFrame,
                                    gifView,
                                    nextItem,
                                    prevItem,
                                    thumb
                            );
                            // A bundle holding "initialize_fragment" = false returns the bound
                            // view with no media, listeners or loading, and viewReady stays false.
                            // A missing key counts as true.
                            if (this.i != null
                                    && !this.i.getBoolean("initialize_fragment", true)
                            ) {
                                return binding.rootView;
                            }

                            media = (Media) this.i.getSerializable("media");
                            EventLogger.getInstance().log("media_type_" + media.type);
                            EventLogger.getInstance().log("media_type_" + media.path);
                            binding.nextItem.setOnClickListener(
                                    new NextItemClickListener(this));

                            binding.prevItem.setOnClickListener(
                                    new PreviousItemClickListener(this));

                            binding.gifView.setOnClickListener(
                                    new GifViewClickListener(this));

                            binding.thumb.setOnClickListener(
                                    new ThumbClickListener(this));
                            // The size is read only while either dimension is still 0; after that
                            // the stored values are reused.
                            if (screenWidth == 0 || screenHeight == 0) {
                                readScreenSize();
                            }
                            resizeTapZones();
                            loadMedia();
                            g().getWindow()
                                    .setNavigationBarColor(
                                            l().getColor(
                                                    R.color.color_Black_Transperent));
                            viewReady = true;
                            return binding.rootView;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void C() {
        F = true;
        // Only a stored value of 1 shows the tap zones. Any other value, including the default 0,
        // sets GONE so the zones take no layout space. Needs binding from w.
        final int value = PreferenceUtils.getInt(
                i(), "allow_taptochange", INITIAL_VALUE);

        if (value == 1) {
            binding.prevItem.setVisibility(View.VISIBLE);
            binding.nextItem.setVisibility(View.VISIBLE);
        } else {
            binding.prevItem.setVisibility(View.GONE);
            binding.nextItem.setVisibility(View.GONE);
        }
    }

    public void loadImage(String path) {
        // Options are built from the media's cache key and fixed format, priority and cache
        // constants, so a changed key forces a new load rather than a cached bitmap.
        x3.a_2 requestOptions = new x3.g_2()
                .v(media.getCacheKey())
                .i(g3.b_2.PREFER_ARGB_8888)
                .r(com.bumptech.glide.j_2.NORMAL)
                .f(i3.l_2.c)
                .h();

        // With a radius, say 16, a p3.e0_2 built from 16 is added and the cache option is switched
        // from i3.l_2.c to i3.l_2.a.
        if (cornerRadius != 0) {
            requestOptions.x(new p3.e0_2(cornerRadius));
            requestOptions.f(i3.l_2.a);
        }

        Glide.with(i())
                .load(path)
                .apply(requestOptions)
                .listener(new x3.f_2<Drawable>() {
                    @Override
                    public void a(Object resource, y3.h_2 target) {
                    }

                    @Override
                    public void b(y3.h_2 target) {
                        if (g() != null
                                && !g().isDestroyed()
                                && !g().isFinishing()
                        ) {

                        }
                    }
                })
                .into(binding.thumb);
    }

    public void loadMedia() {
        // 4: GIF, 8: SVG
        if (media.type == 4) {
            loadGif();
        } else if (media.type == 8) {
            // The SVG branch skips loading on a destroyed host. It builds its own PictureDrawable
            // request with SvgSoftwareLayerSetter, bypassing loadImage's options.
            if (g().isDestroyed()) {
                return;
            }
            androidx.fragment.app.s_2 activity = g();
            if (activity == null) {
                throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            }
            Glide.get(activity)
                    .getRequestManagerRetriever()
                    .get(activity)
                    .as(PictureDrawable.class)
                    .listener(new SvgSoftwareLayerSetter())
                    .load(media.path)
                    .into(binding.thumb);
        } else {
            // Every other type goes through loadStaticImage, which may still end in loadImage.
            loadStaticImage();
        }
    }

    public void loadStaticImage() {

        if (i() == null) {
            return;
        }
        String path = media.path;
        // WEBP
        if (path.toLowerCase().endsWith(".webp")) {
            e4.a_2 webpDrawable = new j4.a_2(
                    new i4.a_2(path)
            );
            if (webpDrawable.getIntrinsicWidth() != 0) {
                // loop count of the animation
                webpDrawable.d.f = 0;
                binding.thumb.setImageDrawable(webpDrawable);
                return;
            }
        }
        loadImage(path);
    }

    public void loadGif() {
        try {
            final d_2 gifSource;
            final String path = media.path;

            // Content and file URIs are opened through the content resolver; any other string is
            // treated as a plain file path.
            if (path.startsWith("content://")
                    || path.startsWith("file://")) {
                gifSource = new d_2.d_3(
                        i().getContentResolver(),
                        Uri.parse(path)
                );
            } else {
                gifSource = new d_2.b_2(path);
            }
            // Visibility is swapped only after the source is built, so a failure while opening
            // leaves the thumbnail visible for the fallback. Errors inside the background runnable
            // happen later and are not caught here.
            binding.thumb.setVisibility(View.GONE);
            binding.gifFrame.setVisibility(View.VISIBLE);
            FileUtils.runInBackground(new GifLoadRunnable(this, gifSource));
        } catch (Exception | OutOfMemoryError e) {
            loadStaticImage();
        }
    }

    public void readScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics give the full display size, without subtracting system bar areas.
        g().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public void resizeTapZones() {
        // Each zone is one seventh of the width by one third of the height, using integer
        // division: 1080x2400 gives 154x800.
        binding.nextItem.getLayoutParams().width = screenWidth / 7;
        binding.nextItem.getLayoutParams().height = screenHeight / 3;

        binding.prevItem.getLayoutParams().width = screenWidth / 7;
        binding.prevItem.getLayoutParams().height = screenHeight / 3;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // For a GIF, the gesture controller's p is called after a 50 ms delay and the GIF is
        // reloaded. Other types reload at once. For every type, the tap zones are then resized to
        // the new screen size.
        if (viewReady && g() != null) {
            if (media.type == 4) {
                readScreenSize();
                // A Handler made without a Looper uses the calling thread's Looper, so the delayed
                // runnable runs on that thread.
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                binding.gifFrame.getController().p();
                                loadGif();
                            }
                        }, 50);
            } else {
                loadMedia();
            }
            readScreenSize();
            resizeTapZones();
        }
    }

    @Override
    public void y() {
        F = true;
        // The Glide request on the thumbnail is cleared only while the host is not destroyed.
        // Exceptions are swallowed so teardown continues.
        if (!g().isDestroyed()) {
            try {
                if (i() != null) {
                    Glide.with(i()).clear(binding.thumb);
                }
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Default for "allow_taptochange", so the tap zones stay hidden unless the preference is 1.
     */
    public static final int INITIAL_VALUE = 0;
}
