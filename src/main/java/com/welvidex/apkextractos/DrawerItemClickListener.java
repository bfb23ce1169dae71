/*
 * Handles drawer taps by position, in the order MainActivity adds the items: 0 opens the app's
 * store page, 1 shares a text link to it, and 2 opens an email draft with device details. Each
 * action is wrapped so that a failure to start an activity is ignored, and the drawer closes after
 * each of these three cases; any other position does nothing.
 */
package com.welvidex.apkextractos;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;

    DrawerItemClickListener(MainActivity activity) {
        this.activity=activity;

    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (position) {
            case 0:
                // If no activity handles the intent, startActivity throws
                // ActivityNotFoundException; the empty catch swallows it, so the drawer still
                // closes.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // Built from the running app's own package name, so the link follows the
                    // installed id.
                    i.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
                    activity.startActivity(i);
                } catch (Exception e) {

                }
                activity.drawerLayout.closeDrawer(Gravity.LEFT);
                break;
            case 1:
                try {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Checkout this fully functional adfree app backup utility app. Downlaod now from: https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
                } catch (Exception e) {
                }
                activity.drawerLayout.closeDrawer(Gravity.LEFT);
                break;
            case 2:
                try {
                    Intent it = new Intent(Intent.ACTION_SENDTO,
                            Uri.fromParts("mailto", "contact@mail.example", null));
                    // Subject and body come from ApkUtils; on SDK 23 with release 6.0, for
                    // example, the OS line reads "Android SDK: 23 (6.0)".
                    it.putExtra(Intent.EXTRA_SUBJECT, "Apk Extractor V" + ApkUtils.getAppVersion(activity));
                    it.putExtra(Intent.EXTRA_TEXT, "I am facing following issues with the app:\n \n\n\n\n\n"
                            + "Device Model : " + ApkUtils.getDeviceModel() + "\n" + "OS version : " + ApkUtils.getSdkInfo());
                    activity.startActivity(Intent.createChooser(it, "Send email."));
                } catch (Exception e) {

                }
                activity.drawerLayout.closeDrawer(Gravity.LEFT);
                break;
        }
    }
}
