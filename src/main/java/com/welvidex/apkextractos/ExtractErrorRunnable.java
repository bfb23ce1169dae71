/*
 * Posted to the main thread when the copy fails with an I/O error; it closes the progress dialog
 * and shows a short failure toast.
 */
package com.welvidex.apkextractos;

import android.widget.Toast;

class ExtractErrorRunnable implements Runnable{

    final ExtractRunnable task;
    ExtractErrorRunnable(ExtractRunnable task) {

        this.task=task;}
    @Override
    public void run()
    {
        task.progressDialog.dismiss();
        Toast.makeText(task.context, "Unable to extract APK  ",		Toast.LENGTH_SHORT).show();
    }

}
