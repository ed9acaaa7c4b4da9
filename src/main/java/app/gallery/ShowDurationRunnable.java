/*
 * Keeps a VideoFragment's seek bar and time label in step with playback by re-posting itself.
 */
package app.gallery;

import utils.FileUtils;

public final class ShowDurationRunnable implements Runnable {

    public final VideoFragment fragment;

    public ShowDurationRunnable(final VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Shows the position each second while a player exists; releasePlayer clears the handler.
        if (fragment.player == null) {
            return;
        }
        if (!fragment.seeking) {
            // Whole seconds, rounded down: 65,400 ms becomes 65 for both the seek bar and the
            // label.
            int seconds = (int) (fragment.player.getCurrentPosition() / 1000);
            fragment.binding.seekbar.setProgress(seconds);
            fragment.binding.currentTime.setText(FileUtils.formatTime(seconds));
        }
        // The post comes after the update, so the next tick runs about 1 s later even while
        // seeking.
        fragment.handler.postDelayed(this, 1000);
    }
}
