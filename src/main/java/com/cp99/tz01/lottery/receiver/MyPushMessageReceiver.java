package com.cp99.tz01.lottery.receiver;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.iMLibMessage.IMLibMessageWinner;
import com.cp99.tz01.lottery.ui.activity.orderItem.OrderItemActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.infoNotice.NoticeActivity;
import com.cp99.tz01.lottery.ui.activity.promotion.PromotionDetailActivity;
import com.cp99.tz01.lottery.util.NotificationHelper;

import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import org.json.JSONObject;

public class MyPushMessageReceiver extends PushMessageReceiver {

    /**
     * Returning true tells the push SDK the app handles display itself, so no default notification
     * is shown. Exceptions from parsing are swallowed, so a bad payload shows nothing.
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage message) {

        try {
            // extra takes priority; pushData is only read when extra is empty.
            if (!TextUtils.isEmpty(message.getExtra())) {
                checkNoticeType(context, message.getExtra().toString());
            } else if (!TextUtils.isEmpty(message.getPushData())) {
                checkNoticeType(context, message.getPushData().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage message) {
        // Reports the click with its push id; messages without an id are not recorded.
        if (!TextUtils.isEmpty(message.getPushId())) {
            RongPushClient.recordNotificationEvent(message.getPushId());
        }
        return true;
    }

    /**
     * description:按 type 字段区分推送类型并显示通知；没有 type 时直接显示 content
     */
    private void checkNoticeType(Context context, String extra) throws Exception {
        NotificationHelper notificationHelper = new NotificationHelper(context);
        JSONObject data = new JSONObject(extra);
        if (data.has("type")){
            switch (data.getString("type")) {
                // The notification text comes from the payload, but the title passed to
                // NoticeActivity is always the marquee string resource.
                case "02":
                    // getString throws JSONException when a key is missing; the caller catches it,
                    // so an incomplete payload shows no notification.
                    String title2 = data.getString("title");
                    String summary2 = data.getString("content");
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("type", "02");
                    bundle2.putString("title", context.getResources().getString(R.string.marquee));
                    notificationHelper.showNotificationWithText(title2, summary2, NoticeActivity.class, bundle2);
                    break;
                case "03":
                    String title3 = data.getString("title");
                    String content3 = data.getString("content");
                    // resourceId is passed as "id" to PromotionDetailActivity.
                    String promotionId3 = data.getString("resourceId");
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title3);
                    bundle.putString("id", promotionId3);
                    notificationHelper.showNotificationWithText(title3, content3, PromotionDetailActivity.class, bundle);
                    break;
                // Same handling as type "04" in ImMessageListener, gated by the same preference.
                case "04":
                    if (PrefKeys.winningNotify.get(context)) {
                        IMLibMessageWinner messageWinner = new Gson().fromJson(extra, IMLibMessageWinner.class);
                        Bundle bundle5 = new Bundle();
                        bundle5.putString("id", messageWinner.getUserBettingRecordId());
                        bundle5.putString("value", messageWinner.getUserId());
                        notificationHelper.showNotification(messageWinner.getMessage(), OrderItemActivity.class, bundle5);
                    }
                    break;
                // A known type with an unlisted value shows nothing, even if content is present.
                default:
                    break;
            }
        }else if (data.has("content")){
            if (!TextUtils.isEmpty(data.getString("content"))) {
                notificationHelper.showRemoteNotification(data.getString("content"));
            }
        }
    }
}
