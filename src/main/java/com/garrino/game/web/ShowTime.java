package com.garrino.game.web;

import com.garrino.game.web.params.VivoParam;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ShowTime {
    /** True from the banner start date of the settings on; yyyy-MM-dd dates compare as text. */
    public static boolean canShowBanner() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        return today.compareTo(VivoParam.bannerStartDate) >= 0;
    }
}
