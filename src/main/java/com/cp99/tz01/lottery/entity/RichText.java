package com.cp99.tz01.lottery.entity;

/**
 * 一段富文本: its text and the resource ids of its colour, size and background (0 = unset), as
 * util/RichTextBuilder joins them.
 */
public class RichText {

    private String str;
    /**
     * These are resource ids, not colour or size values; 0 means the builder applies nothing for
     * that part.
     */
    private int textColorId;
    private int textSizeId;
    private int bgId;

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public int getTextColorId() {
        return textColorId;
    }

    public void setTextColorId(int textColorId) {
        this.textColorId = textColorId;
    }

    public int getTextSizeId() {
        return textSizeId;
    }

    public void setTextSizeId(int textSizeId) {
        this.textSizeId = textSizeId;
    }

    public int getBgId() {
        return bgId;
    }
}
