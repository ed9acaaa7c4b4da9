/*
 * Creates startup components named in a meta-data Bundle through one shared instance.
 * discoverInitializers gathers each key whose value equals the androidx_startup string and names
 * an Initializer class, then hands each to initializeComponent. That method builds dependencies
 * depth-first before the component itself. Results are cached in created, so a component needed by
 * several others is built once, and a shared in-progress set catches dependency cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.Gallery_Krrish.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tracing.TraceSupport;

public final class AppInitializer {
    /**
     * volatile lets the unlocked read in getInstance see a fully constructed instance once another
     * thread has assigned it.
     */
    public static volatile AppInitializer instance;

    public static final Object lock = new Object();

    public final Context appContext;

    public final HashSet<Class<?>> discovered;

    public final HashMap<Class<?>, Object> created;

    public AppInitializer(Context context) {
        // Only the application context is kept, so the singleton does not keep whichever Activity
        // first called getInstance.
        this.appContext = context.getApplicationContext();
        this.discovered = new HashSet<>();
        this.created = new HashMap<>();
    }

    public static AppInitializer getInstance(Context context) {
        // The second check under the lock stops two threads that both saw null from each creating
        // an instance; the first caller's context is used and later contexts are ignored.
        if (AppInitializer.instance == null) {
            synchronized (AppInitializer.lock) {
                if (AppInitializer.instance == null) {
                    AppInitializer.instance = new AppInitializer(context);
                }
            }
        }
        return AppInitializer.instance;
    }

    public final void discoverInitializers(Bundle metadata) {
        try {
            String appStartupProvider = this.appContext.getString(R.string.androidx_startup);
            if (metadata != null) {
                // One in-progress set serves every top-level component in this pass, which works
                // because each successful creation removes its entry.
                HashSet<Class<?>> inProgress = new HashSet<>();
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    String value = metadata.getString(key, null);
                    // Only keys whose value equals the androidx_startup string are treated as
                    // class names; other entries are skipped, and a class that is not an
                    // Initializer is ignored.
                    if (appStartupProvider.equals(value)) {
                        // An unknown class name throws ClassNotFoundException, which the catch
                        // below wraps in StartupException.
                        Class<?> metadataClass = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(metadataClass)) {
                            this.discovered.add(metadataClass);
                        }
                    }
                }
                // All keys are examined before any component is created.
                for (Class<?> component : this.discovered) {
                    this.initializeComponent(component, inProgress);
                }
            }
        } catch (ClassNotFoundException e) {
            throw new StartupException(e);
        }
    }

    /**
     * Example: A lists B and B lists A. Creating A marks A in progress and recurses into B, and B
     * then asks for A while A is still marked. The IllegalStateException from that inner call is
     * caught by B's catch and then by A's, so the caller sees a StartupException wrapping a
     * StartupException.
     */
    public final Object initializeComponent(Class component, HashSet inProgress) {
        try {
            if (TraceSupport.isEnabled()) {
                Trace.beginSection(component.getSimpleName());
            }
            Object current;
            // A component still in progress means its dependencies lead back to it.
            if (!inProgress.contains(component)) {
                if (!this.created.containsKey(component)) {
                    inProgress.add(component);
                    try {
                        // Needs a declared no-argument constructor; failures here, in dependencies
                        // or in create all surface as StartupException.
                        Initializer instance = (Initializer) component.getDeclaredConstructor().newInstance();
                        List<Class<?>> dependencies = instance.dependencies();
                        if (!dependencies.isEmpty()) {
                            for (Class<?> dependency : dependencies) {
                                // Dependencies need not appear in the meta-data, since they are
                                // built from their class alone; ones already in created are
                                // skipped without recursing.
                                if (!this.created.containsKey(dependency)) {
                                    this.initializeComponent(dependency, inProgress);
                                }
                            }
                        }
                        // create runs only after every listed dependency exists and always
                        // receives the application context.
                        current = instance.create(this.appContext);
                        // Removed before caching so that a later request finds the result in
                        // created instead of hitting the cycle check.
                        inProgress.remove(component);
                        // A null result is stored too, and containsKey then counts the component
                        // as created.
                        this.created.put(component, current);
                    } catch (Throwable throwable) {
                        throw new StartupException(throwable);
                    }
                } else {
                    current = this.created.get(component);
                }
            } else {
                String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                throw new IllegalStateException(message);
            }
            return current;
        } finally {
            Trace.endSection();
        }
    }
}
