/*
 * Checks InApps end to end against VivoUnionSDK's test switches. Each test builds a fresh
 * GameActivity in a chosen package through store and collects callbacks in calls. Pay tests set
 * setTestPays before purchasing. The @After method resets both switches because they are static
 * and would carry into the next test. Other tests follow stats events through Baidu's debug log,
 * the store intent and the exit dialog's buttons.
 */
package com.garrino.game.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.baidu.mobstat.StatService;
import com.garrino.game.GameActivity;
import com.garrino.game.mypay.MyPay;
import com.garrino.game.web.model.Order;
import com.garrino.game.web.model.PayResult;
import com.garrino.game.web.model.User;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InAppsTest {
    /**
     * The package name picks which product table InApps uses, as thePackageChoosesTheProductTable
     * shows.
     */
    private static final String POKER = "com.reawake.game.llpoker.vivo";
    private final GameActivity.Calls calls = new GameActivity.Calls();
    private GameActivity activity;

    /** Leaves the vivo stand-in as it starts: no account, unpaid. */
    @After
    public void noAccountAndUnpaid() {
        VivoUnionSDK.setTestAccount(null, null);
        VivoUnionSDK.setTestPays(false);
    }

    /**
     * Each call installs the package and builds a new activity and InApps, which signs in at once,
     * so an onGetUserInfo, if any, is the first entry calls gets.
     */
    private InApps store(String pkg) {
        activity = GameActivity.start(pkg);
        return new InApps(activity, calls, "rookit", "vivo", true);
    }

    @Test
    public void purchaseByIdPaysThatProduct() {
        InApps inApps = store(POKER);
        VivoUnionSDK.setTestPays(true);
        inApps.purchase("poker_coin_300");
        // Pay answers come back inside purchase, so the Order is already recorded when it returns.
        Order order = (Order) calls.got.get(0);
        assertEquals("poker_coin_300", order.id);
        assertEquals("300金币", order.name);
        assertEquals("购买300金币", order.desc);
        assertEquals(3000, order.price);
        assertNotNull(order.transNo);
    }

    @Test
    public void purchaseFailsWhenUnpaidOrUnknown() {
        InApps inApps = store(POKER);
        // pays is still false here, which gives ERROR_UNPAID. The unknown id then fails before any
        // pay, which gives ERROR_NO_PRODUCT even though pays is true.
        inApps.purchase("poker_coin_60");
        VivoUnionSDK.setTestPays(true);
        inApps.purchase("no_such_product");
        assertEquals(Arrays.asList(MyPay.ERROR_UNPAID, MyPay.ERROR_NO_PRODUCT), calls.got);
    }

    @Test
    public void thePackageChoosesTheProductTable() {
        VivoUnionSDK.setTestPays(true);
        InApps chess = store("com.garrino.game.chess.vivo");
        chess.purchase("cnchess_noads");
        chess.purchase("poker_coin_60");
        // A package outside the known games has no table with cnchess_noads, so it fails just as
        // poker_coin_60 failed in the chess package.
        store("com.garrino.game.other").purchase("cnchess_noads");
        assertEquals("cnchess_noads", ((Order) calls.got.get(0)).id);
        assertEquals(Arrays.asList(MyPay.ERROR_NO_PRODUCT, MyPay.ERROR_NO_PRODUCT), calls.got.subList(1, 3));
    }

    @Test
    public void purchaseByPayInfoAnswersTheGameObject() {
        InApps inApps = store(POKER);
        VivoUnionSDK.setTestPays(true);
        inApps.startPay("{\"id\":\"gold_1\",\"name\":\"金币\",\"desc\":\"一袋金币\",\"price\":100,"
                + "\"callbackobj\":\"Shop\",\"callbackfun\":\"OnPaid\"}");
        PayResult result = (PayResult) calls.got.get(0);
        assertEquals("gold_1", result.id);
        assertEquals(PayResult.OK, result.result);
        assertEquals("Shop", result.callbackobj);
        assertEquals("OnPaid", result.callbackfun);
    }

    @Test
    public void purchaseByPayInfoFailsWhenEmptyOrUnpaid() {
        InApps inApps = store(POKER);
        inApps.startPay("");
        // This info has no name or description but still reaches the pay, which answers unpaid;
        // the empty string is the case refused as no product.
        inApps.startPay("{\"id\":\"gold_1\",\"price\":100}");
        assertEquals(Arrays.asList(MyPay.ERROR_NO_PRODUCT, MyPay.ERROR_UNPAID), calls.got);
    }

    @Test
    public void signInHandsOnTheAccount() {
        store(POKER);
        // With no test account, sign-in is cancelled and no callback comes; the second store signs
        // in the account set just before it.
        assertTrue(calls.got.isEmpty());
        VivoUnionSDK.setTestAccount("player", "open-1");
        store(POKER);
        User user = (User) calls.got.get(0);
        assertEquals("player", user.name);
        assertEquals("open-1", user.openId);
        assertNotNull(user.token);
    }

    @Test
    public void pokerAmounts() {
        InApps inApps = store(POKER);
        assertEquals(300, inApps.getPokerAmount("poker_coin_300"));
        assertEquals(1, inApps.getPokerAmount("cnchess_noads"));
    }

    @Test
    public void consumeAndLifecycleReachStats() throws InterruptedException {
        // Debug mode makes Baidu's SDK log what it records under the BaiduMobStat tag, which is
        // how this test sees the events.
        StatService.setDebugOn(true);
        InApps inApps = store(POKER);
        inApps.onResume();
        InApps.consume("token-7");
        inApps.onPause();
        awaitStats("Start page view GameActivity");
        // The event carries the token as its label and 100 as its count.
        awaitStats("Put event eventId consume, with eventLabel token-7, with acc 100");
        awaitStats("End page view GameActivity");
    }

    /** Baidu's SDK records on its own thread; its debug log tells what it got. */
    private static void awaitStats(String message) throws InterruptedException {
        // Polls up to 50 times at 100 ms, about five seconds, before the final assert fails with
        // the awaited message.
        for (int i = 0; i < 50 && !statsLogged(message); i++) {
            Thread.sleep(100);
        }
        assertTrue(message, statsLogged(message));
    }

    private static boolean statsLogged(String message) {
        return ShadowLog.getLogsForTag("BaiduMobStat").stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void moreGamesOpensTheStore() {
        store(POKER).showMoreApp();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://search?q=pub:garrino", intent.getDataString());
    }

    @Test
    public void exitEndsTheGameOnlyOnYes() {
        InApps inApps = store(POKER);
        inApps.exitGame();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        inApps.exitGame();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        // The dialog's button handling runs through the main looper, so idling it lets finish()
        // happen before the caller checks isFinishing.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
