package com.cp99.tz01.lottery.ui.activity.agentCenter.extension;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.agent.BonusGroupEntity;
import com.cp99.tz01.lottery.entity.agent.ExtensionEntity;

import java.util.List;

/**
 * Contract between the promotion link list and its presenter.
 */
public interface AgentExtensionContract {

    interface AgentExtensionView {
        /**
         * @param isMore true for a following page (appended), false for the first page
         */
        void showExtensions(List<ExtensionEntity> extensions, boolean isMore);

        void reloadData();
    }

    interface AgentExtensionPresenter extends BasePresenter {
        /**
         * page is 1-based; isMore is passed back unchanged to showExtensions.
         */
        void loadExtensions(int page, int size, boolean isMore);

        /**
         * Loads the agent's bonus groups; read them back with getMaxBonusGroup / getMinBonusGroup.
         */
        void refresh();

        /**
         * The list screen treats null from either getter as not loaded yet.
         */
        BonusGroupEntity getMaxBonusGroup();

        BonusGroupEntity getMinBonusGroup();

        /**
         * id is the link's ExtensionEntity.getExpandId().
         */
        void deleteExtension(String id);
    }
}
