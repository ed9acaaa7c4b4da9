package com.Gallery_Krrish;

import android.app.Activity;

import com.Gallery_Krrish.Activity.ActivityMain;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The start: copies the folder named by -Dfolder into the device's external storage, launches
 * ActivityMain, prints the texts on screen and writes the window to -Dpng (target/start.png).
 * Run by the README's start command; the plain test run leaves it out.
 */
public class StartGallery extends AppTestCase {
    @Test
    public void start() throws Exception {
        File source = new File(System.getProperty("folder"));
        File target = folder(source.getName());
        for (File file : source.listFiles()) {
            if (file.isFile()) {
                Files.copy(file.toPath(), new File(target, file.getName()).toPath(), StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        registerMediaProvider();
        Activity activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        settle();
        layout(activity);
        System.out.println("Screen: " + texts(activity.getWindow().getDecorView()));
        File png = new File(System.getProperty("png", "target/start.png")).getAbsoluteFile();
        screenshot(activity, png);
        System.out.println("Screenshot: " + png);
    }
}
