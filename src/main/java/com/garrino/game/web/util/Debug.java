/*
 * Writes debug lines to the Android log under the garrino tag.
 */
package com.garrino.game.web.util;

import android.util.Log;

public class Debug {
    private static final String LOG_TAG = "garrino";

    public static void print(String msg) {
        Log.d(LOG_TAG, msg);
    }
}
