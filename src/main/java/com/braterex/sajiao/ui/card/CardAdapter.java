/*
 * Lets callers read a card collection's size, its base elevation and the CardView at each
 * position.
 */
package com.braterex.sajiao.ui.card;

import android.support.v7.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
