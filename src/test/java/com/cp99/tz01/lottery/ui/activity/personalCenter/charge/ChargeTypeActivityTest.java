package com.cp99.tz01.lottery.ui.activity.personalCenter.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.entity.BaseResponse;
import com.cp99.tz01.lottery.entity.homepage.RegisterEntity;
import com.cp99.tz01.lottery.entity.request.RegisterReq;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.ui.activity.MainActivity;
import com.cp99.tz01.lottery.util.Md5Utils;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.UserSessionHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ChargeTypeActivityTest extends AppTestBase {

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static Activity personalTab() {
        Activity main = start(MainActivity.class);
        clickText(root(main), "我的");
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the tabs opened before
        }
        return main;
    }

    @Test
    public void personalCentreOpensTypesAndATypeShowsItsChannels() {
        loginAs("player01", "abc12345");
        Activity main = personalTab();
        clickText(root(main), "充值");
        ChargeTypeActivity types = startNext(main, ChargeTypeActivity.class);
        assertTrue(showsText(root(types), "player01"));
        waitUntil("recharge types shown", () -> showsText(root(types), "公司入款"));
        assertTrue(showsText(root(types), "在线支付"));

        clickText(root(types), "公司入款");
        ChargeActivity charge = startNext(types, ChargeActivity.class);
        assertTrue(showsText(root(charge), "公司入款"));
        assertTrue(showsText(root(charge), "建设银行"));
    }

    @Test
    public void freeTrialAccountIsRefused() {
        RegisterReq req = new RegisterReq();
        req.setUserCode("guest123456");
        req.setPassword(Md5Utils.md5("abc12345"));
        req.setUserType("09");
        BaseResponse<RegisterEntity> reply = ApiClient.getInstance().getApi()
                .register(RequestHeaders.buildBaseHeaders(app), req).blockingFirst();
        UserSessionHelper.saveRegisterSession(app, reply.getData());

        Activity main = personalTab();
        clickText(root(main), "充值");
        assertEquals("试玩账号不能使用此功能", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
