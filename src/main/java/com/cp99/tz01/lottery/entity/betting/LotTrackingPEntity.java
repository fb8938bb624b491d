/*
 * Wrapper that holds the chase list as recordList; the field stays null until setRecordList is
 * called.
 */
package com.cp99.tz01.lottery.entity.betting;

import java.util.List;

public class LotTrackingPEntity {

	private List<LotTrackingEntity> recordList; // 彩票开奖记录

	public List<LotTrackingEntity> getRecordList() {
		return recordList;
	}

	public void setRecordList(List<LotTrackingEntity> recordList) {
		this.recordList = recordList;
	}

}
