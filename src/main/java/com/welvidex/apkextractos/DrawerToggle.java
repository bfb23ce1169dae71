/*
 * A drawer toggle that shows an arrow as the toolbar's navigation icon while the drawer is open
 * and the drawer icon while it is closed. On each change it also asks the activity to rebuild its
 * options menu. The constructor takes two toolbar parameters: the superclass gets the first and
 * the icon swap uses the last, and MainActivity passes the same toolbar for both.
 */
package com.welvidex.apkextractos;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {

    final MainActivity activity;
    final Toolbar toolbar;

    DrawerToggle(MainActivity mainActivity,Activity activity,  DrawerLayout drawerLayout, Toolbar toolbar, int openResource,int closeResource, Toolbar toolbar1) {
        super(activity, drawerLayout, toolbar, openResource, closeResource);
        this.activity =mainActivity;
        this.toolbar = toolbar1;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        activity.invalidateOptionsMenu();
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        // syncState() runs after the icon change.
        syncState();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        super.onDrawerSlide(drawerView, slideOffset);
    }

    @Override
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        activity.invalidateOptionsMenu();
        toolbar.setNavigationIcon(R.drawable.ic_drawer);
        syncState();
    }
}
