package com.welvidex.apkextractos;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * The launcher: shows the app's name, then LaunchMainRunnable hands over to MainActivity.
 */
public class Splash extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        new Handler().postDelayed(new LaunchMainRunnable(this), 1500);
    }
}
