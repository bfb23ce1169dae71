/*
 * Runs on the main thread after a successful copy: when share is set it offers the copied file to
 * other apps through a chooser, and otherwise it shows the saved path in a toast.
 */
package com.welvidex.apkextractos;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

class ExtractSuccessRunnable implements Runnable {

    final ExtractRunnable task;

    ExtractSuccessRunnable(ExtractRunnable task) {

        this.task=task;
    }

    @Override
    public void run()
    {
        if (task.share) {
            // Rebuilds the same path, from outputDir and name, that ExtractRunnable wrote to.
            File shareFile = new File(ApkUtils.outputDir + "/"+task.name);
            if (shareFile.exists()) {
                task.progressDialog.dismiss();
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                // The extra is the copied file's own file:// URI.
                share.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(shareFile));
                // The APK MIME type lets apps that accept package archives appear in the chooser.
                share.setType("application/vnd.android.package-archive");
                task.context.startActivity(Intent.createChooser(share, "Share Via"));
            }
        } else {
            task.progressDialog.dismiss();
            Toast.makeText(task.context, "Apk Extracted to path "	+ ApkUtils.outputDir+ "/" + task.name,Toast.LENGTH_SHORT).show();
        }
    }

}
