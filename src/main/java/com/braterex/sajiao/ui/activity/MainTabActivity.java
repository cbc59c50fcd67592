/*
 * Shows the category menu with looping background music and, when stored settings allow, a splash
 * ad. Each tile starts CategoryCardActivity with a category name extra. Music keeps going because
 * a fresh MediaPlayer is created whenever the old one completes. Playback is stopped in onStop and
 * restarted in onResume, and the music button turns it off or on; isPause and isPlay decide which
 * of these paths may restart it.
 */
package com.braterex.sajiao.ui.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.braterex.sajiao.R;
import com.braterex.sajiao.ui.card.CategoryCardActivity;
import com.braterex.sajiao.utils.SharePreUtil;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class MainTabActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, SplashADListener {

    @Bind(R.id.renwu)
    RelativeLayout renwu;
    @Bind(R.id.zhiwu)
    RelativeLayout zhiwu;
    @Bind(R.id.dongwu)
    RelativeLayout dongwu;
    @Bind(R.id.jiaotonggongju)
    RelativeLayout jiaotonggongju;
    @Bind(R.id.shuiguo)
    RelativeLayout shuiguo;
    @Bind(R.id.shucai)
    RelativeLayout shucai;
    @Bind(R.id.xingzhuang)
    RelativeLayout xingzhuang;
    @Bind(R.id.music)
    ImageButton musicBt;
    @Bind(R.id.ads_all)
    RelativeLayout adsAll;

    /**
     * Replaced rather than reused after a stop or completion, since a stopped MediaPlayer would
     * need preparing again before it could play.
     */
    private MediaPlayer player;
    /**
     * isPause is true while the screen is stopped; isPlay is false after the user turns music off.
     */
    private boolean isPause = true;
    private boolean isPlay = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        player = MediaPlayer.create(this, R.raw.main_bg_music);
        player.start();
        // Clearing isPause here keeps the first onResume from recreating the player that just
        // started.
        isPause = false;
        player.setOnCompletionListener(this);

        musicBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlay){
                    player.stop();
                    isPlay = false;
                    musicBt.setImageResource(R.mipmap.non_music);
                }else {
                    musicBt.setImageResource(R.mipmap.music);
                    // The player was stopped when music was turned off, so it is released and a
                    // new one is built instead of calling start again.
                    player.release();
                    player = MediaPlayer.create(MainTabActivity.this, R.raw.main_bg_music);
                    player.setOnCompletionListener(MainTabActivity.this);
                    player.start();
                    isPlay = true;
                }
            }
        });

        if (SharePreUtil.isAdsVisible(this)) {
            showShanping();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("MainTabActivity","onResume");

        // Example: after onStop with music on, isPause and isPlay are both true, so a new player
        // starts; if the user muted earlier, isPlay is false and nothing plays.
        if (isPause && isPlay) {
            player.release();
            player = MediaPlayer.create(this, R.raw.main_bg_music);
            player.setOnCompletionListener(this);
            player.start();
        }
        isPause = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("MainTabActivity","onStop");
        // Only isPause changes here; isPlay keeps the user's choice for the next onResume.
        isPause = true;
        if (player.isPlaying()) {
            player.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("MainTabActivity","onDestroy");
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
        }
    }

    @Override
    public int getContentViewRes() {
        return R.layout.activity_main_rukou;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        // Skipped while stopped so that music does not resume in the background; onResume restarts
        // it instead.
        if (!isPause) {
            Log.d("MainTabActivity","onCompletion");
            mp.release();
            player = MediaPlayer.create(this, R.raw.main_bg_music);
            player.setOnCompletionListener(this);
            player.start();
        }
    }

    @OnClick({R.id.renwu, R.id.zhiwu, R.id.dongwu, R.id.jiaotonggongju, R.id.shuiguo, R.id.shucai, R.id.xingzhuang})
    public void onClick(View view) {
        // The initial value is replaced for every id listed in the annotation.
        String category = "动物";
        switch (view.getId()) {
            case R.id.renwu:
                category = "人物";
                break;
            case R.id.zhiwu:
                category = "海族馆";
                break;
            case R.id.dongwu:
                category = "动物园";
                break;
            case R.id.jiaotonggongju:
                category = "交通工具";
                break;
            case R.id.shuiguo:
                category = "果园飘香";
                break;
            case R.id.shucai:
                category = "蔬菜";
                break;
            case R.id.xingzhuang:

                category = "昆虫物语";
                break;
        }
        Intent intent = new Intent(this, CategoryCardActivity.class);
        intent.putExtra("category",category);
        startActivity(intent);
    }

    private void showShanping( ) {
        // The container is shown before the ad loads and is hidden again in onADDismissed or
        // onNoAD, so a missing ad does not leave it visible.
        adsAll.setVisibility(View.VISIBLE);
        new SplashAD(this,adsAll , SharePreUtil.getAppID(this), SharePreUtil.getShanpingID(this), this);

    }


    @Override
    public void onADPresent() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADDismissed() {
        adsAll.setVisibility(View.GONE);
    }

    @Override
    public void onNoAD(AdError adError) {
        adsAll.setVisibility(View.GONE);
        Log.d("MainTabActivity",adError.getErrorMsg());

    }

    @Override
    public void onADTick(long l) {

    }
}
