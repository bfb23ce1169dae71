/*
 * Robolectric tests of the long-press option dialog, the navigation drawer and two ApkUtils
 * helpers. Setup installs Alpha and Beta, starts the app through Splash and waits for the list to
 * load. The pick and clickDrawerRow helpers each perform one user action and return the intent it
 * started. Reading that intent takes it off the shadow activity's queue, so a test can chain
 * several actions and confirm nothing extra was started. Drawer steps call TestApp.settle because
 * the drawer only finishes opening or closing while frames are drawn and the clock runs.
 */
package com.welvidex.apkextractos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LongPressAndDrawerTest {

    private MainActivity main;
    private AppListFragment fragment;
    private DrawerLayout drawer;
    private ListView drawerList;

    @Before
    public void start() throws Exception {
        // Sorted by name, the rows are Alpha, Apk Extractor and Beta, so Beta is row 2.
        TestApp.install("com.example.alpha", "Alpha", new byte[100], false);
        TestApp.install("com.example.beta", "Beta", new byte[100], false);
        main = TestApp.start();
        fragment = TestApp.fragment(main);
        drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        drawerList = (ListView) main.findViewById(R.id.left_drawer);
        TestApp.waitFor(() -> fragment.adapter.getCount() > 0);
    }

    /** Long-presses the app's row, picks an option, and returns the intent that it started. */
    private Intent pick(int row, int option) {
        ListView list = (ListView) fragment.getView();
        // The long press must be reported as handled.
        assertTrue(list.getChildAt(row).performLongClick());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = (ListView) dialog.findViewById(R.id.list_more_option);
        // Each option's text must render black; the row view is built from the dialog's own
        // adapter.
        assertEquals(Color.BLACK, ((TextView) options.getAdapter().getView(option, null, options)).getCurrentTextColor());
        shadowOf(options).performItemClick(option);
        assertFalse(dialog.isShowing());
        // Reading the next started activity removes it, so each call sees only its own intent.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void longPressOptionsReachTheirIntentsForThatApp() {
        Intent uninstall = pick(0, 0);
        // The long press also vibrates, for 150 ms.
        assertEquals(150, shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.alpha", uninstall.getDataString());
        // Row 2 is Beta, so the intent's data names Beta's package.
        Intent info = pick(2, 1);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        assertEquals("package:com.example.beta", info.getDataString());
        // Clear Data opens the same details settings screen as App Info, where the user clears the
        // data.
        Intent clear = pick(0, 2);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, clear.getAction());
        assertEquals("package:com.example.alpha", clear.getDataString());
        // The three picks started exactly three activities.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private Intent clickDrawerRow(int position) {
        // The drawer is opened directly and settled first, so the row click is what closes it.
        drawer.openDrawer(Gravity.LEFT);
        TestApp.settle(main);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        shadowOf(drawerList).performItemClick(position);
        TestApp.settle(main);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void drawerRowsStartTheirIntentsAndCloseTheDrawer() {
        Intent rate = clickDrawerRow(0);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.welvidex.apkextractos", rate.getDataString());

        // Rows 1 and 2 start chooser intents; the wrapped intent holds the share or mail content.
        Intent spread = ((Intent) clickDrawerRow(1).getParcelableExtra(Intent.EXTRA_INTENT));
        assertEquals(Intent.ACTION_SEND, spread.getAction());
        assertEquals("text/plain", spread.getType());
        // The share text ends with a store link built from this app's package name.
        assertTrue(spread.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.welvidex.apkextractos"));

        Intent report = ((Intent) clickDrawerRow(2).getParcelableExtra(Intent.EXTRA_INTENT));
        assertEquals(Intent.ACTION_SENDTO, report.getAction());
        assertEquals("mailto", report.getData().getScheme());
        assertEquals("Apk Extractor V1.0", report.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = report.getStringExtra(Intent.EXTRA_TEXT);
        // The report body quotes the same device model and SDK strings that ApkUtils returns.
        assertTrue(text.contains("Device Model : " + ApkUtils.getDeviceModel()));
        assertTrue(text.contains("OS version : " + ApkUtils.getSdkInfo()));
    }

    @Test
    public void drawerRowsCloseTheDrawerWhenNoAppTakesTheIntent() {
        // With activity checking on, an intent that no installed activity handles is refused
        // instead of recorded; the click must not fail and the drawer must still close.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (int position = 0; position < 3; position++) {
            assertNull(clickDrawerRow(position));
        }
    }

    @Test
    public void navigationButtonAndHomeItemToggleTheDrawerThroughDrawerToggle() {
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
        View navigation = null;
        // The navigation button is found as an ImageButton child of the toolbar.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                navigation = toolbar.getChildAt(i);
            }
        }
        navigation.performClick();
        TestApp.settle(main);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        // Progress 1 is the fully turned arrow shown while the drawer is open, and 0 the closed
        // icon; the icon tracks the drawer when one toggle drives both.
        assertEquals(1f, ((DrawerArrowDrawable) toolbar.getNavigationIcon()).getProgress(), 0f);
        // The home menu item goes through the same toggle and closes the open drawer.
        shadowOf(main).clickMenuItem(android.R.id.home);
        TestApp.settle(main);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        assertEquals(0f, ((DrawerArrowDrawable) toolbar.getNavigationIcon()).getProgress(), 0f);
    }

    @Test
    public void deviceModelAndAppVersionRules() {
        // A model that already starts with the manufacturer is kept as it is: Google with Google
        // Pixel gives Google Pixel.
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setModel("Google Pixel");
        assertEquals("Google Pixel", ApkUtils.getDeviceModel());
        // Otherwise the manufacturer is put in front: htc becomes HTC, while Samsung keeps its
        // case.
        ShadowBuild.setManufacturer("htc");
        ShadowBuild.setModel("One");
        assertEquals("HTC One", ApkUtils.getDeviceModel());
        ShadowBuild.setManufacturer("Samsung");
        ShadowBuild.setModel("SM-1");
        assertEquals("Samsung SM-1", ApkUtils.getDeviceModel());

        // A context naming a package the package manager does not know makes the version lookup
        // fail, so unknown is returned.
        Context notInstalled = new ContextWrapper(main) {
            @Override
            public String getPackageName() {
                return "com.example.not.installed";
            }
        };
        assertEquals("unknown", ApkUtils.getAppVersion(notInstalled));
    }
}
