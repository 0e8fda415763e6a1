package com.garrino.game.web.params;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The game's vivo settings, read once from the app's manifest meta-data.
 */
public class VivoParam {
    public static String appId;
    public static String mobAppId;
    public static String mobBannerId;
    public static String mobInstlId;
    /** yyyy-MM-dd: the first day a banner may show. */
    public static String bannerStartDate;

    public static void init(Context context) {
        Bundle meta = getMeta(context);
        appId = get(meta, "VIVO_APP_ID");
        mobAppId = get(meta, "VIVO_MOB_APP_ID");
        mobBannerId = get(meta, "VIVO_BANNER_ID");
        mobInstlId = get(meta, "VIVO_INSTL_ID");
        bannerStartDate = get(meta, "BANNER_START_DATE");
    }

    public static Bundle getMeta(Context context) {
        try {
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** aapt stores a number-like value as a number, so every value is read as text. */
    public static String get(Bundle meta, String name) {
        Object value = meta.get(name);
        return value == null ? "" : value.toString();
    }
}
