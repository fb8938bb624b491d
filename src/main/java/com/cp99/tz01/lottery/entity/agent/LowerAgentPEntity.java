/*
 * Wraps one page of sub-user rows; list is null if the reply omits it.
 */
package com.cp99.tz01.lottery.entity.agent;

import java.util.List;

/**
 * One page of sub-users.
 */
public class LowerAgentPEntity {

    private List<LowerAgentEntity> list;

    public List<LowerAgentEntity> getList() {
        return list;
    }
}
