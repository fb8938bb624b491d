package com.cp99.tz01.lottery.ui.activity.personalCenter.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import lotteryserver.Store;

public class ChargeActivityTest extends AppTestBase {

    /** The channel screen of the type the user taps on the recharge type screen. */
    private ChargeActivity openType(String typeName) {
        ChargeTypeActivity types = start(ChargeTypeActivity.class);
        waitUntil("recharge types shown", () -> showsText(root(types), typeName));
        clickText(root(types), typeName);
        return startNext(types, ChargeActivity.class);
    }

    @Test
    public void onlineRechargeShowsPaymentCodeAndIsRecorded() {
        loginAs("player01", "abc12345");
        ChargeActivity charge = openType("在线支付");
        assertTrue(showsText(root(charge), "在线支付"));
        clickText(root(charge), "网银支付");

        View submit = charge.findViewById(R.id.btn_charge_submit);
        click(submit);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());

        ((EditText) charge.findViewById(R.id.edit_charge_amount)).setText("200");
        click(submit);
        waitUntil("payment screen asked for", () -> shadowOf(charge).peekNextStartedActivity() != null);
        ChargeOnlineActivity online = startNext(charge, ChargeOnlineActivity.class);
        assertTrue(showsText(root(online), "200.0"));
        assertTrue(showsText(root(online), "网银支付"));
        ImageView qrCode = online.findViewById(R.id.image_charge_online_qrcode);
        waitUntil("payment code drawn", () -> qrCode.getDrawable() != null);

        List<Store.Recharge> recharges = server.store().recharges("player01");
        Store.Recharge last = recharges.get(recharges.size() - 1);
        assertEquals(200, last.amount, 0.001);
        assertEquals("02", last.rechargeType);
        assertEquals("c1", last.via);
        assertEquals(1200, server.store().balance("player01"), 0.001);
    }
}
