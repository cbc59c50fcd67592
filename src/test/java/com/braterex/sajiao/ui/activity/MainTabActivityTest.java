/*
 * Runs MainTabActivity under Robolectric with every media source 3000 ms long. It checks that each
 * category tile opens the card screen with its category, and that the background music loops by
 * replacing its player and obeys the music button and the screen's lifecycle. It also checks that
 * a splash ad area shown for visible ads is hidden when no ad arrives.
 */
package com.braterex.sajiao.ui.activity;

import static com.braterex.sajiao.Host.idle;
import static com.braterex.sajiao.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

import com.braterex.sajiao.Host;
import com.braterex.sajiao.R;
import com.braterex.sajiao.utils.SharePreUtil;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainTabActivityTest {

    /**
     * Runs before each test, so every MediaPlayer source the screen sets up lasts 3000 ms.
     */
    @Before
    public void music() {
        Host.mediaOfMillis(3000);
    }

    @Test
    public void eachTileOpensItsCategory() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Tiles and category extras are paired by index; the tile at position i must send the
        // category at position i.
        int[] tiles = {R.id.renwu, R.id.zhiwu, R.id.dongwu, R.id.jiaotonggongju, R.id.shuiguo, R.id.shucai, R.id.xingzhuang};
        String[] categories = {"人物", "海族馆", "动物园", "交通工具", "果园飘香", "蔬菜", "昆虫物语"};
        for (int i = 0; i < tiles.length; i++) {
            tap(main.findViewById(tiles[i]));
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(".ui.card.CategoryCardActivity", opened.getComponent().getShortClassName());
            assertEquals(categories[i], opened.getStringExtra("category"));
        }
    }

    @Test
    public void musicLoopsTogglesStopsWithTheScreenAndIsReleased() {
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        MainTabActivity main = controller.get();
        ImageButton button = main.findViewById(R.id.music);
        MediaPlayer first = player(main);
        assertTrue(first.isPlaying());
        // 3500 ms is past the 3000 ms track. The first player must then be in the END state and a
        // different player must be playing, which means looping works by replacing the player.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertNotSame(first, player(main));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(player(main).isPlaying());

        // One tap silences the music and switches the icon to non_music. A second tap releases
        // that player and starts a new one with the music icon.
        tap(button);
        assertFalse(player(main).isPlaying());
        assertEquals(R.mipmap.non_music, shadowOf(button.getDrawable()).getCreatedFromResId());
        MediaPlayer off = player(main);
        tap(button);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(off).getState());
        assertTrue(player(main).isPlaying());
        assertEquals(R.mipmap.music, shadowOf(button.getDrawable()).getCreatedFromResId());

        // Stopping the screen pauses the music; restarting it releases the stopped player and
        // starts a fresh one, which again loops after 3500 ms.
        controller.pause().stop();
        assertFalse(player(main).isPlaying());
        MediaPlayer stopped = player(main);
        controller.restart().resume();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(stopped).getState());
        MediaPlayer back = player(main);
        assertTrue(back.isPlaying());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertNotSame(back, player(main));
        assertTrue(player(main).isPlaying());

        // With the music turned off by the button, a full stop and restart cycle leaves it off.
        tap(button);
        controller.pause().stop().restart().resume();
        assertFalse(player(main).isPlaying());
        // After destroy, whichever player is in the field must have reached the END state.
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player(main)).getState());
    }

    @Test
    public void splashAdIsTriedWhenAdsAreVisibleAndHiddenOnNoAd() {
        // Ads visibility is stored before create, and only create runs, so the ad area is checked
        // while the splash ad is still pending. Idling then delivers the no-ad result, which hides
        // the area.
        SharePreUtil.setAdsVisible(true, RuntimeEnvironment.getApplication());
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).create().get();
        View ads = main.findViewById(R.id.ads_all);
        assertEquals(View.VISIBLE, ads.getVisibility());
        idle();
        assertEquals(View.GONE, ads.getVisibility());
    }

    /**
     * The screen's current MediaPlayer is read from its private player field by reflection,
     * because it is replaced during looping.
     */
    private static MediaPlayer player(MainTabActivity main) {
        return ReflectionHelpers.getField(main, "player");
    }
}
