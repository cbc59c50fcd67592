package com.braterex.sajiao;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part in tests: media info for every MediaPlayer source, and taps that let the main
 * looper run as a device would between two taps.
 */
public class Host {

    public static void mediaOfMillis(int duration) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(duration, 0));
    }

    public static void tap(View view) {
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }
}
