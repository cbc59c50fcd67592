/*
 * Plays one voice at a time. playUrl resets the single player, points it at the URL and prepares
 * it without blocking, and onPrepared starts it once buffering is done. When playback ends, the
 * one registered OnCompeleteListener is told. stop only acts while something is playing.
 */
package com.braterex.sajiao.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.braterex.sajiao.imp.OnCompeleteListener;

import java.io.IOException;

/**
 * One shared MediaPlayer for the cards' voices: a new URL stops what plays and starts once it is
 * prepared.
 */
public class Player implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    /**
     * Created by the first getInstance and kept from then on, so all callers share one MediaPlayer
     * and one completion listener.
     */
    private static Player instance;

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private OnCompeleteListener onCompeleteListener;

    private Player() {
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
    }

    public static Player getInstance() {
        if (instance == null) {
            instance = new Player();
        }
        return instance;
    }

    public void playUrl(String url) {
        try {
            // setDataSource is only accepted in MediaPlayer's idle state. reset brings the player
            // back there from any state, including mid-playback, so a new URL cuts off the current
            // voice.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            // prepareAsync returns at once; playback starts later, in onPrepared.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // A bad source is only logged, and the player is left reset and silent.
            Log.d("Player", "can't play " + url, e);
        }
    }

    /**
     * A later call replaces the earlier listener; passing null stops completion callbacks.
     */
    public void setOnCompelete(OnCompeleteListener listener) {
        onCompeleteListener = listener;
    }

    public void stop() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (onCompeleteListener != null) {
            onCompeleteListener.onCompelete();
        }
    }
}
