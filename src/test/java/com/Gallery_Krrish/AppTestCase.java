package com.Gallery_Krrish;

import com.Gallery_Krrish.Room.Database_Gallery;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.startup.AppInitializer;

/** Robolectric keeps static fields between tests: each test starts the app with fresh singletons. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    @After
    public void resetSingletons() {
        AppInitializer.instance = null;
        Database_Gallery.instance = null;
    }

    /** Runs work off the main thread, as the app runs its cache queries, and waits for it. */
    public static <T> T background(Callable<T> work) throws Exception {
        Future<T> result = Executors.newSingleThreadExecutor().submit(work);
        return result.get();
    }
}
