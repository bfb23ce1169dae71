/*
 * Robolectric tests of the app list. Setup installs fake apps with APK files of chosen sizes,
 * starts the app through Splash, and waits for the fragment's adapter to fill. Each test then
 * drives the list directly, by item click, by a row's more button or by raw touch events. It
 * checks toasts, files written under ApkUtils.outputDir, started intents and row animations. Waits
 * go through TestApp.waitFor because loading and extraction finish off the main thread.
 */
package com.welvidex.apkextractos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppListTest {

    /**
     * 1536 bytes, so the size text reads 1.50 KB (1536 / 1024 = 1.5).
     */
    private final byte[] alphaApk = new byte[1536];
    private MainActivity main;
    private AppListFragment fragment;
    private ListView list;

    @Before
    public void startWithInstalledApps() throws Exception {
        // One non-zero byte makes the comparison of the copied file's contents mean more than its
        // length.
        alphaApk[7] = 42;
        TestApp.install("com.example.beta", "Beta", new byte[300], false);
        TestApp.install("com.example.alpha", "alpha", alphaApk, false);
        // A system app; the expected list leaves it out, although its name would sort first.
        TestApp.install("com.example.system", "Aaa System", new byte[10], true);
        // Null bytes leave no APK file, so this app is listed but its extraction fails.
        TestApp.install("com.example.gone", "Zulu", null, false);
        main = TestApp.start();
        fragment = TestApp.fragment(main);
        list = (ListView) fragment.getView();
        TestApp.waitFor(() -> fragment.adapter.getCount() > 0);
        // Clears the startup hint toast, so that a later wait on the latest toast ends only on the
        // toast from the action under test.
        ShadowToast.reset();
    }

    private String name(int position) {
        return ((AppInfo) fragment.adapter.getItem(position)).getName();
    }

    private View row(int position) {
        return list.getChildAt(position);
    }

    @Test
    public void listsUserAppsByNameIgnoringCaseWithTheirSize() {
        assertFalse(fragment.progressDialog.isShowing());
        // Four rows: the three user apps installed above, plus Apk Extractor, which this setup
        // does not install; Aaa System is dropped.
        assertEquals(4, fragment.adapter.getCount());
        // Ignoring case, alpha sorts before Apk Extractor because l comes before p; a
        // case-sensitive sort would put every capitalised name ahead of alpha.
        assertEquals("alpha", name(0));
        assertEquals("Apk Extractor", name(1));
        assertEquals("Beta", name(2));
        assertEquals("Zulu", name(3));
        View row = row(0);
        assertEquals("alpha", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1.50 KB", ((TextView) row.findViewById(R.id.tv_size)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.img_icon)).getDrawable());
    }

    @Test
    public void tappingARowExtractsItsApk() throws Exception {
        // Position 0 is alpha in the sorted list.
        shadowOf(list).performItemClick(0);
        File copy = new File(ApkUtils.outputDir, "alpha.apk");
        TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Apk Extracted to path " + ApkUtils.outputDir + "/alpha.apk", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(alphaApk, Files.readAllBytes(copy.toPath()));
        // The dialog shown during extraction must be dismissed once it ends.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anAppWithoutItsApkFileCannotBeExtracted() throws Exception {
        // Position 3 is Zulu, whose APK file was never written.
        shadowOf(list).performItemClick(3);
        TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Unable to extract APK", ShadowToast.getTextOfLatestToast().trim());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedExtractionReleasesTheApk() throws Exception {
        File blocked = new File(ApkUtils.outputDir, "alpha.apk");
        // A directory at the copy's path makes writing the copy fail.
        assertTrue(blocked.mkdirs());
        shadowOf(list).performItemClick(0);
        TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The directory can only be deleted while it is still empty, so nothing was written into
        // it.
        assertTrue(blocked.delete());
        assertEquals("Unable to extract APK", ShadowToast.getTextOfLatestToast().trim());
        String apk = new File(((AppInfo) fragment.adapter.getItem(0)).getPath()).getCanonicalPath();
        // No open descriptor of this process may still point at the source APK after the failure,
        // so its input stream was closed; reading /proc/self/fd needs a Linux host.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertFalse(apk.equals(fd.getCanonicalPath()));
        }
    }

    @Test
    public void theShareButtonSharesTheExtractedFile() throws Exception {
        // Row 2 is Beta; its more button extracts the APK and then shares the copy through a
        // chooser.
        row(2).findViewById(R.id.img_more).performClick();
        TestApp.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/vnd.android.package-archive", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("file", stream.getScheme());
        assertEquals(new File(ApkUtils.outputDir, "Beta.apk").getPath(), stream.getPath());
        // 300 bytes, the size installed for Beta, shows that the finished copy is what gets
        // shared.
        assertEquals(300, new File(stream.getPath()).length());
    }

    @Test
    public void aSwipeAnimatesTheRowAndATapDoesNot() {
        View swiped = row(0);
        // Down at x=100 and up at x=30 is a 70-pixel move to the left; the row consumes it and
        // starts an animation.
        swiped.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        assertTrue(swiped.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 30, 10, 0)));
        assertNotNull(swiped.getAnimation());

        View tapped = row(1);
        // Down at x=100 and up at x=120 is a 20-pixel move to the right; the row returns false,
        // leaving the event to the list, and animates nothing.
        tapped.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        assertFalse(tapped.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 120, 10, 0)));
        assertNull(tapped.getAnimation());
    }

    @Test
    public void sizeTextKeepsTheFractionInEachRange() {
        AppInfo app = new AppInfo();
        // One value per unit: 1023 stays in bytes, 2883584 / 1048576 = 2.75 MB, and 1610612736 /
        // 1073741824 = 1.50 GB, each shown with two decimals.
        long[] sizes = {1023, 1536, 2883584, 1610612736L};
        String[] texts = {"1023 bytes", "1.50 KB", "2.75 MB", "1.50 GB"};
        for (int i = 0; i < sizes.length; i++) {
            app.setSize(sizes[i]);
            assertEquals(texts[i], app.getSizeText());
        }
    }
}
