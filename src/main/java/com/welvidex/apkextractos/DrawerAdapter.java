/*
 * Renders each navigation drawer row from a DrawerItem by inflating list_left and filling in its
 * text and icon.
 */
package com.welvidex.apkextractos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class DrawerAdapter extends ArrayAdapter {
    private ArrayList items;


    public DrawerAdapter(Context context, int textViewResourceId,
                         ArrayList items) {
        super(context, textViewResourceId, items);
        // The superclass gets the same list and counts it, so positions here match getCount.
        this.items = items;


    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A recycled row is reused as it is; only a missing row is inflated.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.list_left, null);

        }
        TextView tt = (TextView) v.findViewById(R.id.textView);

        ImageView iv = (ImageView) v.findViewById(R.id.imageView);
        tt.setText(((DrawerItem) items.get(position)).getTitle());
        // getIconId holds a drawable resource id, which is loaded again on every bind.
        iv.setImageDrawable(getContext().getResources().getDrawable(((DrawerItem) items.get(position)).getIconId()));
        return v;
    }
}
