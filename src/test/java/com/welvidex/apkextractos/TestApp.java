package com.welvidex.apkextractos;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helper: installs apps with APK files of their own and starts the app from Splash. */
final class TestApp {

    /** Installs a user (or system) app whose APK holds the given bytes; null bytes leave no file. */
    static File install(String packageName, String label, byte[] apk, boolean system) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), packageName + ".apk");
        if (apk != null) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(apk);
            }
        }
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = file.getPath();
        info.applicationInfo.publicSourceDir = file.getPath();
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return file;
    }

    /** Starts Splash, lets its delayed hand-over run and builds the MainActivity it starts. */
    static MainActivity start() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Draws the window while the clock runs, so that the drawer's animation settles. */
    static void settle(MainActivity main) {
        View decor = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            decor.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    static AppListFragment fragment(MainActivity main) {
        return (AppListFragment) main.getSupportFragmentManager().findFragmentById(R.id.app_list);
    }

    /** Idles the main looper until done, while worker threads (LoadAppsTask, extraction) run. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
