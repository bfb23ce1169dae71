package com.welvidex.apkextractos;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Swaps the toolbar icon to an arrow when the drawer opens and back to the drawer icon when it
 * closes, then refreshes the options menu.
 */
class DrawerToggle extends android.support.v7.app.e {

    final MainActivity activity;
    final Toolbar toolbar;

    DrawerToggle(MainActivity mainActivity,Activity activity,  DrawerLayout drawerLayout, Toolbar toolbar, int openResource,int closeResource, Toolbar toolbar1) {
        super(activity, drawerLayout, toolbar, openResource, closeResource);
        this.activity =mainActivity;
        this.toolbar = toolbar1;
    }

    @Override
    public void a(View drawerView) {
        super.a(drawerView);
        activity.invalidateOptionsMenu();
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        // a() runs after the icon change.
        a();
    }

    @Override
    public void a(View drawerView, float slideOffset) {
        super.a(drawerView, slideOffset);
    }

    @Override
    public void b(View view) {
        super.b(view);
        activity.invalidateOptionsMenu();
        toolbar.setNavigationIcon(R.drawable.ic_drawer);
        a();
    }
}
