package com.braterex.sajiao;

import android.app.Application;

import cn.bmob.v3.Bmob;

/**
 * Connects the app to its backend before any screen queries it.
 */
public class SajiaoApplication extends Application {

    private static final String BMOB_APP_ID = "sajiao";

    @Override
    public void onCreate() {
        super.onCreate();
        Bmob.initialize(this, BMOB_APP_ID);
    }
}
