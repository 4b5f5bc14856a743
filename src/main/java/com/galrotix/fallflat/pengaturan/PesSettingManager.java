/*
 * Stores the interstitial count as an int in the default shared preferences and reads 0 until one
 * is saved; apply makes a new count visible to the next read at once.
 */
package com.galrotix.fallflat.pengaturan;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Keeps the interstitial count in the app's default settings.
 */
public class PesSettingManager implements PesISettingConstants {

    public static int getNavOpen(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_INTERS_COUNT, 0);
    }

    public static void setNavOpen(Context context, int count) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_INTERS_COUNT, count).apply();
    }
}
