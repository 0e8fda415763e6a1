/*
 * Reports the game to Baidu Mobile Stats. The constructor sets the app key and the market as
 * channel, then starts the service. The activity must then forward onResume and onPause so page
 * views open and close, and consume records a "consume" event with a label and a count.
 */
package com.garrino.game.extensions;

import android.app.Activity;

import com.baidu.mobstat.StatService;

/** Baidu Mtj stats of the game, with the market as channel. */
public class BaiduMtj {
    private Activity activity;

    public BaiduMtj(Activity activity, String key, String rookit, String market, boolean vivo) {
        this.activity = activity;
        StatService.setAppKey(key);
        StatService.setAppChannel(activity, market, true);
        StatService.start(activity);
    }

    public void onResume() {
        StatService.onResume(activity);
    }

    public void onPause() {
        StatService.onPause(activity);
    }

    public void consume(String token, int value) {
        StatService.onEvent(activity, "consume", token, value);
    }
}
