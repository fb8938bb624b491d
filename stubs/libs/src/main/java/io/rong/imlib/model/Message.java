/*
 * Stand-in for RongCloud IMLib's io.rong.imlib.model.Message, which no public Maven repository
 * serves. Own code: a received message and its content (getContent). The public constructor is how
 * a test makes a message to hand to RongIMClient.deliver.
 */
package io.rong.imlib.model;

public class Message {

    private final MessageContent content;

    public Message(MessageContent content) {
        this.content = content;
    }

    /** The decoded content, or null when its type was not registered with RongIMClient. */
    public MessageContent getContent() {
        return content;
    }
}
