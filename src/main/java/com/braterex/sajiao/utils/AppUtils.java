package com.braterex.sajiao.utils;

import com.braterex.sajiao.R;

import java.util.Random;

/**
 * Random colours for a card's title: every font colour stays readable on every background colour.
 */
public class AppUtils {

    private static final Random RANDOM = new Random();
    private static final int[] FONT_COLORS = {R.color.font_red, R.color.font_blue, R.color.font_green, R.color.font_purple};
    private static final int[] TITLE_BG_COLORS = {R.color.bg_yellow, R.color.bg_green, R.color.bg_blue, R.color.bg_pink};

    public static int getRandomFontColor() {
        return FONT_COLORS[RANDOM.nextInt(FONT_COLORS.length)];
    }

    public static int getRandomTitleBGColor() {
        return TITLE_BG_COLORS[RANDOM.nextInt(TITLE_BG_COLORS.length)];
    }
}
