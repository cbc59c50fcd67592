/*
 * Checks SharePreUtil against a real preferences file under Robolectric. Every setting first reads
 * back its default. Then each setter's value reads back through the matching getter. Finally the
 * raw "meinv" file must hold exactly ten entries under the expected keys.
 */
package com.braterex.sajiao.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharePreUtilTest {

    /**
     * Robolectric builds a fresh application for each test, so the preferences start empty and the
     * first block sees only the getters' defaults.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void eachSettingHasItsDefaultThenIsStoredUnderItsKeyInMeinv() {
        assertTrue(SharePreUtil.isPhoneSetting(app));
        assertTrue(SharePreUtil.isHaoping(app));
        assertEquals(0, SharePreUtil.getHaopingTimes(app));
        assertEquals(0, SharePreUtil.getCurrentPosition(app));
        assertEquals(0, SharePreUtil.getCurrentJifeng(app));
        assertFalse(SharePreUtil.isAdsVisible(app));
        assertFalse(SharePreUtil.isDownload(app));
        assertEquals("", SharePreUtil.getAppID(app));
        assertEquals("", SharePreUtil.getShanpingID(app));
        assertEquals("", SharePreUtil.getBannerID(app));

        // Every value written differs from its default, so a getter that ignored the stored file
        // would fail the block below.
        SharePreUtil.setPhoneSetting(false, app);
        SharePreUtil.setHaoping(false, app);
        SharePreUtil.setHaopingTimes(3, app);
        SharePreUtil.setCurrentPosition(4, app);
        SharePreUtil.setCurrentJifeng(5, app);
        SharePreUtil.setAdsVisible(true, app);
        SharePreUtil.setDownload(true, app);
        SharePreUtil.setAppID("a", app);
        SharePreUtil.setShanpingID("s", app);
        SharePreUtil.setBannerID("b", app);

        assertFalse(SharePreUtil.isPhoneSetting(app));
        assertFalse(SharePreUtil.isHaoping(app));
        assertEquals(3, SharePreUtil.getHaopingTimes(app));
        assertEquals(4, SharePreUtil.getCurrentPosition(app));
        assertEquals(5, SharePreUtil.getCurrentJifeng(app));
        assertTrue(SharePreUtil.isAdsVisible(app));
        assertTrue(SharePreUtil.isDownload(app));
        assertEquals("a", SharePreUtil.getAppID(app));
        assertEquals("s", SharePreUtil.getShanpingID(app));
        assertEquals("b", SharePreUtil.getBannerID(app));
        Map<String, ?> meinv = app.getSharedPreferences("meinv", Context.MODE_PRIVATE).getAll();
        // Exact map equality also fails if any setter writes an extra key or stores another type,
        // such as a long where an int is expected. Several keys are not the getter names, for
        // example "setHaoping" and "getAppID", so changing a key string would lose values already
        // stored on a device.
        assertEquals(Map.of("PhoneSetting", false, "setHaoping", false, "setHaopingTimes", 3, "CurrentPosition", 4,
                "setCurrentJifeng", 5, "setAdsVisible", true, "Download", true, "getAppID", "a",
                "getShanpingID", "s", "getBannerID", "b"), meinv);
    }
}
