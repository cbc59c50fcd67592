package com.braterex.sajiao.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

/**
 * One card: a named thing of a category, with its picture and the voice that says its name. Only
 * approved (isOk) entries are shown.
 */
public class RenZhiInfo extends BmobObject {

    private String name;
    private String category;
    private Boolean isOk;
    private BmobFile picture;
    private BmobFile nameVoicePath;

    public String getName() {
        return name;
    }

    public BmobFile getPicture() {
        return picture;
    }

    public BmobFile getNameVoicePath() {
        return nameVoicePath;
    }
}
