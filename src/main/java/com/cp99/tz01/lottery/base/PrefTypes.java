/*
 * Three preference types that differ in how the default resource is read: a string, a boolean, or
 * a string array gathered into a set. StringPref and BooleanPref also read and write their value
 * through PreferenceUtils, while StringSetPref only supplies a default.
 */
package com.cp99.tz01.lottery.base;

import android.content.Context;

import com.cp99.tz01.lottery.util.PreferenceUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * description: 首选项存储数据类型
 */
public class PrefTypes {

    /**
     * 首选项存取泛型String存储类
     */
    public static class StringPref extends BasePref<String> {
        public StringPref(int keyResId, int defaultResId) {
            super(keyResId, defaultResId);
        }

        @Override
        public String getDefaultValue(Context context) {
            // The default resource must be a string; an id that does not resolve throws
            // Resources.NotFoundException.
            return context.getString(getDefaultResId());
        }

        /**
         * 读取存在首选项中的value
         */
        public String get(Context context) {
            return PreferenceUtils.getPreference(this, context);
        }

        /**
         * 存value进入首选项
         */
        public void put(String value, Context context) {
            PreferenceUtils.putPreference(this, value, context);
        }
    }

    /**
     * 首选项存取泛型Boolean存储类
     */
    public static class BooleanPref extends BasePref<Boolean> {
        public BooleanPref(int keyResId, int defaultResId) {
            super(keyResId, defaultResId);
        }

        @Override
        public Boolean getDefaultValue(Context context) {
            // The default resource must be a bool resource.
            return context.getResources().getBoolean(getDefaultResId());
        }

        /**
         * 读取存在首选项中的value
         */
        public Boolean get(Context context) {
            return PreferenceUtils.getBooleanPreference(this, context);
        }

        /**
         * 存value进入首选项
         */
        public void put(Boolean value, Context context) {
            PreferenceUtils.putBooleanPreference(this, value, context);
        }
    }

    /**
     * 首选项存取泛型Set<String>存储类
     */
    public static class StringSetPref extends BasePref<Set<String>> {
        public StringSetPref(int keyResId, int defaultResId) {
            super(keyResId, defaultResId);
        }

        @Override
        public Set<String> getDefaultValue(Context context) {
            Set<String> set = new HashSet<>();
            // Array entries go into a new HashSet on every call, so duplicates collapse to one and
            // array order is not kept.
            Collections.addAll(set, context.getResources().getStringArray(getDefaultResId()));
            return set;
        }
    }
}
