/*
 * Connects the host activity to the MyPay, MyVideo and BaiduMtj helpers. The constructor builds
 * them in a fixed order, and each later lifecycle call is passed on to every helper that is not
 * null. Purchase requests go to MyPay. Purchase results, errors and rewarded-video completions
 * come back through BillingResult as an Order, a PayResult or an int code. The activity, the
 * helpers and the amount table are static, so a newer InApps replaces them for every caller,
 * including the static consume and requestDetails.
 */
package com.garrino.game.extensions;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.garrino.game.mypay.MyPay;
import com.garrino.game.mypay.mob.MyVideo;
import com.garrino.game.web.consts;
import com.garrino.game.web.model.MyPayInfo;
import com.garrino.game.web.model.Order;
import com.garrino.game.web.model.PayResult;
import com.garrino.game.web.model.User;
import com.garrino.game.web.util.Debug;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes billing, user-info and rewarded-video callbacks to the single BillingResult given at
 * construction. The callbacks use it without a check, so it must not be null.
 */
public class InApps implements MyPay.IBillingHandler, MyVideo.RewardInterface{
    @Override
    public void onGetUserInfo(User user) {
        Debug.print("inapps onGetUserInfo = ");
        billingResult.onGetUserInfo(user);
    }

    private static InApps me;
	private static final String LOG_TAG = "id_inapp";
    private static Activity app = null;
    private boolean waitPurchaseResult = false;
    private String pkgName = "";
    private static MyPay myPay = null;
    private static MyVideo myVideo;
    private static String market;

    public interface BillingResult{
        void onGetUserInfo(User user);
        void onBillingSuccess(Order order);
        void onBillingSuccess(PayResult payResult);
        void onBillingFail(int code);
    }
    private BillingResult billingResult = null;
    private static BaiduMtj baiduMtj = null;
    /**
     * consts.init runs first because the BaiduMtj key, initData and the pay-info arrays all read
     * values from consts.
     */
    public InApps(Activity activity, BillingResult billingResult, String rookit, String market, boolean vivo) {
        app = activity;
        this.billingResult = billingResult;
        InApps.market = market;
        me = this;
        pkgName = app.getPackageName();

        consts.init(activity, market);
        baiduMtj  = new BaiduMtj(app, consts.getMtjKey(), rookit, market, vivo);
        myVideo = new MyVideo(app, this);
        initData();
        myPay = new MyPay(app, this, market, vivo);
        // Packages are matched by substring, and the first match wins. A package that matches none
        // of the three gets no setPayInfos call here.
        if (pkgName.contains("com.reawake.game.llpoker")) {
            myPay.setPayInfos(consts.poker_ids, consts.poker_prices, consts.poker_names, consts.poker_descs);
        } else    if (pkgName.contains("com.garrino.game.chess")) {
            myPay.setPayInfos(consts.cnchess_ids, consts.cnchess_prices, consts.cnchess_names, consts.cnchess_descs);
        } else     if (pkgName.contains("com.garrino.chess2")) {
            myPay.setPayInfos(consts.ccchess_ids, consts.ccchess_prices, consts.ccchess_names, consts.ccchess_descs);
        }
    }

    private static Map<String, Integer> amounts;
     /**
      * Maps each poker id to the amount at the same index. poker_amounts must be at least as long
      * as poker_ids, or the loop throws. With a duplicate id, the later index overwrites the
      * earlier one.
      */
     private void initData() {
        amounts = new HashMap<>();
        for (int i = 0; i < consts.poker_ids.length; i++){
            String id = consts.poker_ids[i];
            amounts.put(id, consts.poker_amounts[i]);
        }
    }

    /**
     * Returns 1 for any id not in the table. The table is filled only by the constructor, so
     * calling this before any InApps exists throws on the null map.
     */
    public int getPokerAmount(String id) {
        if (amounts.containsKey(id)) {
            return amounts.get(id);
        }
        return 1;
    }

    /**
     * Returns early when no InApps was ever built; each helper is then checked for null on its
     * own.
     */
    public void onDestroy() {
        if (me == null) return;
        if (myPay != null)
        myPay.onDestroy();
        if(myVideo != null)
        myVideo.onDestroy();
    }
    
    public void onStop() {
    }

    public void onResume() {
        if (baiduMtj != null)
        baiduMtj.onResume();
        if (myPay != null)
        myPay.onResume();
        if(myVideo != null)
        myVideo.onResume();
    }
    public void onPause() {
        if (baiduMtj != null)
        baiduMtj.onPause();
        if (myPay != null)
        myPay.onPause();
        if(myVideo != null)
            myVideo.onPause();
    }
    public void onNewIntent(Intent intent) {
    }
    
    public static void requestDetails(String productIds) {
        try {
            if (me == null) return;
        }catch (Exception e){}
    }

    public void purchase(String productId){
        if (myPay != null)
        myPay.startPay(productId);
    }
    /**
     * Gson parses the JSON before myPay is checked, so malformed input throws here even when no
     * MyPay exists.
     */
    public void startPay(String json){
        MyPayInfo payInfo = new Gson().fromJson(json, MyPayInfo.class);
        if (myPay != null)
        myPay.startPay(payInfo);
    }

    /**
     * Static so it can be called without the instance; the token goes to BaiduMtj with the fixed
     * value 100.
     */
    public static void consume(String token){
        if (me == null) return;
        if (baiduMtj != null)
        baiduMtj.consume(token, 100);
    }
    public void moreGame() {
    }

    public void updateConfig() {
    }

    public void showMoreApp() {
        if (myPay != null)
        myPay.moreGame();
    }
    public void exitGame(){
        if (myPay != null)
        myPay.exitGame();
    }
    public void showVideo(){
        if (myVideo != null)
        myVideo.showVideo();
    }

    /**
     * A watched video is reported as a successful PayResult for "crystal0", so the game gets the
     * reward through the same success path as a purchase. callbackobj and callbackfun name the
     * receiver object and method.
     */
    @Override
    public void onRewardComplete() {
        PayResult result = new PayResult();
        result.id = "crystal0";
        result.result = PayResult.OK;
        result.callbackobj = getCallbackObj();
        result.callbackfun = getCallbackFun();
        billingResult.onBillingSuccess(result);
    }

    @Override
    public void onRewardFail() {

    }

    /**
     * Packages containing "com.garrino.game.lightitup" get "GameManager"; every other package gets
     * "AdsManager".
     */
    private String getCallbackObj(){
        if (pkgName.contains("com.garrino.game.lightitup"))
        {
            return "GameManager";
        }
        return "AdsManager";
    }
    /**
     * Every package gets the same callback method name; only the object name varies by package.
     */
    private String getCallbackFun(){
        return "WatchVideoCallback";
    }
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
    
    public void onRestart() {}
    
    public void onProductPurchased(String s) {}

    /**
     * Each MyPay result is forwarded unchanged to the BillingResult from the constructor.
     */
    @Override
    public void onProductPurchased(Order order) {
        billingResult.onBillingSuccess(order);
    }

    @Override
    public void onProductPurchased(PayResult payResult) {
        billingResult.onBillingSuccess(payResult);
    }

    @Override
    public void onBillingError(int code) {
            billingResult.onBillingFail(code);
    }


}
