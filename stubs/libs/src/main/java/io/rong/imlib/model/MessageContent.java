/*
 * Stand-in for RongCloud IMLib's io.rong.imlib.model.MessageContent, which no public Maven
 * repository serves. Own code: the base of every message type. A type encodes itself to bytes
 * (encode) and, to be received, has a public constructor taking those bytes back; see
 * RongIMClient.registerMessageType.
 */
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {

    public abstract byte[] encode();
}
