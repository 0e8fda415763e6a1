package com.garrino.game.mypay;

import com.garrino.game.web.params.VivoParam;

/** The vivo ids of this game, as VivoParam read them. */
public class MyConfig {
    public static String getAppId() {
        return VivoParam.appId;
    }

    public static String getMobAppId() {
        return VivoParam.mobAppId;
    }

    public static String getMobBannerId() {
        return VivoParam.mobBannerId;
    }

    public static String getMobInstlId() {
        return VivoParam.mobInstlId;
    }
}
