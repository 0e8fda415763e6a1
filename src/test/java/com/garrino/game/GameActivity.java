/*
 * Lets tests run InApps and MyMob as if inside a chosen game's package. start installs a package
 * of that name that carries the test app's manifest meta-data, then builds the activity, which
 * reports that name. setting edits the app's meta-data and reloads VivoParam. Calls records every
 * BillingResult callback in the order it arrives, for assertions.
 */
package com.garrino.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.garrino.game.extensions.InApps;
import com.garrino.game.web.model.Order;
import com.garrino.game.web.model.PayResult;
import com.garrino.game.web.model.User;
import com.garrino.game.web.params.VivoParam;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A game's activity under a game's package, which has the app's settings, as a game's build gives it. */
public class GameActivity extends Activity {
    /**
     * Static so start can set it before the activity exists; it stays set for later activities
     * built in the same run.
     */
    private static String packageName;

    @Override
    public String getPackageName() {
        return packageName;
    }

    public static GameActivity start(String pkg) {
        packageName = pkg;
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // The test app's meta-data is what VivoParam.getMeta finds under this package, so the vivo
        // ids stay the sample ones.
        info.applicationInfo.metaData = VivoParam.getMeta(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    /** Changes one of the app's settings and reads the vivo settings again. */
    public static void setting(String name, String value) {
        // It edits the test app's own package, not the one start installed. VivoParam is reloaded
        // because its static fields change only on init.
        String app = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(app).applicationInfo.metaData.putString(name, value);
        VivoParam.init(RuntimeEnvironment.getApplication());
    }

    /** The game's BillingResult: keeps every callback's argument. */
    public static class Calls implements InApps.BillingResult {
        /**
         * Error codes are stored boxed as Integers, so tests compare them with lists of MyPay
         * constants.
         */
        public final List<Object> got = new ArrayList<>();

        @Override public void onGetUserInfo(User user) { got.add(user); }
        @Override public void onBillingSuccess(Order order) { got.add(order); }
        @Override public void onBillingSuccess(PayResult payResult) { got.add(payResult); }
        @Override public void onBillingFail(int code) { got.add(code); }
    }
}
