/*
 * Start-up component that returns the process-wide Database_Gallery; its dependency list is empty,
 * so nothing has to be created before it.
 */
package com.Gallery_Krrish.Room;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import app.startup.Initializer;

/** Opens the media cache at start-up. */
public final class DatabaseInitializer implements Initializer<Database_Gallery> {
    @Override
    public Database_Gallery create(Context context) {
        return Database_Gallery.getInstance(context);
    }

    @Override
    public List<Class<?>> dependencies() {
        return Collections.emptyList();
    }
}
