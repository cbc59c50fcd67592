package cn.bmob.v3.exception;

/**
 * Stand-in for the Bmob SDK's error: a code and its message.
 */
public class BmobException extends Exception {

    public BmobException(int code, String message) {
        super(code + ": " + message);
    }
}
