package cn.bmob.v3.datatype;

/**
 * Stand-in for the Bmob SDK's file column: where the file can be fetched.
 */
public class BmobFile {

    private String url;

    public String getUrl() {
        return url;
    }
}
