/*
 * One past draw: the period number, the drawn numbers as a single string, and the draw time as a
 * long. All three stay at their defaults until set.
 */
package com.cp99.tz01.lottery.entity.betting;

/**
 * 开奖记录
 */
public class LotteryHistotryEntity {
	
	private String periodNo; // 期号
	private String lotteryNumber; // 开奖号码
	private long prizeTime; // 开奖时间

	
	public long getPrizeTime() {
		return prizeTime;
	}
	public void setPrizeTime(long prizeTime) {
		this.prizeTime = prizeTime;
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

}
