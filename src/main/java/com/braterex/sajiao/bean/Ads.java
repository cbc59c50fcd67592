package com.braterex.sajiao.bean;

import cn.bmob.v3.BmobObject;

/**
 * Ads settings row: whether the splash ad is shown, and the ad service's IDs.
 */
public class Ads extends BmobObject {

    private boolean visible;
    private String appID;
    private String shanpingID;
    private String bannerID;

    public boolean isVisible() {
        return visible;
    }

    public String getAppID() {
        return appID;
    }

    public String getShanpingID() {
        return shanpingID;
    }

    public String getBannerID() {
        return bannerID;
    }
}
