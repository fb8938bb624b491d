/*
 * Manages a single process-wide RongIM connection through static state. init sets up the client,
 * the message listener and the container for delayed work. connect opens the session and, once it
 * succeeds, joins whatever chat room setChatRoomId has stored. A room is joined either right after
 * connecting or when an id is set while already connected, and the connected and chatRoomJoined
 * flags decide which path fires. Token failures are followed by growing delays, while a kick by
 * another client clears the session and shows a login dialog over the activity given to
 * setActivity.
 */
package com.cp99.tz01.lottery.iMlib;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.WindowManager;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.iMlib.listener.ImMessageListener;
import com.cp99.tz01.lottery.model.PlaceholderBean;
import com.cp99.tz01.lottery.scroll.AppForegroundChecker;
import com.cp99.tz01.lottery.ui.activity.login.LoginTokenActivity;
import com.cp99.tz01.lottery.util.AppUtils;
import com.cp99.tz01.lottery.util.Logger;
import com.cp99.tz01.lottery.util.UserSessionHelper;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class ImConnectionManager {

    /**
     * True only between a successful connect callback and the next error, token failure, logout or
     * disconnect; setChatRoomId reads it to decide whether to join at once.
     */
    private static boolean connected;
    /**
     * Counts consecutive token failures; only a successful connect resets it to zero.
     */
    private static int retryCount;
    /**
     * Last id passed to setChatRoomId, kept so a later successful connect can still join it.
     */
    private static String chatRoomId;
    private static boolean chatRoomJoined;
    private static WeakReference<Activity> activityRef;
    /**
     * Wall-clock milliseconds of the last successful connect, zero until then; ImMessageListener
     * drops recent-draw messages whose time is not later than this.
     */
    public static long connectTime;

    /**
     * Counts failed joins and is reset only on success, so after a run of failures a later join
     * gets no retries until some join succeeds.
     */
    private static int joinRetryCount;
    /**
     * Holds the delayed token-failure timers; it stays null in processes where init returned
     * early, so every use is guarded.
     */
    private static io.reactivex.disposables.CompositeDisposable disposables;


    public static void init(Context context) {
        // 只在主进程与融云推送进程中初始化
        if (!context.getApplicationInfo().packageName.equals(AppUtils.getCurrentProcessName(context.getApplicationContext()))
                && !"io.rong.push".equals(AppUtils.getCurrentProcessName(context.getApplicationContext()))) {
            // Any other process returns here, so RongIMClient.init is not called and disposables
            // stays null.
            return;
        }
        // Both flags are cleared before the client starts, so no earlier session or room is
        // assumed.
        connected = false;
        chatRoomJoined = false;
        RongIMClient.init(context);
        registerMessageListener(context);
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    public static void connect(String token, final Context context) {
        // 连续 10 次 token 错误后不再连接
        if (retryCount == 10) {
            // With ten consecutive token failures the call returns without contacting the server,
            // and since only a successful connect resets the counter, connect stays blocked for
            // the rest of the process.
            return;
        }

        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                // Delegates to the helper below, which is a plain method of this callback rather
                // than an SDK override.
                onConnectSuccess(s);
            }

            public void onConnectSuccess(String userId) {
                retryCount = 0;
                connected = true;
                connectTime = System.currentTimeMillis();

                // A room id stored before the connection was ready is joined here, completing the
                // deferred path from setChatRoomId.
                if (!TextUtils.isEmpty(chatRoomId)) {
                    ImConnectionManager.joinChatRoom(chatRoomId);
                }
            }

            @Override
            public void onTokenIncorrect() {
                connected = false;
                retryCount++;
                if (disposables != null) {
                    // The delay grows linearly with the failure count: 3 s after the first
                    // failure, 9 s after the third, 27 s after the ninth; then a PlaceholderBean
                    // is posted on EventBus. The timer sits in disposables, so logout or
                    // disconnect cancel it.
                    disposables.add(Observable.just(1)
                            .delay(retryCount * 3, TimeUnit.SECONDS)
                            .subscribe(new Consumer<Integer>() {
                                @Override
                                public void accept(Integer integer) {
                                    PlaceholderBean placeholderBean = new PlaceholderBean();
                                    EventBus.getDefault().post(placeholderBean);
                                }
                            }));
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                connected = false;
            }
        });
        // The status listener is installed on every connect call and reacts only to being kicked
        // offline by another client.
        listenConnectionStatus(context);
    }

    private static void joinChatRoom(final String chatRoomId) {
        RongIMClient.getInstance().joinChatRoom(chatRoomId, -1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                chatRoomJoined = true;
                joinRetryCount = 0;
                Logger.logInfo("joinChatRoom success");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                chatRoomJoined = false;
                Logger.logInfo("joinChatRoom failed,code:" + errorCode.getMessage());
                // Traced from zero: failures that see 0, 1 and 2 each retry at once, and the next
                // failure sees 3 and stops, so one join gets at most three retries.
                if (joinRetryCount < 3) {
                    joinChatRoom(chatRoomId);
                }
                joinRetryCount++;
            }
        });
    }


    private static void listenConnectionStatus(final Context context) {
        RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus connectionStatus) {
                switch (connectionStatus) {
                    case KICKED_OFFLINE_BY_OTHER_CLIENT:

                        // Emits one item and observes it on the Android main thread, so clearing
                        // the session and building the dialog happen there whatever thread the SDK
                        // calls back on.
                        Observable.create(new ObservableOnSubscribe<Integer>() {
                            @Override
                            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                                emitter.onNext(1);
                                emitter.onComplete();
                            }
                        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer integer) throws Exception {
                                        // The session is cleared even when no dialog can be shown
                                        // below.
                                        UserSessionHelper.clearUserSession(context);
                                        showTokenDialog(R.string.token_login_on_others);
                                    }
                                });

                        break;
                    default:
                        break;
                }
            }
        });
    }

    private static void showTokenDialog(int messageId) {

        // Nothing is shown without a live registered activity or while the app is in the
        // background, and in that case this path never opens the login screen.
        if (activityRef != null) {
            final Activity activity = activityRef.get();
            if (activity != null && AppForegroundChecker.isAppInForeground()) {
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);
                builder.setTitle(messageId);
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        goToLogin(activity);
                    }
                });
                // Not cancelable, so the only way out is the confirm button, which always leads to
                // the login screen.
                builder.setCancelable(false);
                android.support.v7.app.AlertDialog dialog = builder.create();
                //noinspection ConstantConditions
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
                builder.show();
            }
        }
    }

    private static void goToLogin(Context context) {
        Intent intent = new Intent();
        // CLEAR_TASK together with NEW_TASK finishes the existing task, so back navigation cannot
        // return to screens from the cleared session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(context, LoginTokenActivity.class);
        context.startActivity(intent);
    }


    private static void registerMessageListener(Context context) {
        RongIMClient.setOnReceiveMessageListener(new ImMessageListener(context));
    }

    public static void setChatRoomId(String chatRoomId) {
        ImConnectionManager.chatRoomId = chatRoomId;
        // Joins at once only when connected and not already in a room; otherwise the id waits for
        // onConnectSuccess. A new id set while already joined is only stored, and null or empty
        // ids are never joined.
        if (!chatRoomJoined && connected && !TextUtils.isEmpty(chatRoomId)) {
            joinChatRoom(chatRoomId);
        }
    }

    public static void logout() {
        connected = false;
        chatRoomJoined = false;
        if (disposables != null) {
            disposables.clear();
        }
        connected = false;
        // Runs the same local reset as disconnect and differs only in ending with the SDK logout
        // call.
        RongIMClient.getInstance().logout();
    }

    public static void disconnect() {
        connected = false;
        chatRoomJoined = false;
        if (disposables != null) {
            disposables.clear();
        }
        RongIMClient.getInstance().disconnect();
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setActivity(Activity activity) {
        // Held weakly so this static field does not keep a finished activity alive; getActivity
        // then returns null.
        activityRef = new WeakReference<>(activity);
    }


    public static Activity getActivity() {
        if (activityRef != null) {
            return activityRef.get();
        }
        return null;
    }


}
