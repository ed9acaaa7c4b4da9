/*
 * Tests the startup component that reads metadata entries, creates each listed initializer after
 * its dependencies and keeps the results in a map keyed by class. The static created list records
 * the order in which the test initializers' create methods run. Most tests build their own
 * AppInitializer, while the first test inspects the instance made when the test application
 * started. A dependency cycle or a class name that cannot be loaded is expected to throw
 * StartupException.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.Gallery_Krrish.AppTestCase;
import com.Gallery_Krrish.Room.DatabaseInitializer;
import com.Gallery_Krrish.Room.Database_Gallery;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppInitializerTest extends AppTestCase {
    /**
     * Shared by every instance and every test and never cleared automatically, so the ordering
     * test clears it first.
     */
    static final List<String> created = new ArrayList<>();

    public static class First implements Initializer<String> {
        public String create(Context context) {
            created.add("first");
            return "first";
        }

        public List<Class<?>> dependencies() {
            return Collections.emptyList();
        }
    }

    public static class Second implements Initializer<String> {
        public String create(Context context) {
            created.add("second");
            return "second";
        }

        public List<Class<?>> dependencies() {
            return Collections.singletonList(First.class);
        }
    }

    /**
     * Inherits First's create, so both loop classes log "first"; only their dependencies differ,
     * each naming the other to form a two-node cycle.
     */
    public static class LoopA extends First {
        public List<Class<?>> dependencies() {
            return Collections.singletonList(LoopB.class);
        }
    }

    public static class LoopB extends First {
        public List<Class<?>> dependencies() {
            return Collections.singletonList(LoopA.class);
        }
    }

    private static Bundle metadata(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    private static AppInitializer initializer() {
        return new AppInitializer(RuntimeEnvironment.getApplication());
    }

    @Test
    public void applicationStartCreatesTheDatabaseOnce() {
        AppInitializer startup = AppInitializer.instance;
        Object database = startup.created.get(DatabaseInitializer.class);
        assertSame(Database_Gallery.getInstance(RuntimeEnvironment.getApplication()), database);

        // Discovering the database entry again on the same instance must not build a second
        // database: the map still holds the very same object.
        startup.discoverInitializers(metadata(DatabaseInitializer.class.getName(), "androidx.startup"));
        assertSame(database, startup.created.get(DatabaseInitializer.class));
    }

    @Test
    public void dependencyIsCreatedBeforeItsDependantAndOtherEntriesAreSkipped() {
        created.clear();
        AppInitializer startup = initializer();
        // Only the entry whose value is "androidx.startup" is acted on; DatabaseInitializer,
        // listed with another value, is skipped, so this fresh instance ends with exactly First
        // and Second (size 2), First pulled in as Second's dependency and created before it.
        startup.discoverInitializers(metadata(Second.class.getName(), "androidx.startup",
                DatabaseInitializer.class.getName(), "something else"));
        assertEquals(List.of("first", "second"), created);
        assertTrue(startup.created.containsKey(First.class));
        assertEquals(2, startup.created.size());
    }

    @Test
    public void cycleAndUnknownClassFailStartup() {
        // LoopA needs LoopB, which needs LoopA, so walking the dependencies reaches LoopA again
        // and startup fails.
        assertThrows(StartupException.class, () ->
                initializer().discoverInitializers(metadata(LoopA.class.getName(), "androidx.startup")));
        assertThrows(StartupException.class, () ->
                initializer().discoverInitializers(metadata("app.startup.NoSuchInitializer", "androidx.startup")));
    }
}
