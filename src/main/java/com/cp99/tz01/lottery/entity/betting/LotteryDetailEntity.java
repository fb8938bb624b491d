/*
 * One node in a tree of play types: lotteryPlayList holds children of this same class, so a
 * category nests its sub-plays, while parentPlayId and lastLeaf record the link and leaf status as
 * plain data. Most flags (lastLeaf, noRepeat, defaul) and numbers (rebate, maxOdds, minOdds) are
 * kept as strings, so callers compare or parse them themselves. There is no behaviour beyond
 * getters and setters.
 */
package com.cp99.tz01.lottery.entity.betting;

import java.util.List;

/**
 * 彩种玩法
 */
public class LotteryDetailEntity {
	private String lotteryBettingId; // 投注Id
	private String lotteryPlayId; // 玩法Id
	private String parentPlayId; // 父级目录Id
	private String playName; // 玩法名称
	/**
	 * Kept as the string "0" or "1" rather than a boolean, so test it with equals and expect null
	 * when the value is absent.
	 */
	private String lastLeaf; // 是否最下级 0否，1是
	private String playDesc; // 投注类型描述
	/**
	 * An int, so it reads as 0 when the source gives no value.
	 */
	private int lotteryNum; // 投注位数
	private String lotteryNo; // 投注数字范围
	private String noRepeat; // 号码是否组合 0无 1有
	/**
	 * rebate, maxOdds and minOdds are strings; parse them before any arithmetic, and a missing
	 * value stays null.
	 */
	private String rebate; // 返利
	private String maxOdds; // 最高赔率
	private String minOdds; // 最低赔率
	private String bettingExample; // 数字选择的举例说明
	private String prizeDesc; // 中奖条件描述
	private String layout; //投注界面样式
	/**
	 * The field, getter and setter all use the spelling defaul; renaming one without the others
	 * breaks the property pairing.
	 */
	private String defaul; //是否选中 0否，1是
	/**
	 * singleLimit and itemLimit default to 0.0 when unset, which cannot be told apart from a real
	 * zero limit.
	 */
	private double singleLimit; //单注限制
	private double itemLimit; //单项限制

	/**
	 * Entries can themselves hold a lotteryPlayList, so walking it is recursive and its depth is
	 * set by the data, not by this class.
	 */
	private List<LotteryDetailEntity> lotteryPlayList; //玩法列表
	
	public String getLotteryPlayId() {
		return lotteryPlayId;
	}

	public void setLotteryPlayId(String lotteryPlayId) {
		this.lotteryPlayId = lotteryPlayId;
	}

	public String getParentPlayId() {
		return parentPlayId;
	}

	public void setParentPlayId(String parentPlayId) {
		this.parentPlayId = parentPlayId;
	}

	public String getPlayName() {
		return playName;
	}

	public void setPlayName(String playName) {
		this.playName = playName;
	}

	public String getLastLeaf() {
		return lastLeaf;
	}

	public void setLastLeaf(String lastLeaf) {
		this.lastLeaf = lastLeaf;
	}

	public String getPlayDesc() {
		return playDesc;
	}

	public void setPlayDesc(String playDesc) {
		this.playDesc = playDesc;
	}

	public String getLotteryBettingId() {
		return lotteryBettingId;
	}

	public void setLotteryBettingId(String lotteryBettingId) {
		this.lotteryBettingId = lotteryBettingId;
	}

	public int getLotteryNum() {
		return lotteryNum;
	}

	public void setLotteryNum(int lotteryNum) {
		this.lotteryNum = lotteryNum;
	}

	public String getLotteryNo() {
		return lotteryNo;
	}

	public void setLotteryNo(String lotteryNo) {
		this.lotteryNo = lotteryNo;
	}

	public String getNoRepeat() {
		return noRepeat;
	}

	public void setNoRepeat(String noRepeat) {
		this.noRepeat = noRepeat;
	}

	public String getBettingExample() {
		return bettingExample;
	}

	public void setBettingExample(String bettingExample) {
		this.bettingExample = bettingExample;
	}

	public String getPrizeDesc() {
		return prizeDesc;
	}

	public void setPrizeDesc(String prizeDesc) {
		this.prizeDesc = prizeDesc;
	}

	public String getLayout() {
		return layout;
	}

	public void setLayout(String layout) {
		this.layout = layout;
	}

	public String getMaxOdds() {
		return maxOdds;
	}

	public void setMaxOdds(String maxOdds) {
		this.maxOdds = maxOdds;
	}

	public String getMinOdds() {
		return minOdds;
	}

	public void setMinOdds(String minOdds) {
		this.minOdds = minOdds;
	}

	public String getRebate() {
		return rebate;
	}

	public void setRebate(String rebate) {
		this.rebate = rebate;
	}

	/**
	 * Returns the list itself, so changes the caller makes show up in this object.
	 */
	public List<LotteryDetailEntity> getLotteryPlayList() {
		return lotteryPlayList;
	}

	public void setLotteryPlayList(List<LotteryDetailEntity> lotteryPlayList) {
		this.lotteryPlayList = lotteryPlayList;
	}

	public String getDefaul() {
		return defaul;
	}

	public void setDefaul(String defaul) {
		this.defaul = defaul;
	}

	public double getSingleLimit() {
		return singleLimit;
	}

	public void setSingleLimit(double singleLimit) {
		this.singleLimit = singleLimit;
	}

	public double getItemLimit() {
		return itemLimit;
	}

	public void setItemLimit(double itemLimit) {
		this.itemLimit = itemLimit;
	}
	
}
