/*
 * Opens MainActivity from the splash screen and finishes the splash, so Back does not return to
 * it.
 */
package com.welvidex.apkextractos;

import android.content.Intent;

class LaunchMainRunnable implements Runnable{

    final Splash splash;
    LaunchMainRunnable(Splash splash) {
        this.splash=splash;}
    @Override
    public void run()
    {
        //start the main activity
        splash.startActivity(new Intent(splash, MainActivity.class));
        splash.finish();
    }

}
