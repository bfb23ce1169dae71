/*
 * Shows the installed non-system apps in a list and acts on them: a tap copies the app's APK to
 * the output folder, and a long press vibrates and opens a dialog of options. The list view is
 * built in code and its adapter starts empty. LoadAppsTask fills the adapter from a background
 * thread and dismisses the loading dialog created here, so both fields must be set before that
 * task runs.
 */
package com.welvidex.apkextractos;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

public class AppListFragment extends Fragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener
{

    private ListView listView;
    AppListAdapter adapter;
    ProgressDialog progressDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        // Shown at once; LoadAppsTask shows it again in onPreExecute and dismisses it once loading
        // ends.
        progressDialog = ProgressDialog.show(getActivity(), "", "Loading Please wait...", true);
        listView = new ListView(getActivity());
        listView.setDividerHeight(0);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        listView.setFocusable(true);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setDrawSelectorOnTop(true);
        adapter = new AppListAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setEmptyView(new ProgressBar(getActivity()));
        // Started last so that the adapter and dialog it uses already exist.
        new LoadAppsTask(this).execute();
        return listView;
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppInfo appInfo=(AppInfo)adapter.getItem(position);
        // share is false, so a successful copy ends with a toast giving the saved path rather than
        // a share chooser.
        ApkUtils.extractApk(appInfo.getPath(),appInfo.getName()+".apk",getActivity(),false);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(150);
        String[] more = { "Uninstall", "App Info" ,"Clear Data"};
        AppInfo appInfo=(AppInfo)adapter.getItem(position);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View optionsView = getActivity().getLayoutInflater().inflate(R.layout.layout_more_option,null);
        builder.setView(optionsView);
        ListView listMore=(ListView)optionsView.findViewById(R.id.list_more_option);
        listMore.setAdapter(new OptionsAdapter(this,getActivity(),	android.R.layout.simple_list_item_1,more));
        // The dialog is created before the listener is attached so that the listener can hold it.
        final AlertDialog dialog = builder.create();

        listMore.setOnItemClickListener(new MoreOptionClickListener(this, dialog,appInfo));
        dialog.show();
        return true;
    }

}
