package com.cp99.tz01.lottery.base;

import android.content.Context;

/**
 * description: 登录后保存的 token
 */
public class TokenStore {

    public static String getToken(Context context) {
        return PrefKeys.token.get(context);
    }
}
