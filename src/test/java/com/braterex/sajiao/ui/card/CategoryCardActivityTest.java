/*
 * Runs CategoryCardActivity under Robolectric against the in-process backend. It covers the
 * loading dialog, newest-first approved entries, card shaping and pictures, paging in groups of
 * nine, retries while the backend is gone, voice playback with its indicator, and the link to
 * CaiCaiActivity.
 */
package com.braterex.sajiao.ui.card;

import static com.braterex.sajiao.Host.idle;
import static com.braterex.sajiao.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.Seed;

import com.braterex.sajiao.Host;
import com.braterex.sajiao.R;
import com.braterex.sajiao.ui.activity.CaiCaiActivity;
import com.braterex.sajiao.utils.Player;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CategoryCardActivityTest {

    /**
     * create stops after onCreate, so a test can look at the screen before the backend reply
     * arrives; open runs on through to visible.
     */
    private static ActivityController<CategoryCardActivity> create(String category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryCardActivity.class).putExtra("category", category);
        return Robolectric.buildActivity(CategoryCardActivity.class, intent).create();
    }

    private static ActivityController<CategoryCardActivity> open(String category) {
        return create(category).start().postCreate(null).resume().visible();
    }

    @Test
    public void approvedEntriesShowNewestFirstAsScaledCardsWithTheirPictures() throws Exception {
        ActivityController<CategoryCardActivity> controller = create("人物");
        // The loading dialog is already showing after onCreate, before the query's result is
        // delivered.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        CategoryCardActivity cards = controller.start().postCreate(null).resume().visible().get();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ViewPager pager = cards.findViewById(R.id.viewPager);
        CardPagerAdapter adapter = (CardPagerAdapter) pager.getAdapter();
        TextView name = cards.findViewById(R.id.name);
        assertEquals(2, adapter.getCount());
        assertEquals("爸爸", name.getText().toString());
        CardView first = adapter.getCardViewAt(0);
        // The centred first card gets 1 + 0.1 × 1 = 1.1 as its scale, and its elevation is base +
        // base × (MAX_ELEVATION_FACTOR − 1) × 1 = base × MAX_ELEVATION_FACTOR.
        assertEquals(1.1f, first.getScaleX(), 0.001f);
        assertEquals(adapter.getBaseElevation() * CardAdapter.MAX_ELEVATION_FACTOR, first.getCardElevation(), 0.001f);
        ImageView picture = first.findViewById(R.id.picture);
        // The picture arrives from a background thread. The loop polls up to 100 times 20 ms,
        // about 2 s, and idles on each pass so that the posted setImageBitmap can run.
        for (int wait = 0; wait < 100 && picture.getDrawable() == null; wait++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(picture.getDrawable() != null);
        pager.setCurrentItem(1, false);
        assertEquals("妈妈", name.getText().toString());
        tap(cards.findViewById(R.id.back));
        assertTrue(cards.isFinishing());
    }

    @Test
    public void nextNineLoadOnlyOnAForwardMoveOntoTheThirdCardFromTheEndUntilAShortPage() {
        // Twenty approved rows, n00 to n19, are added with createdAt running from the 1st to the
        // 20th of the month, so n19 is the newest.
        for (int i = 0; i < 20; i++) {
            Seed.rows("RenZhiInfo").add(Seed.row(String.format(
                    "{\"name\":\"n%02d\",\"category\":\"蔬菜\",\"isOk\":true,\"createdAt\":\"2017-04-%02d\"}", i, i + 1)));
        }
        CategoryCardActivity cards = open("蔬菜").get();
        idle();
        ViewPager pager = cards.findViewById(R.id.viewPager);
        assertEquals(9, pager.getAdapter().getCount());
        // Stepping back from 7 to 6 lands on the third card from the end of nine (indices 0 to 8)
        // but does not load anything; only the forward move from 5 to 6 fetches the next nine,
        // giving 18.
        for (int page : new int[]{7, 6}) {
            pager.setCurrentItem(page, false);
            idle();
        }
        assertEquals(9, pager.getAdapter().getCount());
        for (int page : new int[]{5, 6}) {
            pager.setCurrentItem(page, false);
            idle();
        }
        assertEquals(18, pager.getAdapter().getCount());
        // Index 15 is the third card from the end of 18. The forward move there fetches the last 2
        // rows, giving 20. Newest first puts n(19 − 15) = n04 at index 15.
        pager.setCurrentItem(15, false);
        idle();
        assertEquals(20, pager.getAdapter().getCount());
        assertEquals("n04", ((TextView) cards.findViewById(R.id.name)).getText().toString());
        // The last page held fewer than nine rows, so a later forward move onto index 17, the
        // third card from the end of 20, loads nothing more, even though a matching row now
        // exists.
        Seed.rows("RenZhiInfo").add(Seed.row("{\"name\":\"late\",\"category\":\"蔬菜\",\"isOk\":true,\"createdAt\":\"2016\"}"));
        pager.setCurrentItem(17, false);
        idle();
        assertEquals(20, pager.getAdapter().getCount());
    }

    @Test
    public void failedLoadsRetryWithAToastOnTheFirstAndEleventhFailure() {
        // With the backend gone, every query fails. The loop runs one main-looper task at a time
        // until the countNetwork field reaches the next failure count, and expects one toast
        // through the 10th failure and a second toast at the 11th.
        Seed.dropBackend();
        CategoryCardActivity cards = create("人物").get();
        for (int failures = 1; failures <= 11; failures++) {
            while ((int) ReflectionHelpers.getField(cards, "countNetwork") < failures) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            assertEquals(failures == 11 ? 2 : 1, ShadowToast.shownToastCount());
        }
        assertEquals("请检查网络~~~", ShadowToast.getTextOfLatestToast());
        // Once Bmob.initialize is called again, the next retry is expected to succeed and load the
        // two entries of this category.
        Bmob.initialize(cards, "sajiao");
        idle();
        assertEquals(2, ((ViewPager) cards.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void voicePlaysWithItsIndicatorAndAQuietWarning() {
        // A voice lasts 500 ms, so idling for one second passes its end.
        Host.mediaOfMillis(500);
        ActivityController<CategoryCardActivity> controller = open("人物");
        CategoryCardActivity cards = controller.get();
        idle();
        ((AudioManager) cards.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        View avi = cards.findViewById(R.id.avi);
        tap(cards.findViewById(R.id.play_voice));
        assertEquals("声音太小,可能听不见哦", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, avi.getVisibility());
        MediaPlayer voice = ReflectionHelpers.getField(Player.getInstance(), "mediaPlayer");
        assertTrue(voice.isPlaying());
        // When the voice completes, the indicator must no longer be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(View.VISIBLE, avi.getVisibility());
        tap(cards.findViewById(R.id.play_voice));
        assertTrue(voice.isPlaying());
        // Destroying the screen must stop the shared Player's MediaPlayer.
        controller.destroy();
        assertFalse(voice.isPlaying());
    }

    @Test
    public void entryWithoutVoicePlaysNothing() {
        // The first entry of this category has no voice file, so a tap on play shows no indicator
        // and no toast, not even the quiet warning.
        CategoryCardActivity cards = open("果园飘香").get();
        idle();
        assertEquals("蓝莓", ((TextView) cards.findViewById(R.id.name)).getText().toString());
        tap(cards.findViewById(R.id.play_voice));
        assertEquals(View.INVISIBLE, cards.findViewById(R.id.avi).getVisibility());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void guessOpensCaiCaiWhichBackCloses() {
        CategoryCardActivity cards = open("人物").get();
        // The guess button starts CaiCaiActivity; the test builds it from the started intent and
        // checks that its back view finishes it.
        tap(cards.findViewById(R.id.caicai));
        Intent opened = shadowOf(cards).getNextStartedActivity();
        assertEquals(CaiCaiActivity.class.getName(), opened.getComponent().getClassName());
        CaiCaiActivity caicai = Robolectric.buildActivity(CaiCaiActivity.class, opened).setup().get();
        tap(caicai.findViewById(R.id.back));
        assertTrue(caicai.isFinishing());
    }
}
