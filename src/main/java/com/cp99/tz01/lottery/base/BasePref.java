/*
 * Base for typed preference entries: it holds the string resource id of the key and a resource id
 * for the default, and it resolves the key through the Context on each call. It removes its entry
 * through PreferenceUtils, and subclasses turn getDefaultResId into a typed default.
 */
package com.cp99.tz01.lottery.base;

import android.content.Context;

import com.cp99.tz01.lottery.util.PreferenceUtils;

/**
 * description: 存储数据的基类
 */

public abstract class BasePref<T> implements PreferenceUtils.PreferenceKey<T> {

    private int keyResId;

    protected int getDefaultResId() {
        return defaultResId;
    }

    private int defaultResId;

    public BasePref(int keyResId, int defaultResId) {
        this.keyResId = keyResId;
        this.defaultResId = defaultResId;
    }

    public void remove(Context context) {
        PreferenceUtils.removePreference(this, context);
    }


    @Override
    public String getKey(Context context) {
        return context.getString(keyResId);
    }

}
