/*
 * Connects the game to the vivo game SDK. The constructor starts a sign-in whose account goes to
 * the handler, and setPayInfos loads the product table. Each startPay form pays either a table
 * product looked up by id or a free-form pay info. The handler gets an error code for an unknown
 * product or an unpaid answer, and otherwise an Order or a PayResult. moreGame opens the store
 * page, and exitGame asks before finishing the activity.
 */
package com.garrino.game.mypay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.garrino.game.web.model.MyPayInfo;
import com.garrino.game.web.model.Order;
import com.garrino.game.web.model.PayResult;
import com.garrino.game.web.model.User;
import com.garrino.game.web.util.Debug;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Arrays;

/**
 * Signs in to the vivo account at start and pays through the vivo game SDK. Every answer goes to
 * the IBillingHandler.
 */
public class MyPay {
    /**
     * Both onProductPurchased overloads exist so the game can tell a table product (Order) from a
     * pay info (PayResult).
     */
    public interface IBillingHandler {
        void onGetUserInfo(User user);
        void onProductPurchased(Order order);
        void onProductPurchased(PayResult payResult);
        void onBillingError(int code);
    }

    /** onBillingError codes. */
    public static final int ERROR_UNPAID = 1;
    public static final int ERROR_NO_PRODUCT = 2;
    /** The store's list of the maker's games. */
    static final String MORE_GAMES = "market://search?q=pub:garrino";

    private Activity activity;
    private IBillingHandler handler;
    /**
     * Empty until setPayInfos, so a startPay(String) before it finds no id and answers
     * ERROR_NO_PRODUCT without touching the still-null arrays.
     */
    private String[] ids = {};
    private int[] prices;
    private String[] names;
    private String[] descs;

    public MyPay(Activity activity, final IBillingHandler handler, String market, boolean vivo) {
        this.activity = activity;
        this.handler = handler;
        // The callback uses the final parameter. A cancel only logs, so the handler hears nothing
        // and onGetUserInfo may never come.
        VivoUnionSDK.login(activity, new VivoUnionSDK.AccountCallback() {
            @Override
            public void onLogin(String name, String openId, String token) {
                User user = new User();
                user.name = name;
                user.openId = openId;
                user.token = token;
                handler.onGetUserInfo(user);
            }

            @Override
            public void onLoginCancel() {
                Debug.print("vivo login cancelled");
            }
        });
    }

    /** The product table: the four arrays go by the same index. */
    public void setPayInfos(String[] ids, int[] prices, String[] names, String[] descs) {
        // The arrays are stored as given, so a caller's later change to them shows up in startPay.
        this.ids = ids;
        this.prices = prices;
        this.names = names;
        this.descs = descs;
    }

    public void startPay(String id) {
        // A duplicate id resolves to its first entry. The same index then reads name, description
        // and price: with consts.poker_ids, poker_coin_300 is index 1, giving 300金币 at 3000 fen.
        int i = Arrays.asList(ids).indexOf(id);
        if (i < 0) {
            handler.onBillingError(ERROR_NO_PRODUCT);
            return;
        }
        final Order order = new Order();
        order.id = id;
        order.name = names[i];
        order.desc = descs[i];
        order.price = prices[i];
        // The order is final and built before paying so the callback can add the transaction
        // number, which it does only on a paid answer.
        VivoUnionSDK.pay(activity, order.name, order.desc, order.price, (paid, transNo) -> {
            if (!paid) {
                handler.onBillingError(ERROR_UNPAID);
                return;
            }
            order.transNo = transNo;
            handler.onProductPurchased(order);
        });
    }

    /**
     * Nothing is checked against the table: the info's own name, description and price are
     * charged, and a null info is the only refusal.
     */
    public void startPay(final MyPayInfo info) {
        if (info == null) {
            handler.onBillingError(ERROR_NO_PRODUCT);
            return;
        }
        VivoUnionSDK.pay(activity, info.name, info.desc, info.price, (paid, transNo) -> {
            if (!paid) {
                handler.onBillingError(ERROR_UNPAID);
                return;
            }
            PayResult result = new PayResult();
            result.id = info.id;
            // result is OK here because unpaid answers return earlier. The callback object and
            // function are copied back so the game can route the result to whichever script asked.
            result.result = PayResult.OK;
            result.callbackobj = info.callbackobj;
            result.callbackfun = info.callbackfun;
            handler.onProductPurchased(result);
        });
    }

    public void moreGame() {
        // startActivity throws ActivityNotFoundException when no installed app handles market:
        // links.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_GAMES)));
    }

    /** Asks the player; only a yes ends the game's activity. */
    public void exitGame() {
        // The cancel button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> activity.finish())
                .setNegativeButton("取消", null)
                .show();
    }

    public void onResume() {}
    public void onPause() {}
    public void onDestroy() {}
}
