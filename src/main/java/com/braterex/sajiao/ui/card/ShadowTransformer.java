package com.braterex.sajiao.ui.card;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

/**
 * Raises, and with scaling enabled enlarges, the card coming to the centre of the pager as it
 * scrolls, and lowers the card leaving it.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private static final float SCALE = 0.1f;

    private final ViewPager mViewPager;
    private final CardAdapter mAdapter;
    private boolean mScalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        mViewPager = viewPager;
        mAdapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    public void enableScaling(boolean enable) {
        mScalingEnabled = enable;
        shape(mAdapter.getCardViewAt(mViewPager.getCurrentItem()), 1);
    }

    /**
     * position is the left one of the two cards on screen, and positionOffset how far the right one
     * has come towards the centre.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        shape(mAdapter.getCardViewAt(position), 1 - positionOffset);
        if (position + 1 < mAdapter.getCount()) {
            shape(mAdapter.getCardViewAt(position + 1), positionOffset);
        }
    }

    /**
     * centred runs from 0 for a card beside the centre to 1 for the centred card.
     */
    private void shape(CardView cardView, float centred) {
        if (cardView == null) {
            return;
        }
        float scale = mScalingEnabled ? 1 + SCALE * centred : 1;
        cardView.setScaleX(scale);
        cardView.setScaleY(scale);
        float base = mAdapter.getBaseElevation();
        cardView.setCardElevation(base + base * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * centred);
    }

    @Override
    public void transformPage(View page, float position) {
        // The cards are shaped in onPageScrolled, where the adapter's card at each position is known.
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
