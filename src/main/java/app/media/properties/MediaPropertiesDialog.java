/*
 * Builds and shows a properties dialog, then fills it with title and value rows. One constructor
 * describes a single media item: name, path and size; then pixel size for media type 1, or
 * resolution and duration for type 2; and finally the last-modified time in a stored date format.
 * The other summarises a multi-selection with a count, a path row when every display path matches,
 * and the total byte size. showDialog sets the activity, inflater and container that addRow uses,
 * so it must run first.
 */
package app.media.properties;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.Gallery_Krrish.Activity.ActivityMedia;
import com.Gallery_Krrish.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.media.Media;

import app.logging.EventLogger;

import utils.FileUtils;

public final class MediaPropertiesDialog {
    public Activity activity;
    public LayoutInflater inflater;
    public ViewGroup container;
    /**
     * Read by showDialog to pick the dialog style and by addRow to recolour titles, so it must be
     * set before showDialog runs.
     */
    public boolean darkTheme = false;

    public MediaPropertiesDialog(final Activity activity, final Media item,boolean darktheme) {
        darkTheme=darktheme;
        String path = item.path;

        // A missing file gets a toast and an early return before showDialog, so no dialog appears
        // at all.
        if (!new File(path).exists()) {
            FileUtils.showToast(activity,activity.getString(R.string.filenotexist));
            return;
        }

        showDialog(activity);
        addRow(R.string.name, item.name);
        addRow(R.string.path, FileUtils.getDisplayPath(path));
        addRow(R.string.size, FileUtils.formatSize(item.size));

        // Resolution
        if (FileUtils.getMediaType(path) == 1) {
            String resolution = null;

            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding fills outWidth and outHeight without allocating pixels; if the
            // file can't be decoded they stay non-positive, resolution stays null and addRow skips
            // the row.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth > 0 && options.outHeight > 0) {
                // The pixel product uses int arithmetic, is divided as float and is rounded to one
                // decimal: 1920 x 1080 = 2073600, which is 2.0736 MP; times 10 gives 20.736,
                // rounded to 21, shown as "1920 x 1080 (2.1MP)".
                resolution = options.outWidth + " x " + options.outHeight + " ("
                        + (float)Math.round((float)(options.outWidth * options.outHeight) / 1000000 * 10) / 10 + "MP)";
            }
            addRow(R.string.resolution, resolution);
        }

        if (FileUtils.getMediaType(path) == 2) {
            Point res = null;
            try {
                MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                // The path is tried as a file path first; any failure, including a missing width
                // or height that Integer.parseInt rejects, leaves res null.
                metaRetriever.setDataSource(path);
                int width = Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                int height = Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                res = new Point(width, height);
                metaRetriever.release();
            } catch (Exception ignored) {
            }

            if (res == null && path.startsWith("content://")) {
                try {
                    ContentResolver cr = activity.getContentResolver();
                    ParcelFileDescriptor pfd = cr.openFileDescriptor(Uri.parse(path), "r");

                    MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                    metaRetriever.setDataSource(pfd.getFileDescriptor());
                    int width = Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    int height = Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    res = new Point(width, height);
                } catch (Exception ignored) {
                }
            }

            String resolution = null;
            try {
                if (!new File(path).exists()){
                  EventLogger.getInstance().log("file_notexist");
                }
                // If both reads failed, res is null and the dereference throws; the catch leaves
                // resolution null, so no resolution row is added.
                if (res.x > 0 && res.y > 0) {
                    float megapixels = res.x * res.y / 1000000f;
                    // Example: 1280 x 720 gives 0.9216 MP, 9.216 after scaling, rounded to 9,
                    // shown as 0.9MP.
                    float roundedMegapixels = (float)Math.round(megapixels * 10) / 10;
               resolution = res.x + " x " + res.y + " (" + roundedMegapixels + "MP)";

                }
            }catch(Exception ignored) {

            }
            addRow(R.string.resolution, resolution);

            // Duration
            int duration = 0;
            boolean durationFound = false;
            // MediaStore is asked for the DURATION of the video whose DATA column equals the path;
            // the value is in milliseconds, and integer division truncates it before Math.round,
            // so 90500 ms becomes 90 s.
            try {
                ContentResolver cr = activity.getContentResolver();
                Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                String selection = MediaStore.Video.Media.DATA + " = ?";
                String[] selectionArgs = new String[] { path };
                String[] projection = new String[] {MediaStore.Video.VideoColumns.DURATION };

                if (path.startsWith("content://")) {
                    selection = MediaStore.Video.Media._ID + " ?";
                    selectionArgs = new String[]{path};
                }
                Cursor cursor = cr.query(uri, projection, selection, selectionArgs, null);
                int durationColumn = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION);
                if (cursor.moveToFirst()) {
                    duration = Math.round(cursor.getInt(durationColumn) / 1000);
                    durationFound = true;
                }
                cursor.close();
            } catch (Exception ignored) {
            }
            // If both sources fail, duration stays 0 and a zero-duration row is still added,
            // unlike the resolution row.
            if (!durationFound) {
                // Fall back to the file's own metadata when MediaStore gives no duration
                try {
                    MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                    metaRetriever.setDataSource(path);
                    duration = Math.round(Integer.parseInt(
                        metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000);
                    metaRetriever.release();
                } catch (Exception ignored) {
                }
            }
            addRow(R.string.duration, FileUtils.formatDuration(duration));
        }

        // Last Modified
        SharedPreferences settings = activity.getSharedPreferences("gallery_shared_pref", Context.MODE_PRIVATE);
        // The stored date pattern defaults to dd.MM.yyyy and is joined by a comma to a 24-hour or
        // 12-hour time pattern chosen by the device setting, giving for example dd.MM.yyyy,HH:mm.
        String dateFormat = settings.getString("date_format", "dd.MM.yyyy");
        String timeFormat = DateFormat.is24HourFormat(activity) ? "HH:mm" : "hh:mm a";
        long timestamp = item.lastModified;
        Calendar cal = Calendar.getInstance(java.util.Locale.ENGLISH);
        cal.setTimeInMillis(timestamp);
        SimpleDateFormat format = new SimpleDateFormat(dateFormat + "," + timeFormat);
        String dateTime = format.format(new Date(timestamp));
        addRow(R.string.lastmodify, dateTime);
    }

    /**
     * selectedFiles must be non-empty, since get(0) is read unconditionally; this dialog always
     * uses the light theme.
     */
    public MediaPropertiesDialog(ActivityMedia activityMedia, ArrayList<String> selectedFiles) {
        darkTheme = false;
        showDialog(activityMedia);
        addRow(R.string.itemselected, String.valueOf(selectedFiles.size()));

        String previousPath = FileUtils.getDisplayPath(selectedFiles.get(0));
        boolean allInSamePath = true;
        // previousPath changes only while the paths match, so each path is in effect compared with
        // the first; the loop stops at the first difference.
        for(String path : selectedFiles){
            String currentPath = FileUtils.getDisplayPath(path);
            if(!currentPath.equals(previousPath)) {
                allInSamePath = false;
                break;
            }
            previousPath = currentPath;
        }

        if(allInSamePath) addRow(R.string.path, FileUtils.getDisplayPath(selectedFiles.get(0)));
        
        long size = 0;
        // File.length is 0 for a file that doesn't exist, so such paths add nothing to the total.
        for(String path : selectedFiles) size += new File(path).length();
        addRow(R.string.size, FileUtils.formatSize(size));
    }

    /**
     * Null data leaves the row out; each row is inflated with no parent, so the item layout's root
     * layout parameters are not applied, and it is then appended to the container set by
     * showDialog.
     */
    public final void addRow(int stringId, String data) {
        if (data == null) {
            return;
        }

        View child = inflater.inflate(R.layout.layout_propertyitem, null);
        TextView titleView = child.findViewById(R.id.title);
        TextView dataView = child.findViewById(R.id.data);

        // Dark theme recolours only the title; the value keeps the colour from the layout.
        if (darkTheme) {
            titleView.setTextColor(activity.getResources().getColor(R.color.color_preview_txt, null));
        }

        titleView.setText(activity.getResources().getString(stringId));
        dataView.setText(data);
        container.addView(child);
    }

    /**
     * Sets activity, inflater and container, which addRow needs. The style follows darkTheme, and
     * OK has no listener, so pressing it only closes the dialog.
     */
    public final void showDialog(final Activity activity) {
        this.activity = activity;
        inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_properties, null);
        this.container = view.findViewById(R.id.container);

        AlertDialog.Builder builder = (darkTheme) ?
                new AlertDialog.Builder(activity, R.style.alertDialogPreview) : new AlertDialog.Builder(activity, R.style.alertDialog);

        builder
            .setPositiveButton(R.string.ok, null)
            .setView(view);

        builder.setTitle(R.string.properties);
        // The dialog is shown at once; rows added afterwards go into its live container and appear
        // there.
        builder.create().show();
    }
}
