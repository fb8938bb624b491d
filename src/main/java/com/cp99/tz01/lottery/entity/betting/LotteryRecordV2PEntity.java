/*
 * Holds two separate lists: recordList of LotteryRecordEntity with betting windows, and
 * prizeHistoryList of past draws. Both stay null until set, and nothing links entries across them.
 */
package com.cp99.tz01.lottery.entity.betting;

import java.util.List;

public class LotteryRecordV2PEntity {

	private List<LotteryRecordEntity> recordList; // 彩票开奖记录
	private List<LotteryHistotryEntity> prizeHistoryList; //历史开奖记录
	
	public List<LotteryRecordEntity> getRecordList() {
		return recordList;
	}

	public void setRecordList(List<LotteryRecordEntity> recordList) {
		this.recordList = recordList;
	}

	public List<LotteryHistotryEntity> getPrizeHistoryList() {
		return prizeHistoryList;
	}

	public void setPrizeHistoryList(List<LotteryHistotryEntity> prizeHistoryList) {
		this.prizeHistoryList = prizeHistoryList;
	}

}
