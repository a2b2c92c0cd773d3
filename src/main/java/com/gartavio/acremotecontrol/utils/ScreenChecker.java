package com.gartavio.acremotecontrol.utils;

import android.content.Context;
import android.content.res.Configuration;

public class ScreenChecker {
    /**
     * A tablet has a large or extra large screen.
     */
    public static boolean tabletCheck(Context context) {
        // The mask keeps only the size bits. LARGE and XLARGE have the highest values, so >=
        // covers both.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
