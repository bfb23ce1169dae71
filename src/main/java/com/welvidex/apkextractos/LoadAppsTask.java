/*
 * Loads the user app list off the main thread and gives it to the fragment's adapter: onPreExecute
 * shows the fragment's dialog, doInBackground scans the packages, and onPostExecute dismisses the
 * dialog and sets the list.
 */
package com.welvidex.apkextractos;

import android.os.AsyncTask;

import java.util.ArrayList;

class LoadAppsTask extends AsyncTask {

    final AppListFragment fragment;

    LoadAppsTask(AppListFragment fragment) {
        this.fragment=fragment;
    }

    protected ArrayList loadApps(Object... params)
    {
        //get a list of the apps
        return AppListAdapter.loadUserApps(fragment.getActivity());
    }

    protected void displayApps(ArrayList appInfos)
    {
        //dismiss the progress dialog
        fragment.progressDialog.dismiss();

        //display the apps
        fragment.adapter.setApps(appInfos);
    }

    @Override
    protected Object doInBackground(Object... param)
    {
        // Because AsyncTask is used as a raw type, the result is an Object and is cast back to
        // ArrayList in onPostExecute.
        return loadApps(param);
    }

    @Override
    protected void onPostExecute(Object appInfos)
    {
        displayApps((ArrayList)appInfos);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();

        //show the progress dialog
        fragment.progressDialog.show();
    }
}
