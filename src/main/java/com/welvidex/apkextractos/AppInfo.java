package com.welvidex.apkextractos;

import android.graphics.drawable.Drawable;

/**
 * Ordering compares names ignoring case, so apps with names that differ only in case compare as
 * equal.
 */
public class AppInfo implements Comparable
{

    //the name of the app
    private String name;

    //the application package name
    private String packageName;

    //the path to the .apk file
    private String path;

    //the size of the .apk file in bytes
    private long size;
    //the icon of the application
    private Drawable icon;
    private String formatDecimal(float number)
    {
        return String.format("%.2f", number);
    }
    public int compareNames(AppInfo app2)
    {
        return this.name.compareToIgnoreCase(app2.name);
    }
    public String getName()
    {
        return name;
    }
    public void setSize(long size)
    {
        this.size=size;
    }
    public void setIcon(Drawable icon)
    {
        this.icon  =icon;
    }
    public void setName(String name)
    {
        this.name=name;
    }
    public Drawable getIcon()
    {
        return  icon;
    }
    public void setPath(String path)
    {
        this.path=path;
    }
    public String getPath()
    {
        return path;
    }
    public void setPackageName(String packageName)
    {
        this.packageName=packageName;
    }
    @Override
    public int compareTo(Object o) {

        return compareNames((AppInfo)o);

    }
    /**
     * Each branch divides in float, so fractions are kept to two decimals: 1536 bytes shows
     * "1.50 KB". A size of 0 gives "0 bytes".
     */
    public String getSizeText()
    {
        String appSize="";
        if (size < 1024) {
            appSize = size + " bytes";
        } else if ( size/1024 < 1024) {
            float kb = size/1024f;
            appSize = formatDecimal(kb) + " KB";
        } else if ( (size/1024)/1024 < 1024) {
            float mb = size/1024f;
            mb = mb/1024;
            appSize = formatDecimal(mb) + " MB";
        } else {
            float gb = size/1024f;
            gb = gb/1024;
            gb = gb/1024;
            appSize = formatDecimal(gb) + " GB";
        }
        return appSize;
    }
    public String getPackageName()
    {
        return packageName;
    }
}
