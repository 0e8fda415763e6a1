/*
 * Adds a full-width container pinned to the bottom of the activity and shows vivo banner and
 * interstitial ads through it. This object listens to both ad kinds. showBanner replaces any
 * current banner. showInstl removes the banner and loads an interstitial, which onAdReady shows
 * once. The lifecycle methods do nothing.
 */
package com.garrino.game.mypay.mob;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.VivoInterstialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;
import com.garrino.game.mypay.MyConfig;
import com.garrino.game.web.ShowTime;
import com.garrino.game.web.util.Debug;

public class MyMob implements IAdListener {
    View adView = null;
    private RelativeLayout mContainer;
    private Activity context;
    private VivoBannerAd mVivoBanner;
    private String pkgName = "";

    /**
     * addContentView lays the container over the activity's existing content. It fills the width,
     * is only as tall as its child, and sits at the bottom.
     */
    public MyMob(Activity activity){
        context = activity;
        pkgName = activity.getPackageName();
        mContainer = new RelativeLayout(activity);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        activity.addContentView(mContainer, rlp);

        /* Vivo 参数初始化 */
        VivoAdManager.getInstance().init(activity.getApplicationContext(), MyConfig.getMobAppId());
    }

    public void showBanner(){
        // ShowTime decides whether a banner may appear now; when it says no, the current banner
        // stays as it is.
        if (!ShowTime.canShowBanner()) return;
        // Destroys any earlier banner first, so the container holds at most one.
        hideBanner();
        Debug.print("Vivo show banner : " + MyConfig.getMobBannerId());
        mVivoBanner = new VivoBannerAd(context, MyConfig.getMobBannerId(), this);
        mVivoBanner.setShowClose(true);
        mVivoBanner.setRefresh(30);
        adView = mVivoBanner.getAdView();
        if (adView != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The four listed packages skip the bottom-align rule. Every banner is centered
            // horizontally.
            if (!(pkgName.equals("com.garrino.game.prince.vivo")
            || pkgName.equals("com.garrino.game.airport.vivo")
            || pkgName.equals("com.garrino.game.magicnail.vivo")
                    || pkgName.equals("com.garrino.game.circlecrush.vivo")
            )){
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            }
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            mContainer.addView(adView, params);
        }
    }
    /**
     * Destroys the banner ad and empties the container once a banner view has been added.
     */
    public void hideBanner(){
        if (mVivoBanner != null) mVivoBanner.destroy();
        if (adView != null){
            mContainer.removeAllViews();
            mVivoBanner = null;
        }
    }

    private VivoInterstialAd instl;
    /**
     * Shows nothing right away: the ad appears only when the SDK calls onAdReady after load
     * completes.
     */
    public void showInstl(){
        hideBanner();
        instl = new VivoInterstialAd(context, MyConfig.getMobInstlId(), this);
        instl.load();
    }

    public void loadInstl(){
    }


    @Override
    public void onAdClick() {
        Debug.print("onAdClick");
    }

    @Override
    public void onAdClosed() {
        Debug.print("onAdClosed");
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        Debug.print("onAdFailed : " +vivoAdError.getADID()+"  ;msg = "+ vivoAdError.getErrorMsg());
    }

    @Override
    public void onAdReady() {
        Debug.print("onAdReady");
        // The banner also calls this on each load, so an interstitial is shown only once.
        if (instl != null) {
            instl.showAd();
            instl = null;
        }
    }

    @Override
    public void onAdShow() {
        Debug.print("onAdShow");
    }

    // Banner 生命周期
    public void onDestroy(){}
    public void onPause(){}
    public void onResume(){}

}
