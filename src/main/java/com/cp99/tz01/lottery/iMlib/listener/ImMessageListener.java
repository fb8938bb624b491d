/*
 * Receives RongIM messages, takes the JSON extra string from custom or text messages, and routes
 * it by its "type" field. Recent draw results become RecordInfo events, winning notices become
 * system notifications, and balance changes are saved to preferences and posted as StringHolder
 * events. It relies on ImConnectionManager.connectTime to drop draw messages from before the
 * current connection.
 */
package com.cp99.tz01.lottery.iMlib.listener;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.iMLibMessage.IMLibMessageRecent;
import com.cp99.tz01.lottery.entity.iMLibMessage.IMLibMessageWinner;
import com.cp99.tz01.lottery.iMlib.CustomizeMessage;
import com.cp99.tz01.lottery.iMlib.ImConnectionManager;
import com.cp99.tz01.lottery.model.RecordInfo;
import com.cp99.tz01.lottery.model.StringHolder;
import com.cp99.tz01.lottery.ui.activity.orderItem.OrderItemActivity;
import com.cp99.tz01.lottery.util.LotteryHelper;
import com.cp99.tz01.lottery.util.NotificationHelper;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ImMessageListener implements RongIMClient.OnReceiveMessageListener {

    /**
     * Supplied by ImConnectionManager.init and used for preferences and notifications.
     */
    private Context context;

    public ImMessageListener(Context context) {
        this.context = context;
    }

    @Override
    public boolean onReceived(Message message, int left) {
        // Only these two content types carry an extra; any other message is ignored.
        if (message.getContent() instanceof CustomizeMessage) {
            CustomizeMessage customizeMessage = (CustomizeMessage) message.getContent();
            dispatchExtra(customizeMessage.getExtra());
        }else if (message.getContent() instanceof TextMessage){
            TextMessage textMessage = (TextMessage) message.getContent();
            dispatchExtra(textMessage.getExtra());
        }
        // Returns false for every message, whether or not it was handled.
        return false;
    }

    private void dispatchExtra(String extra) {
        // A message without an extra is skipped.
        if (extra == null) {
            return;
        }
        try {
            JSONObject data = new JSONObject(extra);
            // getString throws JSONException when "type" is missing or the extra is not JSON, and
            // the catch below then drops the message.
            String type = data.getString("type");
            NotificationHelper notificationHelper = new NotificationHelper(context);
            switch (type) {
                case "01":
                    IMLibMessageRecent messageRecent = new Gson().fromJson(extra, IMLibMessageRecent.class);
                    // 只处理连接成功之后产生的消息
                    if (ImConnectionManager.connectTime > 0 && messageRecent.getTime() > ImConnectionManager.connectTime) {
                        RecordInfo recordInfo = new RecordInfo();
                        recordInfo.setTitle(messageRecent.getLotteryNumber());
                        recordInfo.setTimestamp(messageRecent.getTime());
                        recordInfo.setSummary(messageRecent.getLotteryId());
                        recordInfo.setExtra(messageRecent.getPeriodNo());
                        EventBus.getDefault().post(recordInfo);
                    }
                    break;
                case "04":
                    // Shown only while the user's winning-notification preference is on; tapping
                    // it opens OrderItemActivity with the betting record id and the user id.
                    if (PrefKeys.winningNotify.get(context)) {
                        IMLibMessageWinner messageWinner = new Gson().fromJson(extra, IMLibMessageWinner.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", messageWinner.getUserBettingRecordId());
                        bundle.putString("value", messageWinner.getUserId());
                        notificationHelper.showNotification(messageWinner.getMessage(), OrderItemActivity.class, bundle);
                    }
                    break;
                case "05": {//余额变化通知
                    // A missing "balance" throws and is caught below, so neither preferences nor
                    // subscribers see a change.
                    String balance = LotteryHelper.formatOddsNoGrouping(data.getDouble("balance"));
                    StringHolder holder = new StringHolder();
                    holder.setValue(balance);
                    // Preferences are written only when a context exists, but the event is posted
                    // either way.
                    if (context != null) {
                        PrefKeys.balance.put(balance, context);
                    }
                    EventBus.getDefault().post(holder);

                }
                break;
                default:
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
