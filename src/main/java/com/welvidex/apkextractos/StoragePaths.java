/*
 * Returns the external storage root with a trailing slash, ready for appending paths.
 */
package com.welvidex.apkextractos;

import android.os.Environment;

public class StoragePaths {
    public static String getStorageDir() {

       return Environment.getExternalStorageDirectory().getPath()+"/";

    }
}
