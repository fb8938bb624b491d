/*
 * Payload of an IM message reporting a winning bet. It carries the betting record id, the user id
 * and a message text, each read-only.
 */
package com.cp99.tz01.lottery.entity.iMLibMessage;

/**
 * IM message: a winning bet of the user.
 */
public class IMLibMessageWinner {

    private String userBettingRecordId;
    private String userId;
    private String message;

    public String getUserBettingRecordId() {
        return userBettingRecordId;
    }

    public String getUserId() {
        return userId;
    }

    public String getMessage() {
        return message;
    }
}
