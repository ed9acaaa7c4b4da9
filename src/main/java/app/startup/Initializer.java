package app.startup;

import android.content.Context;

import java.util.List;

/** A component that AppInitializer creates once at start-up, after its dependencies. */
public interface Initializer<T> {
    T create(Context context);

    List<Class<?>> dependencies();
}
