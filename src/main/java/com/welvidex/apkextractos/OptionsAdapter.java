/*
 * Shows the long-press options as plain text rows, using ArrayAdapter's default row building and
 * then setting the text color to black from resources.
 */
package com.welvidex.apkextractos;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class OptionsAdapter extends ArrayAdapter {

    final AppListFragment fragment;

    OptionsAdapter(AppListFragment fragment, Context context, int textViewResourceId, String[] objects) {
        super(context, textViewResourceId, objects);
        this.fragment=fragment;
    }

    @Override
        public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because simple_list_item_1 is a single TextView.
        View view = super.getView(position, convertView, parent);
        ((TextView) view).setTextColor(fragment.getActivity().getResources().getColor(R.color.black));
            return view;
        }
    }
