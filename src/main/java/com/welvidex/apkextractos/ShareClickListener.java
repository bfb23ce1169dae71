package com.welvidex.apkextractos;

import android.view.View;

/**
 * Extracts the APK at position i and then opens a share chooser for the copied file.
 */
class ShareClickListener implements View.OnClickListener {

    final AppListAdapter adapter;
    final int i;

    ShareClickListener(AppListAdapter adapter, int i) {

    	this.adapter=adapter;
        this.i=i;
    }

    @Override
    public void onClick(final View view) {

        //extract the apk file and share it
        ApkUtils.extractApk(((AppInfo)adapter.apps.get(i)).getPath(),((AppInfo)adapter.apps.get(i)).getName()+".apk",adapter.context,true);
    }
}
