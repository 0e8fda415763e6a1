/*
 * Runs once when the application process starts: sets up VivoParam, then the vivo game SDK and ad
 * manager, using the app ids from MyConfig.
 */
package com.garrino.game.mypay;

import android.app.Application;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.garrino.game.web.params.VivoParam;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        VivoParam.init(this);
        /* 集成Vivo游戏SDK */
        VivoUnionSDK.initSdk(this, MyConfig.getAppId(), false);
        VivoAdManager.getInstance().init(this, MyConfig.getMobAppId());
    }
}
