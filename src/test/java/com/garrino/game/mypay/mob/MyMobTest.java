/*
 * Exercises MyMob and InApps' rewarded video inside chosen game packages. It asserts on the
 * callbacks in calls, on the views MyMob adds to the activity content, and on log lines under the
 * garrino tag. The banner tests move BANNER_START_DATE through GameActivity.setting. The helpers
 * find MyMob's container as the last content child and read the banner's RelativeLayout rules.
 */
package com.garrino.game.mypay.mob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.garrino.game.GameActivity;
import com.garrino.game.extensions.InApps;
import com.garrino.game.web.model.PayResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MyMobTest {
    private final GameActivity.Calls calls = new GameActivity.Calls();

    private void watchVideo(String pkg) {
        // The reward arrives during showVideo, so calls holds it once this returns; each call
        // builds a new activity and InApps.
        new InApps(GameActivity.start(pkg), calls, "rookit", "vivo", true).showVideo();
    }

    @Test
    public void videoRewardsTheGame() {
        watchVideo("com.garrino.game.other");
        watchVideo("com.garrino.game.lightitup.vivo");
        // The first reward comes from the plain package and names AdsManager; the lightitup
        // package answers with GameManager instead.
        PayResult reward = (PayResult) calls.got.get(0);
        assertEquals("crystal0", reward.id);
        assertEquals(PayResult.OK, reward.result);
        assertEquals("AdsManager", reward.callbackobj);
        assertEquals("WatchVideoCallback", reward.callbackfun);
        assertEquals("GameManager", ((PayResult) calls.got.get(1)).callbackobj);
    }

    @Test
    public void failedVideoGrantsNothing() {
        // With an empty interstitial id the ad fails to load, and the video grants no reward.
        GameActivity.setting("VIVO_INSTL_ID", "");
        watchVideo("com.garrino.game.other");
        assertTrue(calls.got.isEmpty());
    }

    @Test
    public void bannerShowsAtTheBottomFromItsStartDateUntilHidden() {
        GameActivity activity = GameActivity.start("com.garrino.game.other");
        MyMob mob = new MyMob(activity);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // A start date after today keeps the container empty. Dates compare as yyyy-MM-dd text, so
        // today's date is the first that shows.
        GameActivity.setting("BANNER_START_DATE", "2999-01-01");
        mob.showBanner();
        assertEquals(0, container(activity).getChildCount());
        GameActivity.setting("BANNER_START_DATE", today);
        mob.showBanner();
        // getRules holds RelativeLayout.TRUE for each rule that is set and 0 otherwise, so this
        // checks bottom alignment.
        assertEquals(RelativeLayout.TRUE, bannerRules(activity)[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        mob.hideBanner();
        assertEquals(0, container(activity).getChildCount());
    }

    @Test
    public void someGamesKeepTheBannerAtTheContainerTop() {
        // The prince package centres its banner instead of pinning it to the bottom as the plain
        // package does.
        GameActivity activity = GameActivity.start("com.garrino.game.prince.vivo");
        new MyMob(activity).showBanner();
        assertEquals(0, bannerRules(activity)[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, bannerRules(activity)[RelativeLayout.CENTER_HORIZONTAL]);
    }

    @Test
    public void interstitialReplacesTheBanner() {
        GameActivity activity = GameActivity.start("com.garrino.game.other");
        MyMob mob = new MyMob(activity);
        mob.showBanner();
        // Clearing the log leaves only the interstitial's lines: it removes the banner and shows
        // without logging a banner.
        ShadowLog.clear();
        mob.showInstl();
        assertEquals(0, container(activity).getChildCount());
        assertEquals(Arrays.asList("onAdReady", "onAdShow"), logs());
        ShadowLog.clear();
        // A new banner logs its id, sample-banner-id, then ready and show from its new ad.
        mob.showBanner();
        assertEquals(Arrays.asList("Vivo show banner : sample-banner-id", "onAdReady", "onAdShow"), logs());
    }

    private static List<String> logs() {
        return ShadowLog.getLogsForTag("garrino").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** MyMob's container: the last view added to the activity's content. */
    private static ViewGroup container(GameActivity activity) {
        // The container is taken as the last child of android.R.id.content, so any view added to
        // the content after MyMob's would break these helpers.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    private static int[] bannerRules(GameActivity activity) {
        return ((RelativeLayout.LayoutParams) container(activity).getChildAt(0).getLayoutParams()).getRules();
    }
}
