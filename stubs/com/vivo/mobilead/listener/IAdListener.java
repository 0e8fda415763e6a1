// Stand-in for the vivo ad SDK's ad listener, which no registry serves; a game links the real one.
package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

public interface IAdListener {
    void onAdClick();
    void onAdClosed();
    void onAdFailed(VivoAdError vivoAdError);
    void onAdReady();
    void onAdShow();
}
