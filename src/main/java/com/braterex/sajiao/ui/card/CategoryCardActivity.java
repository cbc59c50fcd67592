/*
 * Shows a swipeable deck of cards for one category, loaded nine at a time from a Bmob query that
 * keeps only records matching the category with isOk true, newest first. onCreate hands the infos
 * list to a CardPagerAdapter on the ViewPager and requests the first batch. Each query callback
 * appends to infos and notifies the adapter, and the first batch also posts a message so the
 * handler can title the first card. onPageSelected retitles the card and asks for the next batch
 * when the user moves forward onto the third-from-last page, until a short batch sets isFinish.
 * The play button streams the current card's voice URL through the Player singleton and shows the
 * indicator until playback completes.
 */
package com.braterex.sajiao.ui.card;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.braterex.sajiao.R;
import com.braterex.sajiao.bean.RenZhiInfo;
import com.braterex.sajiao.imp.OnCompeleteListener;
import com.braterex.sajiao.ui.activity.BaseActivity;
import com.braterex.sajiao.ui.activity.CaiCaiActivity;
import com.braterex.sajiao.utils.AppUtils;
import com.braterex.sajiao.utils.Player;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class CategoryCardActivity extends BaseActivity implements View.OnClickListener ,CompoundButton.OnCheckedChangeListener,ViewPager.OnPageChangeListener {

    private ViewPager mViewPager;

    private CardPagerAdapter mCardAdapter;
    private ShadowTransformer mCardShadowTransformer;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.play_voice)
    ImageButton playVoice;
    @Bind(R.id.caicai)
    TextView caicai;

    @Bind(R.id.avi)
    AVLoadingIndicatorView avi;


    AudioManager mAudioManager;
    /**
     * The default holds only until onCreate replaces it with the "category" intent extra.
     */
    private String  category ="动物";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading("正在加载...");
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        category = getIntent().getStringExtra("category");

        mViewPager = findViewById(R.id.viewPager);
        // infos is initialised with the activity instance, so it is already non-null here even
        // though it is declared further down.
        mCardAdapter = new CardPagerAdapter(infos,this);
        mCardShadowTransformer =  new ShadowTransformer(mViewPager, mCardAdapter);

        mViewPager.setAdapter(mCardAdapter);
        mViewPager.setPageTransformer(true, mCardShadowTransformer);
        mCardShadowTransformer.enableScaling(true);

        // Keeps up to three pages on each side of the current one alive, which the shadow and
        // scaling transformer works across.
        mViewPager.setOffscreenPageLimit(3);

        mViewPager.addOnPageChangeListener(this);

        getRenZhiInfos(0);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
    }

    @Override
    public int getContentViewRes() {
        return R.layout.activity_main_temp;
    }



    /**
     * Multiplies by the screen density, for example 8 dp at density 2.0 gives 16.0 pixels.
     */
    public static float dpToPixels(int dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


    }

    private ArrayList<RenZhiInfo> infos  = new ArrayList<>();
    /**
     * skip is the number of records already loaded, so each call pages through the results in
     * steps of the nine-record limit.
     */
    private void getRenZhiInfos(final int skip) {
        Log.d("CategoryCardActivity","skip:" + skip);
        BmobQuery<RenZhiInfo> query = new BmobQuery<>();
        query.order("-createdAt");
        query.addWhereEqualTo("category",category);
        query.addWhereEqualTo("isOk",true);
        query.setLimit(9);
        query.setSkip(skip);

        query.findObjects(new FindListener<RenZhiInfo>() {
            @Override
            public void done(List<RenZhiInfo> list, BmobException e) {
                // This runs on every callback, retries included, so the loading dialog closes
                // after the first reply.
                hideLoading();
                if(e == null){

                    // Only the first batch triggers the handler, because no page selection gives
                    // the first card a title.
                    if(skip == 0){
                        handler.sendEmptyMessage(1);
                    }

                    // A batch shorter than the limit means the category is used up, for example 4
                    // records stop all further loading.
                    if(list.size() < 9){
                        isFinish = true;
                    }
                    infos.addAll(list);
                    mCardAdapter.notifyDataSetChanged();

                }else{
                    // Timeout errors are only logged. Any other error repeats the same skip at
                    // once and shows the network toast on the 1st, 11th, 21st failure and so on.
                    if(!TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("timeout")){
                        Log.d("CategoryCardActivity",e.getMessage());
                    }else{
                        countNetwork++;
                        Log.d("CategoryCardActivity","countNetwork:" + countNetwork);
                        getRenZhiInfos(skip);
                        if(countNetwork % 10 == 1)
                            toast("请检查网络~~~");
                    }
                }
            }
        });

    }

    /**
     * prePosition keeps the last selected page so that onPageSelected only loads more when the
     * user moves forward.
     */
    private int prePosition = 111110;
    private boolean isFinish = false;
    private int currentPosition = 0;
    private int countNetwork =0;
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        name.setText(infos.get(position).getName());
        name.setTextColor(getResources().getColor(AppUtils.getRandomFontColor()));
        name.setBackgroundResource(AppUtils.getRandomTitleBGColor());
        // With a count of 9, moving forward from page 5 to page 6 calls getRenZhiInfos(9).
        // isFinish blocks the call after a short batch.
        if(position > prePosition && position == mCardAdapter.getCount() - 3 && !isFinish){
           getRenZhiInfos(mCardAdapter.getCount());
            Log.d("CategoryCardActivity","loading....");
        }
        prePosition = position;
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    @OnClick({R.id.play_voice,R.id.caicai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play_voice:
                Player player = Player.getInstance();
                // The size check covers an empty list, where currentPosition is still 0, and cards
                // that have no voice file.
                if (infos.size() > currentPosition && infos.get(currentPosition).getNameVoicePath() != null){
                    int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    int current =  mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    Log.d("CategoryCardActivity","max:" + max);
                    Log.d("CategoryCardActivity","current:" + current);
                    // Integer division halves the maximum, for example max 15 gives 7, so a volume
                    // of 6 warns but still plays.
                    if (current < max/2){
                       Toast.makeText(this,"声音太小,可能听不见哦",Toast.LENGTH_SHORT).show();
                    }
                    player.playUrl(infos.get(currentPosition).getNameVoicePath().getUrl());
                    playPlayerAnimation();
                    // The completion listener hides the indicator that was shown just above.
                    player.setOnCompelete(new OnCompeleteListener() {
                        @Override
                        public void onCompelete() {
                            stopPlayerAnimation();
                        }
                    });
                }

                Log.d("CategoryCardActivity", "start play");
                break;
            case  R.id.caicai:
                Intent intent = new Intent(this,CaiCaiActivity.class);
                startActivity(intent);
                break;
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared player so that audio does not outlive the screen.
        Player.getInstance().stop();
    }


    /**
     * It ignores msg.what and always titles card 0, and it is only posted after the first batch.
     */
    Handler handler  = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The first page may be empty when the category has no entries
            if (infos.isEmpty()) {
                return;
            }
            name.setText(infos.get(0).getName());
            name.setTextColor(getResources().getColor(AppUtils.getRandomFontColor()));
            name.setBackgroundResource(AppUtils.getRandomTitleBGColor());
        }
    };

    /**
     * 播放动画
     */
    void playPlayerAnimation(){
        avi.setVisibility(View.VISIBLE);
        avi.smoothToShow();
    }

    /**
     * 停止动画
     */
    void stopPlayerAnimation(){
        avi.setVisibility(View.INVISIBLE);
        avi.smoothToHide();
    }
}
