/*
 * Runs a three-page onboarding pager whose indicator dots and button label follow the selected
 * page, and moves on to MainTabActivity when that button is tapped. While the pages are shown, it
 * asks for phone-state and storage permissions through HiPermission and fetches one Ads record
 * from Bmob. When that record is marked visible, its ad ids are written to SharePreUtil, where
 * MainTabActivity later reads them to decide whether to show a splash ad. Page views are inflated
 * once in onCreate and shared with the inner adapter through viewList.
 */
package com.braterex.sajiao.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.braterex.sajiao.R;
import com.braterex.sajiao.bean.Ads;
import com.braterex.sajiao.utils.SharePreUtil;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

public class GuideActivity extends Activity {

    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.guide_all)
    LinearLayout guideAll;
    @Bind(R.id.tiaoguo)
    TextView guideTiaoguo;

    /**
     * Holds the three inflated pages in page order; GuideAdapter counts and serves pages from this
     * list, so its size is the page count.
     */
    private List<View> viewList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);

        SharePreUtil.setPhoneSetting(false, this);

        LayoutInflater inflater = getLayoutInflater();
        // Pages are inflated with no parent so the pager can attach and detach them itself in
        // instantiateItem and destroyItem.
        viewList = new ArrayList<>();
        viewList.add(inflater.inflate(R.layout.adapter_guide_01, null));
        viewList.add(inflater.inflate(R.layout.adapter_guide_02, null));
        viewList.add(inflater.inflate(R.layout.adapter_guide_03, null));

        // Marks the first page before any listener exists, so the indicator is right before any
        // page change is reported.
        showSelect(0);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewpager.setAdapter(new GuideAdapter());

        guideTiaoguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same handler serves the skip label and the last-page label; finish takes the
                // guide off the back stack.
                Intent intent = new Intent(GuideActivity.this, MainTabActivity.class);
                startActivity(intent);
                finish();
            }
        });

        showPermission();
        getAdsVisible();

    }

    /**
     * Assumes guideAll has at least three ImageView children, one per page. For position 1, child
     * 1 gets the selected drawable and children 0 and 2 get the unselected one. Index 2 is the
     * last page, which switches the button text to its finishing label.
     */
    private void showSelect(int position){
        for (int p = 0;p<3;p++){
            if (p==position) {
                ((ImageView) guideAll.getChildAt(p)).setImageResource(R.drawable.guide_select);
            }else {
                ((ImageView) guideAll.getChildAt(p)).setImageResource(R.drawable.guide_unselect);
            }
        }
        if (position == 2) {
            guideTiaoguo.setText("完成");
        }else {
            guideTiaoguo.setText("跳过");
        }
    }

    /**
     * Returns false for every key without calling super, so the Activity's own key handling, back
     * included, is not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return false;
    }

    /**
     * Each page object handed to the pager is the page view itself, which is why isViewFromObject
     * compares by identity.
     */
    class GuideAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

    }


    /**
     * Looks up the Ads record by a fixed objectId. The callback runs later, so a MainTabActivity
     * opened before it returns sees the values stored earlier. Settings are written only when
     * there is no error, at least one row, and the first row is visible; otherwise nothing is
     * changed, the visible flag included.
     */
    void getAdsVisible( ){

        BmobQuery<Ads> adsQuery = new BmobQuery<>();
        adsQuery.addWhereEqualTo("objectId", "NH5w222Q");
        adsQuery.findObjects(new FindListener<Ads>() {
            @Override
            public void done(List<Ads> list, BmobException e) {
                if (e==null){
                    if (list != null && list.size() >=1){
                        Ads adsinfo = list.get(0);
                        if (adsinfo.isVisible()) {
                            Log.d("GuideActivity","ads from network visible");
                            SharePreUtil.setAdsVisible(true,GuideActivity.this);
                            SharePreUtil.setAppID(adsinfo.getAppID(),GuideActivity.this);
                            SharePreUtil.setShanpingID(adsinfo.getShanpingID(),GuideActivity.this);
                            SharePreUtil.setBannerID(adsinfo.getBannerID(),GuideActivity.this);
                            Log.d("ads","appid:"+adsinfo.getAppID()+",bannerid:"+adsinfo.getBannerID()+",shanpingID:"+adsinfo.getShanpingID());
                        }
                    }
                }
            }
        });
    }

    /**
     * Results are only logged; neither a grant nor a denial changes what the guide does next.
     */
    private void showPermission() {
        List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
        permissionItems.add(new PermissionItem(Manifest.permission.READ_PHONE_STATE, "电话权限", R.drawable.permission_ic_phone));
        permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储权限", R.drawable.permission_ic_storage));
        HiPermission.create(this)
                .permissions(permissionItems)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                        Log.d("GuideActivity", "onClose");
                    }
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onDeny(String permission, int position) {
                        Log.d("GuideActivity", "onDeny");
                    }

                    @Override
                    public void onGuarantee(String permission, int position) {
                        Log.d("GuideActivity", "onGuarantee");
                    }
                });
    }
}
