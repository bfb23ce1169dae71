package com.welvidex.apkextractos;

import android.view.View;

/**
 * Extracts the APK at the given position and then opens a share chooser for the copied file.
 */
class ShareClickListener implements View.OnClickListener {

    final AppListAdapter adapter;
    final int position;

    ShareClickListener(AppListAdapter adapter, int position) {

    	this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(final View view) {

        //extract the apk file and share it
        ApkUtils.extractApk(((AppInfo)adapter.apps.get(position)).getPath(),((AppInfo)adapter.apps.get(position)).getName()+".apk",adapter.context,true);
    }
}
