// Stand-in for the vivo game SDK (sign-in and pay), which no registry serves; a game links the real
// one. It signs in no one and pays nothing unless a test's own call says so.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";

    public interface AccountCallback {
        void onLogin(String name, String openId, String token);
        void onLoginCancel();
    }

    public interface PayCallback {
        void onPayResult(boolean paid, String transNo);
    }

    private static String accountName;
    private static String accountOpenId;
    private static boolean pays;

    public static void initSdk(Context context, String appId, boolean debug) {
        Log.d(TAG, "initSdk " + appId);
    }

    /** For tests only: the account that sign-in answers with (a null name: none). */
    public static void setTestAccount(String name, String openId) {
        accountName = name;
        accountOpenId = openId;
    }

    /** For tests only: whether pay answers paid. */
    public static void setTestPays(boolean paid) {
        pays = paid;
    }

    public static void login(Activity activity, AccountCallback callback) {
        if (accountName == null) {
            callback.onLoginCancel();
        } else {
            callback.onLogin(accountName, accountOpenId, UUID.randomUUID().toString());
        }
    }

    public static void pay(Activity activity, String name, String desc, int price, PayCallback callback) {
        Log.d(TAG, "pay " + name + " (" + desc + "): " + price + " fen, " + (pays ? "paid" : "unpaid"));
        callback.onPayResult(pays, pays ? UUID.randomUUID().toString() : null);
    }
}
