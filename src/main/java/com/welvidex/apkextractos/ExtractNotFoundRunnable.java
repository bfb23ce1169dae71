/*
 * Posted to the main thread when the source APK or the target file cannot be opened; it closes the
 * dialog and shows the same failure toast.
 */
package com.welvidex.apkextractos;

import android.widget.Toast;

class ExtractNotFoundRunnable implements Runnable{

    final ExtractRunnable task;
    ExtractNotFoundRunnable(ExtractRunnable task) {

        this.task=task;}
    @Override
    public void run()
    {
        task.progressDialog.dismiss();
        Toast.makeText(task.context, "Unable to extract APK  ",		Toast.LENGTH_SHORT).show();
    }


}
