/*
 * Handles RongIM push notifications. On arrival it reads JSON from the extra, or from the push
 * data when the extra is empty, and shows its own notification chosen by the "type" field. A
 * payload with no type but a content string is shown as a plain remote notification. A click is
 * only recorded back to the push service, and the winning notice uses the same preference check
 * and bundle keys as ImMessageListener.
 */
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

    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage message) {

        // Any parse or lookup failure is swallowed, so arrival still returns true.
        try {
            if (!TextUtils.isEmpty(message.getExtra())) {
                checkNoticeType(context, message.getExtra().toString());
            } else if (!TextUtils.isEmpty(message.getPushData())) {
                checkNoticeType(context, message.getPushData().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns true for every message, whether or not a notification was shown.
        return true;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage message) {
        // The click is recorded only when a push id is present, since the event is logged against
        // that id.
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
        // A payload with neither "type" nor "content" produces no notification.
        if (data.has("type")){
            switch (data.getString("type")) {
                case "02":
                    String noticeTitle = data.getString("title");
                    String noticeSummary = data.getString("content");
                    Bundle noticeBundle = new Bundle();
                    noticeBundle.putString("type", "02");
                    // The opened screen's title is the fixed marquee string; the pushed title
                    // appears only in the notification itself.
                    noticeBundle.putString("title", context.getResources().getString(R.string.marquee));
                    notificationHelper.showNotificationWithText(noticeTitle, noticeSummary, NoticeActivity.class, noticeBundle);
                    break;
                case "03":
                    String promotionTitle = data.getString("title");
                    String promotionContent = data.getString("content");
                    // getString throws when resourceId is absent, which aborts this notification;
                    // the exception reaches the catch in onNotificationMessageArrived.
                    String promotionId = data.getString("resourceId");
                    Bundle promotionBundle = new Bundle();
                    promotionBundle.putString("title", promotionTitle);
                    promotionBundle.putString("id", promotionId);
                    notificationHelper.showNotificationWithText(promotionTitle, promotionContent, PromotionDetailActivity.class, promotionBundle);
                    break;
                case "04":
                    // Same preference gate as the in-app listener, so turning the setting off
                    // silences winning notices from both the push and the IM path.
                    if (PrefKeys.winningNotify.get(context)) {
                        IMLibMessageWinner messageWinner = new Gson().fromJson(extra, IMLibMessageWinner.class);
                        Bundle orderBundle = new Bundle();
                        orderBundle.putString("id", messageWinner.getUserBettingRecordId());
                        orderBundle.putString("value", messageWinner.getUserId());
                        notificationHelper.showNotification(messageWinner.getMessage(), OrderItemActivity.class, orderBundle);
                    }
                    break;
                default:
                    // Unknown types are ignored even when they carry content.
                    break;
            }
        }else if (data.has("content")){
            // An empty content string shows nothing.
            if (!TextUtils.isEmpty(data.getString("content"))) {
                notificationHelper.showRemoteNotification(data.getString("content"));
            }
        }
    }
}
