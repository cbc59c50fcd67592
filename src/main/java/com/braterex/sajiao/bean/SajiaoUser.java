package com.braterex.sajiao.bean;

import cn.bmob.v3.BmobUser;

/**
 * The app's user on the backend.
 */
public class SajiaoUser extends BmobUser {
}
