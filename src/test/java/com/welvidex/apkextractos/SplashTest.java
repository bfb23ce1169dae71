/*
 * Follows one launch from end to end. Splash waits, starts MainActivity and finishes; MainActivity
 * sets up its toolbar and three drawer rows, shows a long-press hint and loads the app list.
 */
package com.welvidex.apkextractos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashHandsOverToMainActivityWhichLoadsTheAppList() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Nothing starts before Splash's 1500 ms delay has passed.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Two seconds of main-looper time runs the delayed hand-over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Apk Extractor", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        assertEquals(3, ((ListView) main.findViewById(R.id.left_drawer)).getAdapter().getCount());
        assertEquals("Long Press for more option", ShadowToast.getTextOfLatestToast());
        AppListFragment fragment = TestApp.fragment(main);
        TestApp.waitFor(() -> fragment.adapter.getCount() > 0);
        assertFalse(fragment.progressDialog.isShowing());

        // The hint is shown only once: a second MainActivity built from the same intent shows no
        // toast.
        ShadowToast.reset();
        Robolectric.buildActivity(MainActivity.class, next).setup();
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
