// Stand-in for the vivo ad SDK's ad error, which no registry serves; a game links the real one.
package com.vivo.mobilead.model;

public class VivoAdError {
    private final String adId;
    private final String errorMsg;

    public VivoAdError(String adId, String errorMsg) {
        this.adId = adId;
        this.errorMsg = errorMsg;
    }

    public String getADID() {
        return adId;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
