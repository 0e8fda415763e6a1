/*
 * Holds the per-market Baidu stats key and the fixed product tables of the poker, cnchess and
 * ccchess games. init must run before getMtjKey, which returns null until then. init reads MTJ_KEY
 * from the manifest meta-data as text, and an absent key gives an empty string. Each game's arrays
 * are parallel by index, so poker_coin_980 is 980金币 at 9800 fen for 980 coins.
 */
package com.garrino.game.web;

import android.content.Context;

import com.garrino.game.web.params.VivoParam;

/**
 * The market's settings and the product tables of the games. Prices are in fen (0.01 yuan).
 */
public class consts {
    private static String mtjKey;

    public static void init(Context context, String market) {
        mtjKey = VivoParam.get(VivoParam.getMeta(context), "MTJ_KEY");
    }

    public static String getMtjKey() {
        return mtjKey;
    }

    public static final String[] poker_ids = {"poker_coin_60", "poker_coin_300", "poker_coin_980"};
    public static final int[] poker_prices = {600, 3000, 9800};
    public static final String[] poker_names = {"60金币", "300金币", "980金币"};
    public static final String[] poker_descs = {"购买60金币", "购买300金币", "购买980金币"};
    /**
     * Only poker has amounts; InAppsTest shows getPokerAmount answering 1 for a non-poker id.
     */
    public static final int[] poker_amounts = {60, 300, 980};

    public static final String[] cnchess_ids = {"cnchess_hint_10", "cnchess_undo_10", "cnchess_noads"};
    public static final int[] cnchess_prices = {200, 200, 1200};
    public static final String[] cnchess_names = {"10次提示", "10次悔棋", "去广告"};
    public static final String[] cnchess_descs = {"购买10次提示", "购买10次悔棋", "永久去除广告"};

    public static final String[] ccchess_ids = {"ccchess_hint_10", "ccchess_undo_10", "ccchess_noads"};
    public static final int[] ccchess_prices = {200, 200, 1200};
    public static final String[] ccchess_names = {"10次提示", "10次悔棋", "去广告"};
    public static final String[] ccchess_descs = {"购买10次提示", "购买10次悔棋", "永久去除广告"};
}
