/*
 * Runs GuideActivity under Robolectric and checks four things: the three-page intro with its dot
 * indicator and skip/finish label, that the back key leaves it open, how it reports permissions
 * through the log, and how it stores an "Ads" backend row in SharePreUtil. Host.idle runs pending
 * work before preferences are read, and Host.tap clicks a view. Seed edits the backend rows that
 * the next launch sees.
 */
package com.braterex.sajiao.ui.activity;

import static com.braterex.sajiao.Host.idle;
import static com.braterex.sajiao.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bmob.v3.Seed;

import com.braterex.sajiao.R;
import com.braterex.sajiao.utils.SharePreUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void introPagesFollowTheDotsAndTheLabelOpensTheEntryScreen() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewpager);
        TextView label = guide.findViewById(R.id.tiaoguo);
        assertEquals(3, pager.getAdapter().getCount());
        assertFalse(SharePreUtil.isPhoneSetting(app));
        // The pages are visited out of order (0, 2, 1), so the label and dots must update both
        // forward and backward. At page 2 the label reads "完成" and only dot 2 uses guide_select.
        for (int page : new int[]{0, 2, 1}) {
            pager.setCurrentItem(page, false);
            assertEquals(page == 2 ? "完成" : "跳过", label.getText().toString());
            LinearLayout dots = guide.findViewById(R.id.guide_all);
            for (int dot = 0; dot < 3; dot++) {
                // getCreatedFromResId yields the resource id the drawable came from, so the check
                // compares resources rather than pixels.
                int drawable = shadowOf(((ImageView) dots.getChildAt(dot)).getDrawable()).getCreatedFromResId();
                assertEquals(dot == page ? R.drawable.guide_select : R.drawable.guide_unselect, drawable);
            }
        }
        // A full back press, down then up, must not finish the guide.
        guide.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        guide.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(guide.isFinishing());
        // The last page visited is 1, so this taps the label while it reads "跳过". It must still
        // open MainTabActivity and finish the guide.
        tap(label);
        assertEquals(MainTabActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void permissionsAreReportedGrantedOrDenied() {
        // Only READ_PHONE_STATE is granted before launch. Exactly "onGuarantee" followed by
        // "onDeny" is expected.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(GuideActivity.class).setup();
        List<String> reports = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GuideActivity")) {
            // Only messages starting with "on" count, so other GuideActivity log lines do not
            // affect the list.
            if (item.msg.startsWith("on")) {
                reports.add(item.msg);
            }
        }
        assertEquals(List.of("onGuarantee", "onDeny"), reports);
    }

    @Test
    public void visibleAdsRowIsStored() {
        Robolectric.buildActivity(GuideActivity.class).setup();
        // Lets the Ads query complete before the stored values are read.
        idle();
        assertTrue(SharePreUtil.isAdsVisible(app));
        assertEquals("1105000001", SharePreUtil.getAppID(app));
        assertEquals("8000000000000001", SharePreUtil.getShanpingID(app));
        assertEquals("9000000000000001", SharePreUtil.getBannerID(app));
    }

    @Test
    public void hiddenOrMissingAdsRowOrAnErrorChangesNothing() {
        // Three launches run in a row: one with the row hidden, one with the table emptied, and
        // one with the backend dropped. The preferences are checked only at the end, so a write by
        // any of the three launches would show up there.
        Seed.rows("Ads").get(0).addProperty("visible", false);
        Robolectric.buildActivity(GuideActivity.class).setup();
        idle();
        Seed.rows("Ads").clear();
        Robolectric.buildActivity(GuideActivity.class).setup();
        idle();
        Seed.dropBackend();
        Robolectric.buildActivity(GuideActivity.class).setup();
        idle();
        assertFalse(SharePreUtil.isAdsVisible(app));
        // An empty app id means none of the three launches stored one.
        assertEquals("", SharePreUtil.getAppID(app));
    }
}
