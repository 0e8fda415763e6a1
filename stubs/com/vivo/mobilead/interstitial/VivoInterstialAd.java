// Stand-in for the vivo ad SDK's interstitial ad, which no registry serves; a game links the real
// one. It loads and shows at once through the listener, and fails to load without an ad id.
package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstialAd {
    private final String adId;
    private final IAdListener listener;

    public VivoInterstialAd(Activity activity, String adId, IAdListener listener) {
        this.adId = adId;
        this.listener = listener;
    }

    public void load() {
        if (adId == null || adId.isEmpty()) {
            listener.onAdFailed(new VivoAdError(adId, "no ad id"));
        } else {
            listener.onAdReady();
        }
    }

    public void showAd() {
        listener.onAdShow();
    }
}
