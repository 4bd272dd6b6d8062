package com.appbase.common.util;

import android.content.SharedPreferences;

import com.dasc.base_self_innovate.base_.BaseApplication;

/**
 * The app's settings, kept in one SharedPreferences file of the running application.
 */
public class SpHelper {

    private static final SpHelper INSTANCE = new SpHelper();

    public static SpHelper getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences("app_settings", 0);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** Stores a Boolean as a boolean, anything else as its text. */
    public void put(String key, Object value) {
        if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else {
            prefs().edit().putString(key, String.valueOf(value)).apply();
        }
    }
}
