/*
 * Read-only lottery description: its id, code, display name and the rule id of its lottery type.
 */
package com.cp99.tz01.lottery.entity.betting;

/**
 * 彩种信息 of a lottery's detail.
 */
public class LotteryEntity {

    private String lotteryId;
    private String code;
    private String lotteryName;
    private String lottrryTypeRuleId;

    public String getLotteryId() {
        return lotteryId;
    }

    public String getCode() {
        return code;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public String getLottrryTypeRuleId() {
        return lottrryTypeRuleId;
    }
}
