/*
 * Static helpers shared by the screens: they describe the device and app version for the
 * issue-report email, hold the folder that extracted APKs go to, and start an APK copy on a
 * background thread behind a modal progress dialog.
 */
package com.welvidex.apkextractos;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class ApkUtils {

    /**
     * Set once when the class loads; the storage path already ends with a slash, so the result has
     * two slashes before the folder name, which java.io.File collapses.
     */
    static String outputDir = StoragePaths.getStorageDir()+"/ApkExtractor_AFR";
    public static String getSdkInfo() {
		return "Android SDK: " + Build.VERSION.SDK_INT + " ("
				+ Build.VERSION.RELEASE + ")";
	}
	public static String getAppVersion(Context context) {
		String version = "unknown";
		try {
			PackageInfo pInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			version = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {

		}
		return version;
	}
	/**
	 * Returns at once; ExtractRunnable takes the dialog and dismisses it on the main thread when
	 * the copy ends, and name becomes the file name inside outputDir.
	 */
	public static void extractApk(String path,String name,Context context,boolean share)
	{
        ProgressDialog progressDialog = ProgressDialog.show(context, "",	"Extracting Please wait...", true);
        progressDialog.show();
        ExtractRunnable extractRunnable=new ExtractRunnable(path,name,share,progressDialog,context);
        Thread extract=new Thread(extractRunnable);
        extract.start();

	}
	public static String getDeviceModel() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		// Skips repeating the maker when the model already starts with it, so maker X with model
		// X-100 gives just X-100.
		if (model.startsWith(manufacturer)) {
			return model;
		} else {
			if(manufacturer.equalsIgnoreCase("HTC")){
				return "HTC "+model;
			}else{
			return manufacturer + " " + model;
			}
		}
	}
    
}
