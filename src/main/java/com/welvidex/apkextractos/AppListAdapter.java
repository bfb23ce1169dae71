package com.welvidex.apkextractos;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//the adapter class for the app list
public class AppListAdapter extends BaseAdapter implements View.OnTouchListener
{
    /**
     * Stays null until setApps runs; getCount and getItem return 0 and null until then.
     */
    List apps;
    Context context;
    /**
     * NaN until the first ACTION_DOWN, so any swipe test against it is false before a touch
     * starts.
     */
    private float downX = Float.NaN;
    private float downY = Float.NaN;

    public AppListAdapter(final Context context)
    {
        super();
        this.context = context;
    }

    //loads all the user apps packaged in the phone
    public static ArrayList loadUserApps(final Context context)
    {
        //get the package manager
        final PackageManager pm = context.getPackageManager();

        //get all the packages
        final List packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);

        //prepare a variable to hold the final result
        ArrayList appInfoList = new ArrayList();

        //loop throgh all the packages
        for (ApplicationInfo packageInfo : (List<ApplicationInfo>)packages)
        {
            //only take the packages that doesnt indicate a system package
            if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
            {
                final AppInfo appInfo = new AppInfo();

                //set the name of the application
                appInfo.setName(packageInfo.loadLabel(pm).toString().trim());

                //set the icon for the application
                appInfo.setIcon(packageInfo.loadIcon(pm));
                // The extraction source is sourceDir, while the size shown comes from
                // publicSourceDir.
                appInfo.setPath(packageInfo.sourceDir);
                appInfo.setPackageName(packageInfo.packageName);
                File file = new File(packageInfo.publicSourceDir);
                appInfo.setSize(file.length());
                appInfoList.add(appInfo);
            }
        }
        Collections.sort(appInfoList);
        return appInfoList;
    }

    //sets the list of apps to be displayed
    public void setApps(ArrayList appInfoList)
    {
        this.apps = appInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return apps != null ? apps.size() : 0;
    }

    @Override
    public Object getItem(final int i)
    {
        return apps != null ? apps.get(i) : null;
    }

    @Override
    public long getItemId(final int i)
    {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    /**
     * Rows are reused, so the text, icon and share listener are reset on every call; otherwise a
     * recycled row would keep the previous app's data.
     */
    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup)
    {
        //build the up the xml views
        if (view == null)
        {
            final LayoutInflater layoutInflater = (LayoutInflater)
                    this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = layoutInflater.inflate(R.layout.list_app, null, false);
            view.setOnTouchListener(this);

        }

        //get the view references
        final TextView titleView = (TextView)view.findViewById(R.id.tv_title);
        final TextView sizeView = (TextView)view.findViewById(R.id.tv_size);
        final ImageView iconView = (ImageView)view.findViewById(R.id.img_icon);

        //put the data in the views
        titleView.setText(((AppInfo)apps.get(i)).getName());
        sizeView.setText(((AppInfo)apps.get(i)).getSizeText());
        iconView.setImageDrawable(((AppInfo)apps.get(i)).getIcon());
        ImageButton share = (ImageButton)view.findViewById(R.id.img_more);
        // The listener stores the position, not the AppInfo, and reads apps again when clicked.
        share.setOnClickListener(new ShareClickListener(this,i));

        return view;
    }

    /**
     * A release more than 50 pixels left or right of the press runs the row animation and consumes
     * the event, so that gesture is not taken as a tap.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                result = false;
                break;

            case MotionEvent.ACTION_UP:
                //animate the row on a horizontal swipe
                if (event.getX() - downX < -50) {
                    v.startAnimation(AnimationUtils.loadAnimation(context,
                            R.anim.my_anim));
                    result = true;
                } else if (event.getX() - downX > 50) {
                    v.startAnimation(AnimationUtils.loadAnimation(context,
                            R.anim.my_anim));
                    result = true;
                }
                break;
            default:
                // Events other than down and up, such as move, are never consumed.
                return result;
        }
        return result;
    }
}
