package com.cp99.tz01.lottery.base;

import android.content.Context;

/**
 * description: 登录后保存的用户id
 */
public class UserIdStore {

    public static String getUserId(Context context) {
        return PrefKeys.userId.get(context);
    }
}
