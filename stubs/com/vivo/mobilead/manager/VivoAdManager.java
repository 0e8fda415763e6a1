// Stand-in for the vivo ad SDK's manager, which no registry serves; a game links the real one.
package com.vivo.mobilead.manager;

import android.content.Context;
import android.util.Log;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Context context, String mediaId) {
        Log.d("VivoAdManager", "init " + mediaId);
    }
}
