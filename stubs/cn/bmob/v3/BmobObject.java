package cn.bmob.v3;

/**
 * Stand-in for the Bmob SDK's row base class: the id and creation time every row carries.
 */
public class BmobObject {

    String objectId;
    String createdAt;
}
