// The Unity game's part, for trying the plug-in under Robolectric as a poker game
// (mvn -Pexample test): it builds InApps and MyMob on its activity, prints each callback, forwards
// the lifecycle and makes the calls. It is not one of the tests and asserts nothing.
import android.app.Activity;
import android.os.Bundle;

import com.garrino.game.extensions.InApps;
import com.garrino.game.mypay.mob.MyMob;
import com.garrino.game.web.model.Order;
import com.garrino.game.web.model.PayResult;
import com.garrino.game.web.model.User;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameExample {
    /**
     * Plays the Unity side: it owns both plug-in objects and is their BillingResult, so every
     * sign-in, purchase and pay-info answer lands in the four callbacks below.
     */
    public static class GameActivity extends Activity implements InApps.BillingResult {
        InApps inApps;
        MyMob myMob;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            inApps = new InApps(this, this, "rookit", "vivo", true);
            myMob = new MyMob(this);
        }

        @Override
        protected void onResume() {
            super.onResume();
            inApps.onResume();
            myMob.onResume();
        }

        @Override
        protected void onPause() {
            // The plug-ins are paused and destroyed before super and resumed after it, so they see
            // a live activity on the way down and on the way up.
            inApps.onPause();
            myMob.onPause();
            super.onPause();
        }

        @Override
        protected void onDestroy() {
            inApps.onDestroy();
            myMob.onDestroy();
            super.onDestroy();
        }

        @Override public void onGetUserInfo(User user) { print("onGetUserInfo", user); }
        @Override public void onBillingSuccess(Order order) { print("onBillingSuccess(Order)", order); }
        @Override public void onBillingSuccess(PayResult payResult) { print("onBillingSuccess(PayResult)", payResult); }
        @Override public void onBillingFail(int code) { print("onBillingFail", code); }

        /**
         * Gson renders each argument as JSON, so a User, Order or PayResult prints its fields and
         * an error code prints as a bare number.
         */
        private static void print(String callback, Object arg) {
            System.out.println("GAME " + callback + " " + new Gson().toJson(arg));
        }
    }

    @Test
    public void play() {
        // setup() drives create, start and resume, so InApps and MyMob have had onResume before
        // any call below.
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity activity = game.get();
        // With VivoUnionSDK's test account and pays left unset, sign-in is cancelled with no
        // callback, and this pay answers onBillingFail with ERROR_UNPAID (1).
        activity.inApps.purchase("poker_coin_60");
        activity.inApps.startPay("{\"id\":\"gold_1\",\"name\":\"金币\",\"desc\":\"一袋金币\",\"price\":100,"
                + "\"callbackobj\":\"Shop\",\"callbackfun\":\"OnPaid\"}");
        // An empty pay info answers onBillingFail with ERROR_NO_PRODUCT (2).
        activity.inApps.startPay("");
        System.out.println("GAME getPokerAmount(poker_coin_300) = " + activity.inApps.getPokerAmount("poker_coin_300"));
        activity.inApps.showVideo();
        InApps.consume("token-1");
        activity.inApps.showMoreApp();
        activity.myMob.showBanner();
        activity.myMob.showInstl();
        // Nothing answers the exit dialog, so the activity is not finished; pause, stop and
        // destroy below close it instead.
        activity.inApps.exitGame();
        game.pause().stop().destroy();
    }
}
