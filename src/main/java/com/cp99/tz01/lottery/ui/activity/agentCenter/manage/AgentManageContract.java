/*
 * Declares how the lower-agent list screen and its presenter work together. The presenter loads
 * pages of lower agents by user code or by user id, exposes bonus-group bounds and changes an
 * agent's bonus group. The view receives each page with a flag and is asked to refresh.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.manage;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.agent.BonusGroupEntity;
import com.cp99.tz01.lottery.entity.agent.LowerAgentEntity;

import java.util.List;

public interface AgentManageContract {

    interface AgentManagePresenter extends BasePresenter {
        void loadLowerAgents(int page, int pageSize, boolean isMore, String userType, String userCode);
        void loadLowerAgentsByUserId(int page, int pageSize, boolean isMore, String userType, String userId);
        void loadBonusGroups();
        BonusGroupEntity getMaxGroup();
        BonusGroupEntity getMinGroup();
        void modifyAgentUser(String agentUserCode, String bonusGroupName);
    }

    interface AgentManageView {
        void showLowerAgents(List<LowerAgentEntity> list, boolean isMore);
        void onRefresh();
    }

}
