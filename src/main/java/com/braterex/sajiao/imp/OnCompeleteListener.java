package com.braterex.sajiao.imp;

/**
 * Told when playback has completed.
 */
public interface OnCompeleteListener {

    void onCompelete();
}
