package com.qq.e.comm.util;

/**
 * Stand-in for the ad service's error.
 */
public class AdError {

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        // Unlike the ad SDK's AdError, the message here starts with the code.
        return errorCode + ": " + errorMsg;
    }
}
