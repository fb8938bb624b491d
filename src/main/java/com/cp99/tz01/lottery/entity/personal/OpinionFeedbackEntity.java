/*
 * Holds one feedback entry the user sent, together with the reply and a status code. The status
 * field is spelled stauts, the same spelling as the serialized name in OpinionFeedbackReq.
 */
package com.cp99.tz01.lottery.entity.personal;

/**
 * 意见反馈
 */
public class OpinionFeedbackEntity {

    private String title;
    private String content;
    private String reply;
    private String stauts;  // "00", "01", "02"
    private long createTime;  // epoch milliseconds

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getReply() {
        return reply;
    }

    public String getStauts() {
        return stauts;
    }

    public long getCreateTime() {
        return createTime;
    }
}
