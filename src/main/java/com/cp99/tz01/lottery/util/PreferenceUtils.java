/*
 * Reads and writes string and boolean values in the app's default SharedPreferences. Each key and
 * its default come from a PreferenceKey, which resolves them from a Context, for example from
 * resources.
 */
package com.cp99.tz01.lottery.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceUtils {

    public static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }


    public static String getPreference(PreferenceKey<String> preferenceKey, Context context) {

        // The key's default is returned when nothing is stored under the key.
        return getSharedPreferences(context).getString(preferenceKey.getKey(context), preferenceKey.getDefaultValue(context));

    }

    public static boolean getBooleanPreference(PreferenceKey<Boolean> preferenceKey, Context context) {

        return getSharedPreferences(context).getBoolean(preferenceKey.getKey(context), preferenceKey.getDefaultValue(context));

    }

    public static SharedPreferences.Editor edit(Context context) {
        return getSharedPreferences(context).edit();
    }

    public static void putPreference(PreferenceKey<String> preferenceKey, String value, Context context) {

        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        edit(context).putString(preferenceKey.getKey(context), value).apply();
    }

    public static void putBooleanPreference(PreferenceKey<Boolean> preferenceKey, boolean value, Context context) {

        edit(context).putBoolean(preferenceKey.getKey(context), value).apply();
    }

    /**
     * Accepts a key of any type, since removal does not depend on the stored value.
     */
    public static void removePreference(PreferenceKey<?> preferenceKey, Context context) {

        edit(context).remove(preferenceKey.getKey(context)).apply();

    }

    /**
     * Both methods receive the Context so that keys and defaults can be resolved from resources.
     */
    public interface PreferenceKey<T> {
        String getKey(Context context);

        T getDefaultValue(Context context);
    }


}
