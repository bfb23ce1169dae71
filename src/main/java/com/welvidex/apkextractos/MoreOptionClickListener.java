package com.welvidex.apkextractos;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;

/**
 * Runs the long-press option picked for one app, in the order "Uninstall", "App Info",
 * "Clear Data", then dismisses the dialog.
 */
class MoreOptionClickListener implements AdapterView.OnItemClickListener {

    final AppListFragment fragment;
    final AlertDialog dialog;
    final AppInfo appInfo;

    MoreOptionClickListener(AppListFragment fragment, AlertDialog dialog, AppInfo appInfo) {
        this.fragment=fragment;
        this.dialog=dialog;
        this.appInfo=appInfo;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Uri uri = Uri.parse("package:" + appInfo.getPackageName());
        switch (position) {
            case 0:
                fragment.startActivity(new Intent(Intent.ACTION_DELETE, uri));
                break;
            case 1:
            case 2:
                // Another app's data is cleared by the user from its details screen.
                fragment.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri));
                break;
        }
        dialog.dismiss();
    }
}
