/*
 * Holds one lottery entry: id, name, icon, period number, number string, code, a long time value
 * and an int flag. It has plain getters and setters and no Parcelable support.
 */
package com.cp99.tz01.lottery.entity.lottery;

public class PrizeEntity {

    private String lotteryId;
    private String lotteryName;
    private String lotteryIcon;
    /**
     * A long whose unit this class does not fix. It is 0 when never set.
     */
    private long lastPrizeTime;
    private String periodNo;
    private String lotteryNumber;
    private String code;
    /**
     * Defaults to 0 when unset. The class gives this int no meaning of its own, so callers
     * interpret its values.
     */
    private int selfFlag;

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public String getLotteryIcon() {
        return lotteryIcon;
    }

    public void setLotteryIcon(String lotteryIcon) {
        this.lotteryIcon = lotteryIcon;
    }

    public long getLastPrizeTime() {
        return lastPrizeTime;
    }

    public void setLastPrizeTime(long lastPrizeTime) {
        this.lastPrizeTime = lastPrizeTime;
    }

    public String getPeriodNo() {
        return periodNo;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    public String getLotteryNumber() {
        return lotteryNumber;
    }

    public void setLotteryNumber(String lotteryNumber) {
        this.lotteryNumber = lotteryNumber;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getSelfFlag() {
        return selfFlag;
    }

    public void setSelfFlag(int selfFlag) {
        this.selfFlag = selfFlag;
    }
}
