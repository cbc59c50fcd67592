/*
 * Shows one CardView page per RenZhiInfo entry in a ViewPager, inflating each card in
 * instantiateItem and removing it in destroyItem. Cards that are currently live are kept in mViews
 * by position, so getCardViewAt can reach them. Each card's picture is downloaded on its own
 * worker thread and handed back to the ImageView through post. The base elevation is 2dp converted
 * to pixels, and the maximum elevation is that value times MAX_ELEVATION_FACTOR.
 */
package com.braterex.sajiao.ui.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bmob.v3.datatype.BmobFile;

import com.braterex.sajiao.R;
import com.braterex.sajiao.bean.RenZhiInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * One card per entry of the list it shares with CategoryCardActivity, each showing the entry's
 * picture, which is fetched off the main thread.
 */
public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    private final List<RenZhiInfo> mData;
    private final Context mContext;
    /**
     * Holds a card only between its instantiateItem and destroyItem calls, keyed by adapter
     * position.
     */
    private final SparseArray<CardView> mViews = new SparseArray<>();
    private final float mBaseElevation;

    public CardPagerAdapter(List<RenZhiInfo> data, Context context) {
        mData = data;
        mContext = context;
        mBaseElevation = CategoryCardActivity.dpToPixels(2, context);
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Returns null for a position whose card is not instantiated or has already been
        // destroyed.
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the card itself as the page key, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The card is inflated without attaching so it takes the container's layout params, and it
        // is added explicitly just below.
        CardView cardView = (CardView) LayoutInflater.from(mContext).inflate(R.layout.adapter_card, container, false);
        cardView.setCardElevation(mBaseElevation);
        cardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
        container.addView(cardView);
        mViews.put(position, cardView);
        BmobFile picture = mData.get(position).getPicture();
        // Entries without a picture keep whatever the layout's ImageView shows.
        if (picture != null) {
            loadPicture(cardView.findViewById(R.id.picture), picture.getUrl());
        }
        return cardView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        mViews.remove(position);
    }

    /**
     * Every call starts a new thread, one per instantiated card that has a picture.
     */
    private void loadPicture(final ImageView imageView, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    // decodeStream returns null for data it cannot decode, and that null is then
                    // set on the view.
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // Views may only be touched on the UI thread, so the bitmap is posted back
                    // rather than set from this worker.
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException e) {
                    // A failed download is only logged at debug level, and the card stays as
                    // inflated.
                    Log.d("CardPagerAdapter", "can't load " + url, e);
                }
            }
        }).start();
    }
}
