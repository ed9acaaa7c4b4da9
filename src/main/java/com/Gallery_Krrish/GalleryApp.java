/*
 * On process start it looks up its own ApplicationInfo with GET_META_DATA, and the metaData Bundle
 * goes to AppInitializer.discoverInitializers.
 */
package com.Gallery_Krrish;

import android.app.Application;
import android.content.pm.PackageManager;

import app.startup.AppInitializer;
import app.startup.StartupException;

/** Runs the initializers that the manifest's meta-data names. */
public final class GalleryApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            AppInitializer.getInstance(this).discoverInitializers(getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData);
        } catch (PackageManager.NameNotFoundException e) {
            // Start-up stops with an unchecked StartupException that carries the lookup failure.
            throw new StartupException(e);
        }
    }
}
