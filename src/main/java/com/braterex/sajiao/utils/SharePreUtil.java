/*
 * Static getters and setters for app flags, counters and id strings, kept in one SharedPreferences
 * file, "meinv", that is reopened with MODE_MULTI_PROCESS on every call. Each setter writes one
 * key and commits it synchronously. Its getter reads the same key with a fixed default, so the
 * values last across launches and callers need only a Context.
 */
package com.braterex.sajiao.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreUtil {
    /**
     * commit blocks until the value is written. Its success result is ignored.
     */
    public static void setPhoneSetting(boolean phoneSetting,Context context){
        // MODE_MULTI_PROCESS asks the framework to reload the file if another process has changed
        // it.
        SharedPreferences sharedPreferences = context.getSharedPreferences("meinv", Context.MODE_MULTI_PROCESS );
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("PhoneSetting", phoneSetting);
        editor.commit();
    }

    public static boolean isPhoneSetting(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("meinv", Context.MODE_MULTI_PROCESS );
        // Returns true when the flag has never been stored.
        return sharedPreferences.getBoolean("PhoneSetting", true);
    }

    /**
     * Stored under the key "setHaoping", which is the key isHaoping reads.
     */
    public static void setHaoping(boolean ok,Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("meinv", Context.MODE_MULTI_PROCESS );
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("setHaoping", ok);
        editor.commit();
    }

    public static boolean isHaoping(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("meinv", Context.MODE_MULTI_PROCESS );
        // Defaults to true, the same as the phone setting flag.
        return sharedPreferences.getBoolean("setHaoping", true);
    }

    /**
     * A plain int counter. Callers must read, change and write it back themselves.
     */
    public static void setHaopingTimes(int times,Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("meinv", Context.MODE_MULTI_PROCESS );
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("setHaopingTimes", times);
        editor.commit();
    }

    public static int getHaopingTimes(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("meinv", Context.MODE_MULTI_PROCESS );
        // Returns 0 if no count has been stored.
        return sharedPreferences.getInt("setHaopingTimes", 0);
    }

    public static void setCurrentPosition(int currentPosition,Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("meinv", Context.MODE_MULTI_PROCESS );
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("CurrentPosition", currentPosition);
        editor.commit();
    }

    public static int getCurrentPosition(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("meinv", Context.MODE_MULTI_PROCESS );
        // Returns 0 until a position is saved.
        return sharedPreferences.getInt("CurrentPosition", 0);
    }

    /**
     * Stored under "setCurrentJifeng"; getCurrentJifeng reads it back and returns 0 if unset.
     */
    public static  void setCurrentJifeng(int currentJifeng,Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("meinv", Context.MODE_MULTI_PROCESS );
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("setCurrentJifeng",currentJifeng);
        editor.commit();
    }

    public static int getCurrentJifeng(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("meinv", Context.MODE_MULTI_PROCESS );
        return sharedPreferences.getInt("setCurrentJifeng", 0);
    }

    public static void setAdsVisible(boolean adsVisible,Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("meinv", Context.MODE_MULTI_PROCESS );
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("setAdsVisible", adsVisible);
        editor.commit();
    }

    public static boolean isAdsVisible(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("meinv", Context.MODE_MULTI_PROCESS );
        // Defaults to false, so this flag stays off until it is set to true.
        return sharedPreferences.getBoolean("setAdsVisible", false);
    }

    public static void setDownload(boolean download,Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("meinv", Context.MODE_MULTI_PROCESS );
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("Download", download);
        editor.commit();
    }

    public static boolean isDownload(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("meinv", Context.MODE_MULTI_PROCESS );
        // Defaults to false until setDownload(true) is called.
        return sharedPreferences.getBoolean("Download", false);
    }

    /**
     * The id strings are stored under keys named after their getters. Each getter returns an empty
     * string when nothing was stored.
     */
    public static String getAppID(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("meinv", Context.MODE_MULTI_PROCESS );
        return sharedPreferences.getString("getAppID","");
    }

    /**
     * Writes under "getAppID" so that getAppID finds the value.
     */
    public static void setAppID(String appID,Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("meinv", Context.MODE_MULTI_PROCESS );
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("getAppID",appID);
        editor.commit();
    }

    public static String getShanpingID(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("meinv", Context.MODE_MULTI_PROCESS );
        return sharedPreferences.getString("getShanpingID","");
    }

    /**
     * Writes under "getShanpingID", the key its getter reads.
     */
    public static void setShanpingID(String shanpingID,Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("meinv", Context.MODE_MULTI_PROCESS );
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("getShanpingID",shanpingID);
        editor.commit();
    }

    public static String getBannerID(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("meinv", Context.MODE_MULTI_PROCESS );
        return sharedPreferences.getString("getBannerID","");
    }

    /**
     * Writes under "getBannerID", the key its getter reads.
     */
    public static void setBannerID(String bannerID,Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("meinv", Context.MODE_MULTI_PROCESS );
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("getBannerID",bannerID);
        editor.commit();
    }
}
