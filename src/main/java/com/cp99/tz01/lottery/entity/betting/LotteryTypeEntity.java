/*
 * Parcelable group of lotteries under one type: code, type and name strings plus a list of
 * BuyLotteryDetailEntity. writeToParcel writes the three strings and then the typed list, and the
 * private constructor reads them back in that same order, using BuyLotteryDetailEntity.CREATOR to
 * rebuild each list item.
 */
package com.cp99.tz01.lottery.entity.betting;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LotteryTypeEntity implements Parcelable{
	
	private String code; // 返回码
	private String lotteryType; //彩种类型
	private String lotteryTypeName; //彩种名称
	private ArrayList<BuyLotteryDetailEntity> lotteryList;
	
	public LotteryTypeEntity() {
		super();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(code);
		dest.writeString(lotteryType);
		dest.writeString(lotteryTypeName);
		// Each element is written through its own writeToParcel, so BuyLotteryDetailEntity has to
		// stay Parcelable, with a CREATOR that matches.
		dest.writeTypedList(lotteryList);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Creator<LotteryTypeEntity> CREATOR = new Creator<LotteryTypeEntity>() {

		@Override
		public LotteryTypeEntity createFromParcel(Parcel source) {
			return new LotteryTypeEntity(source);
		}

		@Override
		public LotteryTypeEntity[] newArray(int size) {
			return new LotteryTypeEntity[size];
		}
	};
	
	private LotteryTypeEntity(Parcel in) {
		this.code = in.readString();
		this.lotteryType = in.readString();
		this.lotteryTypeName = in.readString();
		// The list is created before readTypedList because that call fills an existing list rather
		// than returning one; after unparcelling, lotteryList is therefore a non-null ArrayList.
		this.lotteryList = new ArrayList<>();
		in.readTypedList(lotteryList, BuyLotteryDetailEntity.CREATOR);
	}
	
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getLotteryType() {
		return lotteryType;
	}
	public void setLotteryType(String lotteryType) {
		this.lotteryType = lotteryType;
	}
	public String getLotteryTypeName() {
		return lotteryTypeName;
	}
	public void setLotteryTypeName(String lotteryTypeName) {
		this.lotteryTypeName = lotteryTypeName;
	}
	public ArrayList<BuyLotteryDetailEntity> getLotteryList() {
		return lotteryList;
	}
	public void setLotteryList(ArrayList<BuyLotteryDetailEntity> lotteryList) {
		this.lotteryList = lotteryList;
	}
	
}
