/*
 * Uses an interstitial ad as the reward video and reports the outcome to a RewardInterface. Each
 * showVideo loads a new ad whose listener shows it when ready. The reward is reported once the ad
 * is shown, and failure if it fails. Clicks and closes are ignored.
 */
package com.garrino.game.mypay.mob;

import android.app.Activity;

import com.garrino.game.mypay.MyConfig;
import com.vivo.mobilead.interstitial.VivoInterstialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class MyVideo{
    public interface RewardInterface{
        void onRewardComplete();
        void onRewardFail();
    }

    private RewardInterface rewardInterface = null;
    private Activity context;
    public MyVideo(Activity activity, RewardInterface reward){
        context = activity;
        rewardInterface = reward;
        loadVideo();
    }
    private VivoInterstialAd instl;

    private void loadVideo() {
    }

    /**
     * Each call replaces instl. The listener reads that field, so a ready event shows the most
     * recent ad.
     */
    public void showVideo(){
        instl = new VivoInterstialAd(context, MyConfig.getMobInstlId(), new InstlListener());
        instl.load();
    }


    private class InstlListener implements IAdListener {

        /**
         * The reward is granted when the ad appears, not when it is closed.
         */
        @Override
        public void onAdShow() {
            rewardInterface.onRewardComplete();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            rewardInterface.onRewardFail();
        }

        @Override
        public void onAdReady() {
            if (instl != null)
                instl.showAd();
        }

        @Override
        public void onAdClick() {

        }

        @Override
        public void onAdClosed() {

        }
    }

    public void onDestroy(){}
    public void onPause(){}
    public void onResume(){}
}
