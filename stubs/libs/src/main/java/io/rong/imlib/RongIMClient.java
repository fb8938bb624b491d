/*
 * Stand-in for RongCloud IMLib 2.x's io.rong.imlib.RongIMClient, which no public Maven repository
 * serves. Own code with only what the app calls (iMlib/ImConnectionManager, ImMessageListener,
 * LotteryApplication). There is no messaging service behind it:
 * - init(context) readies the client; connect(token, callback) answers, on the main thread,
 *   onTokenIncorrect for an empty token, else onSuccess with the token's user: the part of the
 *   token before its first ':' (the whole token when it has none). The connection status listener
 *   hears CONNECTED and, on logout()/disconnect(), DISCONNECTED (no other client exists, so nothing
 *   here raises KICKED_OFFLINE_BY_OTHER_CLIENT).
 * - joinChatRoom succeeds while connected (an empty room id or no connection is an error).
 * - registerMessageType(type) registers a MessageContent type by its @MessageTag value; TextMessage
 *   is registered from the start.
 * - deliver(message) stands in for the service handing over a received message: while connected,
 *   the message's content goes over the wire as the service would carry it (encode(), then decoded
 *   by the type registered under its tag, or null when none is) and the message with the decoded
 *   content goes to the OnReceiveMessageListener the app set, on the caller's thread, with 0 left.
 *   It returns whether a listener got it. Tests call it, e.g.
 *   RongIMClient.getInstance().deliver(new Message(CustomizeMessage.obtain(extra, content))).
 */
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, Constructor<? extends MessageContent>> MESSAGE_TYPES = new HashMap<>();

    static {
        registerMessageType(TextMessage.class);
    }

    private Context context;
    private boolean connected;
    private ConnectionStatusListener statusListener;
    private OnReceiveMessageListener receiveListener;

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
    }

    /** Makes messages of this type arrive decoded; the type needs a @MessageTag and a (byte[]) constructor. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        try {
            MESSAGE_TYPES.put(tag.value(), type.getConstructor(byte[].class));
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " has no public (byte[]) constructor", e);
        }
    }

    public static void connect(final String token, final ConnectCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (INSTANCE.context == null) {
                    callback.onError(ErrorCode.CLIENT_NOT_INIT);
                } else if (TextUtils.isEmpty(token)) {
                    INSTANCE.connected = false;
                    callback.onTokenIncorrect();
                } else {
                    int end = token.indexOf(':');
                    INSTANCE.connected = true;
                    INSTANCE.notifyStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                    callback.onSuccess(end < 0 ? token : token.substring(0, end));
                }
            }
        });
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        INSTANCE.statusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        INSTANCE.receiveListener = listener;
    }

    /**
     * defMessageCount is ignored and joining brings no history messages, where the service sends
     * up to that many of the room's latest ones.
     */
    public void joinChatRoom(final String chatRoomId, int defMessageCount, final OperationCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!connected) {
                    callback.onError(ErrorCode.NOT_CONNECTED);
                } else if (TextUtils.isEmpty(chatRoomId)) {
                    callback.onError(ErrorCode.PARAMETER_ERROR);
                } else {
                    callback.onSuccess();
                }
            }
        });
    }

    /** Disconnects; with no push service behind this stand-in there is nothing more to stop. */
    public void logout() {
        disconnect();
    }

    public void disconnect() {
        boolean wasConnected = connected;
        connected = false;
        if (wasConnected) {
            notifyStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        }
    }

    /** Hands a message to the app's receive listener as the service would; see the file's top. */
    public boolean deliver(Message message) {
        if (!connected || receiveListener == null) {
            return false;
        }
        MessageContent sent = message.getContent();
        MessageTag tag = sent == null ? null : sent.getClass().getAnnotation(MessageTag.class);
        Constructor<? extends MessageContent> type = tag == null ? null : MESSAGE_TYPES.get(tag.value());
        MessageContent received = null;
        if (type != null) {
            try {
                received = type.newInstance((Object) sent.encode());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        receiveListener.onReceived(new Message(received), 0);
        return true;
    }

    private void notifyStatus(ConnectionStatusListener.ConnectionStatus status) {
        if (statusListener != null) {
            statusListener.onChanged(status);
        }
    }

    public enum ErrorCode {
        CLIENT_NOT_INIT("the client was not initialised"),
        NOT_CONNECTED("not connected"),
        PARAMETER_ERROR("invalid parameter");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public abstract static class ConnectCallback {

        public abstract void onSuccess(String userId);

        public abstract void onTokenIncorrect();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {

        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface ConnectionStatusListener {

        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED,
            DISCONNECTED,
            KICKED_OFFLINE_BY_OTHER_CLIENT
        }
    }

    public interface OnReceiveMessageListener {

        /** left: how many more received messages follow this one. */
        boolean onReceived(Message message, int left);
    }
}
