/*
 * Bundles everything for one trend chart: a config, a header, a list of body rows and a list of
 * statistics. Each part is a separate entity and stays null until set.
 */
package com.cp99.tz01.lottery.entity.betting;

import java.util.List;

public class TrendEntity {
	private TrendConfigEntity config; //走势图配置
	private TrendHeadEntity head; //走势图标题
	/**
	 * bodyList and calculateList are independent lists; nothing here requires them to have
	 * matching lengths.
	 */
	private List<TrendBodyPEntity> bodyList; //走势图走势
	private List<TrendCalculateEntity> calculateList; //走势图统计
	
	public TrendConfigEntity getConfig() {
		return config;
	}
	public void setConfig(TrendConfigEntity config) {
		this.config = config;
	}
	public TrendHeadEntity getHead() {
		return head;
	}
	public void setHead(TrendHeadEntity head) {
		this.head = head;
	}
	public List<TrendBodyPEntity> getBodyList() {
		return bodyList;
	}
	public void setBodyList(List<TrendBodyPEntity> bodyList) {
		this.bodyList = bodyList;
	}
	public List<TrendCalculateEntity> getCalculateList() {
		return calculateList;
	}
	public void setCalculateList(List<TrendCalculateEntity> calculateList) {
		this.calculateList = calculateList;
	}
}
