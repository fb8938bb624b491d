package com.cp99.tz01.lottery.base;

import com.cp99.tz01.lottery.base.PrefTypes.StringPref;

/**
 * description: 用户的首选项, the same entries as PrefKeys.token and PrefKeys.balance
 */
public class UserPrefs {

    /**  token*/
    public static final StringPref Token = PrefKeys.token;

    /**  账户余额*/
    public static final StringPref Balance = PrefKeys.balance;
}
