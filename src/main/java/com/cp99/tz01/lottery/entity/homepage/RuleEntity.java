/*
 * Carries one rule of a lottery type, its id, name and description text, each read-only through a
 * getter.
 */
package com.cp99.tz01.lottery.entity.homepage;

/**
 * 游戏规则 of one lottery type.
 */
public class RuleEntity {

    private String lotteryTypeRuleId;
    private String name;
    private String ruleDesc;

    public String getLotteryTypeRuleId() {
        return lotteryTypeRuleId;
    }

    public String getName() {
        return name;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }
}
