/*
 * Wraps one page of promotions; getList returns the list, or null when it was never filled.
 */
package com.cp99.tz01.lottery.entity.homepage;

import java.util.List;

/**
 * One page of promotions.
 */
public class PromotionPEntity {

    private List<PromotionEntity> list;

    public List<PromotionEntity> getList() {
        return list;
    }
}
