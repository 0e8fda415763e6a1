// Stand-in for the vivo ad SDK's banner ad, which no registry serves; a game links the real one.
// It loads at once; its view is a plain placeholder; without an ad id it fails and has no view.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
    private final IAdListener listener;
    private TextView view;

    public VivoBannerAd(Activity activity, String adId, IAdListener listener) {
        this.listener = listener;
        if (adId == null || adId.isEmpty()) {
            listener.onAdFailed(new VivoAdError(adId, "no ad id"));
            return;
        }
        view = new TextView(activity);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(40, 90, 160));
        view.setHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
        listener.onAdReady();
    }

    public void setShowClose(boolean showClose) {}

    public void setRefresh(int seconds) {}

    public void destroy() {
        view = null;
    }

    public View getAdView() {
        if (view != null) {
            listener.onAdShow();
        }
        return view;
    }
}
