/*
 * Keeps the signed-in user's session in preference entries behind PrefKeys. Login and registration
 * each write the token, user identity, level, balance and bonus-group fields from their entity.
 * Clearing removes all of those plus several entries that neither save method writes, then posts
 * an EmptyBean on the default EventBus so subscribers can react to the cleared session. A flag for
 * free-trial users is derived from user type "09" in both save paths.
 */
package com.cp99.tz01.lottery.util;

import android.content.Context;
import android.text.TextUtils;

import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.homepage.LoginEntity;
import com.cp99.tz01.lottery.entity.homepage.RegisterEntity;
import com.cp99.tz01.lottery.model.EmptyBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户会话帮助类
 */

public class UserSessionHelper {

    public static void clearUserSession(Context context) {
        PrefKeys.userId.remove(context);
        PrefKeys.token.remove(context);

        PrefKeys.userCode.remove(context);
        PrefKeys.userType.remove(context);
        PrefKeys.userLevel.remove(context);
        PrefKeys.realName.remove(context);
        PrefKeys.balance.remove(context);
        PrefKeys.fundPasswordSet.remove(context);
        PrefKeys.freeTrial.remove(context);

        PrefKeys.recommendedCode.remove(context);
        PrefKeys.minBonusGroupName.remove(context);
        PrefKeys.maxBonusGroupName.remove(context);
        PrefKeys.seniorBetting.remove(context);
        PrefKeys.avatar.remove(context);

        PrefKeys.freeTrialAmount.remove(context);
        PrefKeys.agentUserManageLowerAuthority.remove(context);
        // The event is posted only after every entry has been removed, so subscribers that read
        // preferences see the cleared state.
        EventBus.getDefault().post(new EmptyBean());
    }


    public static void saveLoginSession(Context context, LoginEntity loginEntity) {
        PrefKeys.token.put(loginEntity.getToken(), context);
        PrefKeys.userId.put(loginEntity.getUserId(), context);
        PrefKeys.userCode.put(loginEntity.getUserCode(), context);
        PrefKeys.userType.put(loginEntity.getUserType(), context);
        // An empty real name is skipped, so a value left from an earlier session stays unless
        // clearUserSession ran first.
        if (!TextUtils.isEmpty(loginEntity.getRealName())) {
            PrefKeys.realName.put(loginEntity.getRealName(), context);
        }
        PrefKeys.userLevel.put(loginEntity.getLevelName(), context);
        // The balance is stored as text by string concatenation, whatever numeric type the getter
        // returns.
        PrefKeys.balance.put(loginEntity.getBalance() + "", context);

        PrefKeys.recommendedCode.put(loginEntity.getExpandCode(), context);
        PrefKeys.minBonusGroupName.put(loginEntity.getMinBonusGroupName(), context);
        PrefKeys.maxBonusGroupName.put(loginEntity.getBonusGroupName(), context);

        PrefKeys.avatar.put(loginEntity.getImgUrl(), context);

        // Only a payPwdFlag of exactly "1" marks the fund password as set; null or any other value
        // stores false.
        if ("1".equals(loginEntity.getPayPwdFlag())) {
            PrefKeys.fundPasswordSet.put(true, context);
        } else {
            PrefKeys.fundPasswordSet.put(false, context);
        }

        // Only a user type of exactly "09" sets the free-trial flag; any other value, including
        // null, stores false.
        if ("09".equals(loginEntity.getUserType())) {
            PrefKeys.freeTrial.put(true, context);
        } else {
            PrefKeys.freeTrial.put(false, context);
        }

    }

    public static void saveRegisterSession(Context context, RegisterEntity registerEntity) {
        PrefKeys.token.put(registerEntity.getToken(), context);
        PrefKeys.userId.put(registerEntity.getUserId(), context);
        PrefKeys.userCode.put(registerEntity.getUserCode(), context);
        PrefKeys.userType.put(registerEntity.getUserType(), context);
        if (!TextUtils.isEmpty(registerEntity.getRealName())) {
            PrefKeys.realName.put(registerEntity.getRealName(), context);
        }

        PrefKeys.userLevel.put(registerEntity.getLevelName(), context);
        PrefKeys.balance.put(registerEntity.getBalance() + "", context);
        // A new registration always stores the fund password as unset, because the registration
        // entity carries no pay-password flag here.
        PrefKeys.fundPasswordSet.put(false, context);

        if ("09".equals(registerEntity.getUserType())) {
            PrefKeys.freeTrial.put(true, context);
        } else {
            PrefKeys.freeTrial.put(false, context);
        }

        // Unlike the login path, registration does not write the avatar, so it keeps whatever
        // value was stored earlier.
        PrefKeys.recommendedCode.put(registerEntity.getExpandCode(), context);
        PrefKeys.minBonusGroupName.put(registerEntity.getMinBonusGroupName(), context);
        PrefKeys.maxBonusGroupName.put(registerEntity.getBonusGroupName(), context);
    }
}
