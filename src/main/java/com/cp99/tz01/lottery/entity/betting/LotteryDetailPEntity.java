/*
 * Groups one lottery's info with its categorised play list and a default play. defaulPlay is held
 * separately from the list, so nothing here keeps it in step with the entries of lotteryPlayList.
 */
package com.cp99.tz01.lottery.entity.betting;

import java.util.List;

public class LotteryDetailPEntity {
	private LotteryEntity lottery; // 彩种信息
	private List<LotteryDetailEntity> lotteryPlayList; // 分类玩法列表
	private LotteryDetailEntity defaulPlay; //默认玩法
	
	public LotteryEntity getLottery() {
		return lottery;
	}

	public void setLottery(LotteryEntity lottery) {
		this.lottery = lottery;
	}

	public List<LotteryDetailEntity> getLotteryPlayList() {
		return lotteryPlayList;
	}

	public void setLotteryPlayList(List<LotteryDetailEntity> lotteryPlayList) {
		this.lotteryPlayList = lotteryPlayList;
	}

	public LotteryDetailEntity getDefaulPlay() {
		return defaulPlay;
	}

	public void setDefaulPlay(LotteryDetailEntity defaulPlay) {
		this.defaulPlay = defaulPlay;
	}
}
