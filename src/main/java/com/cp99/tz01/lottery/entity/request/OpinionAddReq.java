/*
 * Builds the body of a new feedback entry from a title and content, both sent exactly as set.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * New feedback.
 */
public class OpinionAddReq {

    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
