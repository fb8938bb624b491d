/*
 * Plain data holder for a record's title, timestamp, summary and extra text. Each field has a
 * getter and a setter.
 */
package com.cp99.tz01.lottery.model;

public class RecordInfo {

    private String title;

    /**
     * Stored as a long with no unit or epoch fixed by this code. It reads 0 until set.
     */
    private long timestamp;

    private String summary;

    private String extra;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
