/*
 * Wraps the agent-center home list of betting records as OrderEntity items. The list stays null
 * until it is set.
 */
package com.cp99.tz01.lottery.entity.agent;

import com.cp99.tz01.lottery.entity.order.OrderEntity;

import java.util.List;

/**
 * 代理中心首页
 */

public class AgentBettingPEntity {
    private List<OrderEntity> bettingInfoList;

    public List<OrderEntity> getBettingInfoList() {
        return bettingInfoList;
    }

    public void setBettingInfoList(List<OrderEntity> bettingInfoList) {
        this.bettingInfoList = bettingInfoList;
    }
}
