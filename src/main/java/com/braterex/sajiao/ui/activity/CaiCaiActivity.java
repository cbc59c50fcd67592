/*
 * Shows the activity_caicai layout, which BaseActivity sets and binds, and closes itself when its
 * back view is tapped.
 */
package com.braterex.sajiao.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.braterex.sajiao.R;

/**
 * The guessing screen opened from the cards.
 */
public class CaiCaiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookup has to follow super.onCreate, because the content view that holds the back
        // view only exists once BaseActivity has set it.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getContentViewRes() {
        return R.layout.activity_caicai;
    }
}
