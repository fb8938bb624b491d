/*
 * Parcelable draw record carrying a period's id and number, its draw, open and close times, and
 * the server time, so it can be passed through an Android Parcel. writeToParcel and the private
 * Parcel constructor must handle the same six fields in the same order, and CREATOR is the hook
 * the platform uses to rebuild instances.
 */
package com.cp99.tz01.lottery.entity.betting;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 彩票记录
 */
public class LotteryRecordEntity implements Parcelable {
	private String lotteryRecordId; // 开奖记录Id
	private String periodNo; // 期号
	private long prizeTime; // 开奖时间
	private long beginTime; // 开始投注时间
	private long endTime; // 投注截止时间
	private long sysDate; // 服务器时间

	public LotteryRecordEntity() {
		super();
	}
	

	/**
	 * The order is two strings then four longs; any field added here must be read at the same
	 * position in LotteryRecordEntity(Parcel).
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(lotteryRecordId);
		dest.writeString(periodNo);
		dest.writeLong(prizeTime);
		dest.writeLong(beginTime);
		dest.writeLong(endTime);
		dest.writeLong(sysDate);
	}
	
	@Override
	public int describeContents() {
		// 0 means the content holds no special objects such as file descriptors.
		return 0;
	}
	
	public static final Creator<LotteryRecordEntity> CREATOR = new Creator<LotteryRecordEntity>() {

		@Override
		public LotteryRecordEntity createFromParcel(Parcel source) {
			return new LotteryRecordEntity(source);
		}

		@Override
		public LotteryRecordEntity[] newArray(int size) {
			return new LotteryRecordEntity[size];
		}
	};
	
	/**
	 * Mirrors writeToParcel read for read; reading out of order would silently put, say, endTime's
	 * value into beginTime with no error raised.
	 */
	private LotteryRecordEntity(Parcel in) {
		this.lotteryRecordId = in.readString();
		this.periodNo = in.readString();
		this.prizeTime = in.readLong();
		this.beginTime = in.readLong();
		this.endTime = in.readLong();
		this.sysDate = in.readLong();
	}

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

	public long getSysDate() {
		return sysDate;
	}

	public void setSysDate(long sysDate) {
		this.sysDate = sysDate;
	}

}
