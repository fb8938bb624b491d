/*
 * Wraps a list of RuleEntity items in lotteryTypeRuleList. The list is null until set, not empty
 * by default.
 */
package com.cp99.tz01.lottery.entity.homepage;

import java.util.List;

public class RulePEntity {

    private List<RuleEntity> lotteryTypeRuleList;

    public List<RuleEntity> getLotteryTypeRuleList() {
        return lotteryTypeRuleList;
    }

    public void setLotteryTypeRuleList(List<RuleEntity> lotteryTypeRuleList) {
        this.lotteryTypeRuleList = lotteryTypeRuleList;
    }

}
