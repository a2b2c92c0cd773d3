/*
 * Holds one process-wide handle on the "app_preferences" file, created from the application
 * context of the first getInstance call, so later contexts are ignored. saveData writes with
 * apply, which updates memory at once and disk later, so getInt sees the value immediately.
 */
package com.gartavio.acremotecontrol.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's counters, kept in SharedPreferences.
 */
public class AppPreferences {
    private static AppPreferences instance;
    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void saveData(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
