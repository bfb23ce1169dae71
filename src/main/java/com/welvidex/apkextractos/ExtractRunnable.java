/*
 * Copies one installed APK into the shared output folder on a worker thread, then hands the result
 * back to the main thread. Success, a file that cannot be opened and any other I/O error each post
 * a different runnable through a main-looper Handler. Those runnables read this object's fields,
 * so all the fields are final and set once in the constructor.
 */
package com.welvidex.apkextractos;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class ExtractRunnable implements Runnable {

    final String path;
    final String name;
    final boolean share;
    final ProgressDialog progressDialog;
    final Context context;

    ExtractRunnable(String path, String name, boolean share, ProgressDialog progressDialog, Context context){
        this.path=path;
        this.name=name;
        this.share=share;
        this.progressDialog=progressDialog;
        this.context=context;
    }

    @Override
    public void run()
    {
        final File apkFile=new File(path);

        final File apkFolder = new File(ApkUtils.outputDir);
        if (apkFolder != null && !apkFolder.exists()) {
            // mkdir creates only the last folder, and its result is not checked; if the folder is
            // missing, opening the output stream throws FileNotFoundException.
            apkFolder.mkdir();
        }

        InputStream myInput = null;
        OutputStream myOutput = null;
        try {

            //Open the installed apk as the input stream
            myInput = new FileInputStream(apkFile);

            //Open the target file as the output stream
            myOutput = new FileOutputStream(ApkUtils.outputDir + "/"+name);

            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the file, which ends the loop; the output is opened
            // without append, so an existing file with the same name is overwritten.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            //Close the streams
            myInput.close();
            myOutput.flush();
            myOutput.close();

            // Posted only after both streams are closed, so the file is complete when the success
            // runnable shares it or reports it.
            new Handler(Looper.getMainLooper())
                    .post(new ExtractSuccessRunnable(this));


        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            // FileNotFoundException is a subclass of IOException, so it must be caught first to
            // get its own runnable.
            new Handler(Looper.getMainLooper())
                    .post(new ExtractNotFoundRunnable(this));
        } catch (IOException e1) {
            e1.printStackTrace();
            new Handler(Looper.getMainLooper())
                    .post(new ExtractErrorRunnable(this));
        } finally {
            // Closing again after the success path does nothing; on a failure it releases both files.
            try {
                if (myInput != null) myInput.close();
                if (myOutput != null) myOutput.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

    }
}
