/*
 * Recharge flow tests. `openType` taps a type on `ChargeTypeActivity` and follows it to the
 * channel screen. The online test rejects an empty amount, submits 200 and follows to the
 * payment-code screen. It checks the recharge the backend recorded and the credited balance. The
 * offline QR test goes through the payer screen: it submits 50 with a payer name, checks the
 * recorded recharge and the code screen, and then the "paid" confirmation with the amount.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.ui.fragment.charge.BankChargeSuccessActivity;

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
        // Returns the channel screen that the type screen started after the tap.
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
        // An empty amount is refused on the screen itself with a toast, so no wait is needed.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());

        ((EditText) charge.findViewById(R.id.edit_charge_amount)).setText("200");
        click(submit);
        // The payment screen is started only after the backend answers the submit.
        waitUntil("payment screen asked for", () -> shadowOf(charge).peekNextStartedActivity() != null);
        ChargeOnlineActivity online = startNext(charge, ChargeOnlineActivity.class);
        // The amount is shown with one decimal, as "200.0".
        assertTrue(showsText(root(online), "200.0"));
        assertTrue(showsText(root(online), "网银支付"));
        ImageView qrCode = online.findViewById(R.id.image_charge_online_qrcode);
        // The payment code image is set asynchronously, so the test polls until a drawable is
        // present.
        waitUntil("payment code drawn", () -> qrCode.getDrawable() != null);

        List<Store.Recharge> recharges = server.store().recharges("player01");
        // The newest recharge is the last in the backend's list.
        Store.Recharge last = recharges.get(recharges.size() - 1);
        assertEquals(200, last.amount, 0.001);
        // These are the type and channel codes recorded for an online bank payment.
        assertEquals("02", last.rechargeType);
        assertEquals("c1", last.via);
        // The balance goes from 1000 to 1200, so the backend credits this recharge at once.
        assertEquals(1200, server.store().balance("player01"), 0.001);
    }

    /** An offline QR channel asks the amount and the payer, records the recharge, shows the code, then the amount paid. */
    @Test
    public void offlineQrRechargeAsksTheAmountAndIsRecorded() {
        loginAs("player01", "abc12345");
        ChargeActivity charge = openType("公司入款");
        clickText(root(charge), "微信扫码");
        ChargeOffPayedActivity payed = startNext(charge, ChargeOffPayedActivity.class);
        assertTrue(showsText(root(payed), "公司入款"));

        View submit = payed.findViewById(R.id.btn_bank_transfer_submit);
        click(submit);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) payed.findViewById(R.id.edit_bank_transfer_money)).setText("50");
        ((EditText) payed.findViewById(R.id.edit_bank_transfer_username)).setText("张三");
        // Both the amount and the payer name are filled before the second submit.
        click(submit);
        waitUntil("payment code screen asked for", () -> shadowOf(payed).peekNextStartedActivity() != null);
        ChargeOfflineActivity code = startNext(payed, ChargeOfflineActivity.class);
        assertTrue(showsText(root(code), "微信扫码"));
        assertTrue(showsText(root(code), "保存二维码，用微信扫码付款"));

        List<Store.Recharge> recharges = server.store().recharges("player01");
        Store.Recharge last = recharges.get(recharges.size() - 1);
        assertEquals(50, last.amount, 0.001);
        // The recorded channel id matches the channel picked, "微信扫码".
        assertEquals("a2", last.via);

        clickText(root(code), "我已付款");
        BankChargeSuccessActivity success = startNext(code, BankChargeSuccessActivity.class);
        // The success screen repeats the amount paid, 50元.
        assertTrue(showsText(root(success), "充值金额50元"));
    }
}
