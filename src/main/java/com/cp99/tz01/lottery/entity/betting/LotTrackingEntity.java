/*
 * Plain bean for one period in a chase-betting list: it pairs a draw record's period and times
 * with the multiple and amount staked, and a flag for whether the bet can still be withdrawn.
 */
package com.cp99.tz01.lottery.entity.betting;

/**
 * 追号列表
 */
public class LotTrackingEntity {
	private String lotteryRecordId; // 开奖记录Id
	private String periodNo; // 期号
	private long prizeTime; // 开奖时间
	private long beginTime; // 开始投注时间
	private long endTime; // 投注截止时间
	/**
	 * multiple and slipsAmount default to 0 and 0.0 until a setter is called, so an unset entry
	 * looks like a zero stake.
	 */
	private int multiple; // 购买倍数
	private double slipsAmount; // 投注金额
	/**
	 * The getter is isCanCallBack, not getCanCallBack; a new instance defaults to false, meaning
	 * it cannot be withdrawn until set otherwise.
	 */
	private boolean canCallBack; // true：能否撤单 false:不能撤单
	private long sysDate;

	public String getLotteryRecordId() {
		return lotteryRecordId;
	}

	public void setLotteryRecordId(String lotteryRecordId) {
		this.lotteryRecordId = lotteryRecordId;
	}

	public String getPeriodNo() {
		return periodNo;
	}

	public void setPeriodNo(String periodNo) {
		this.periodNo = periodNo;
	}

	public long getPrizeTime() {
		return prizeTime;
	}

	public void setPrizeTime(long prizeTime) {
		this.prizeTime = prizeTime;
	}

	public long getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(long beginTime) {
		this.beginTime = beginTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public int getMultiple() {
		return multiple;
	}

	public void setMultiple(int multiple) {
		this.multiple = multiple;
	}

	public double getSlipsAmount() {
		return slipsAmount;
	}

	public void setSlipsAmount(double slipsAmount) {
		this.slipsAmount = slipsAmount;
	}

	public boolean isCanCallBack() {
		return canCallBack;
	}

	public void setCanCallBack(boolean canCallBack) {
		this.canCallBack = canCallBack;
	}

	public long getSysDate() {
		return sysDate;
	}

	public void setSysDate(long sysDate) {
		this.sysDate = sysDate;
	}

}
