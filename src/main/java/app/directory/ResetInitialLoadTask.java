/*
 * Posted by MediaAdapter's constructor; when it runs it clears initialLoad, so thumbnails bound
 * afterwards are deferred.
 */
package app.directory;

public final class ResetInitialLoadTask implements Runnable {
    public final MediaAdapter adapter;

    public ResetInitialLoadTask(MediaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        this.adapter.initialLoad = false;
    }

}
