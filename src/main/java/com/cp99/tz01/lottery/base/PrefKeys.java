package com.cp99.tz01.lottery.base;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.PrefTypes.BooleanPref;
import com.cp99.tz01.lottery.base.PrefTypes.StringPref;
import com.cp99.tz01.lottery.base.PrefTypes.StringSetPref;

/**
 * description: 首选项存储key
 */
public class PrefKeys {

    /**  用户id*/
    public static final StringPref userId = new StringPref(R.string.pref_key_account_userid,
            R.string.pref_default_value_search_his_local);

    /**  token*/
    public static final StringPref token = new StringPref(R.string.pref_key_account_token,
            R.string.pref_default_value_search_his_local);

    /**  用户名*/
    public static final StringPref userCode = new StringPref(R.string.pref_key_account_usercode,
            R.string.pref_default_value_search_his_local);

    /**  用户类型*/
    public static final StringPref userType = new StringPref(R.string.pref_key_account_usertype,
            R.string.pref_default_value_search_his_local);

    /**  用户等级*/
    public static final StringPref userLevel = new StringPref(R.string.pref_key_account_userlevel,
            R.string.pref_default_value_search_his_local);

    /**  账户余额*/
    public static final StringPref balance = new StringPref(R.string.pref_key_account_balance,
            R.string.pref_default_value_account_balance);

    /**  真实姓名*/
    public static final StringPref realName = new StringPref(R.string.pref_key_account_realname,
            R.string.pref_default_value_search_his_local);

    /**  头像*/
    public static final StringPref avatar = new StringPref(R.string.pref_key_account_avatar,
            R.string.pref_default_value_search_his_local);

    /**  开启声音*/
    public static final BooleanPref voice = new BooleanPref(R.string.pref_key_voice,
            R.bool.pref_default_value_voice);

    /** IM的Token*/
    public static final StringSetPref imLibToken = new StringSetPref(R.string.pref_key_iMLib_token,
            R.array.pref_default_value_im_token);

    /** 开启震动*/
    public static final BooleanPref vibrate = new BooleanPref(R.string.pref_key_vibrate,
            R.bool.pref_default_value_vibrate);

    /** 设置资金密码*/
    public static final BooleanPref fundPasswordSet = new BooleanPref(R.string.pref_key_set_fund_password,
            R.bool.pref_default_value_set_fund_password);

    /** 试玩*/
    public static final BooleanPref freeTrial = new BooleanPref(R.string.pref_key_free_trial,
            R.bool.pref_default_value_free_trial);

    /** 区分app是否首次启动*/
    public static final BooleanPref appHasStarted = new BooleanPref(R.string.pref_key_app_has_started,
            R.bool.pref_default_value_app_has_started);

    /** 用户邀请码*/
    public static final StringPref recommendedCode = new StringPref(R.string.pref_key_account_recommended_code,
            R.string.pref_default_value_search_his_local);

    /** 最小限额的玩法名字*/
    public static final StringPref minBonusGroupName = new StringPref(R.string.pref_key_min_bonus_group_name,
            R.string.pref_default_value_search_his_local);

    /** 最大限额的玩法名字*/
    public static final StringPref maxBonusGroupName = new StringPref(R.string.pref_key_max_bonus_group_name,
            R.string.pref_default_value_search_his_local);

    /** 有新版本*/
    public static final BooleanPref appHasNewVersion = new BooleanPref(R.string.pref_key_app_has_new_version,
            R.bool.pref_default_value_app_has_new_version);

    /** 主界面显示导航*/
    public static final BooleanPref homepageShowGuide = new BooleanPref(R.string.pref_key_homepage_show_guide,
            R.bool.pref_default_value_homepage_show_guide);

    /** 下注右上角的导航提示*/
    public static final BooleanPref bettingShowGuide = new BooleanPref(R.string.pref_key_betting_show_guide,
            R.bool.pref_default_value_betting_show_guide);

    /** 下注左下角的导航提示*/
    public static final BooleanPref bettingRandomShowGuide = new BooleanPref(R.string.pref_key_betting_random_show_guide,
            R.bool.pref_default_value_betting_random_show_guide);

    /** 确认下注左下角的导航提示*/
    public static final BooleanPref bettingConfirmShowGuide = new BooleanPref(R.string.pref_key_betting_confirm_show_guide,
            R.bool.pref_default_value_betting_confirm_show_guide);

    /** 简单投注，快3左下角的导航提示*/
    public static final BooleanPref simpleBettingKsanShowGuide = new BooleanPref(R.string.pref_key_simple_betting_ksan_show_guide,
            R.bool.pref_default_value_simple_betting_ksan_show_guide);

    /** 系统红包开关*/
    public static final BooleanPref redBag = new BooleanPref(R.string.pref_key_red_bag,
            R.bool.pref_default_value_red_bag);

    /** 外部红包开关*/
    public static final BooleanPref serverRedBag = new BooleanPref(R.string.pref_key_server_red_bag,
            R.bool.pref_default_value_server_red_bag);

    /** 专家计划开关*/
    public static final BooleanPref seniorBetting = new BooleanPref(R.string.pref_key_senior_betting,
            R.bool.pref_default_value_senior_betting);
    /** 中奖通知开关*/
    public static final BooleanPref winningNotify = new BooleanPref(R.string.pref_key_winning_notify,
            R.bool.pref_default_value_winning_notify);

    /** 试玩金额*/
    public static final StringPref freeTrialAmount = new StringPref(R.string.pref_key_free_trial_amount,
            R.string.pref_default_value_free_trial_amount);

    /** 注册邀请码开关*/
    public static final BooleanPref registerInvitationCode = new BooleanPref(R.string.pref_key_register_invitation_code,
            R.bool.pref_default_value_register_invitation_code);

    /** 管理列表仅显示下级开关*/
    public static final BooleanPref agentUserManageLowerAuthority = new BooleanPref(R.string.pref_key_agent_user_manage_lower_authority,
            R.bool.pref_default_value_agent_user_manage_lower_authority);

    /** 线路网址*/
    public static final StringPref lineUrl = new StringPref(R.string.pref_key_line_url,
            R.string.pref_default_value_line_url);

    /** 线路名称*/
    public static final StringPref lineName = new StringPref(R.string.pref_key_line_name,
            R.string.pref_default_value_line_name);

    /** 平台标识*/
    public static final StringPref platformFlag = new StringPref(R.string.pref_key_platform_flag,
            R.string.pref_default_value_platform_flag);
    /** 游戏入口标识判断*/
    public static final BooleanPref game = new BooleanPref(R.string.pref_key_game,
            R.bool.pref_default_value_game);
}
