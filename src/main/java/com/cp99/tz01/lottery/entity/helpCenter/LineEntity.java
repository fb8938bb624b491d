package com.cp99.tz01.lottery.entity.helpCenter;

/**
 * A server line; delayMillis and loading are the client's speed test of it.
 */
public class LineEntity {

    private String lineName;
    private String lineUrl;
    private long delayMillis;  // -1 when the test failed
    /**
     * While this is true, delayMillis is not yet a result.
     */
    private boolean loading;

    public String getLineName() {
        return lineName;
    }

    public String getLineUrl() {
        return lineUrl;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    /**
     * Failure is stored as -1 so it is not mistaken for a 0 ms result.
     */
    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
