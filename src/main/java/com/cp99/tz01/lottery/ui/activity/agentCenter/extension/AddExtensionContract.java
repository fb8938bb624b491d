package com.cp99.tz01.lottery.ui.activity.agentCenter.extension;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.agent.BonusGroupEntity;
import com.cp99.tz01.lottery.entity.agent.ExtensionEntity;
import com.cp99.tz01.lottery.entity.agent.RadomExpandEntity;

import java.util.List;

/**
 * Contract between the add / modify promotion link screen and its presenter.
 */
public interface AddExtensionContract {

    interface AddExtensionView {
        /** A link was modified. */
        void onSuccess();

        /**
         * One label per seek bar step; label i belongs to step i.
         */
        void showRebateOptions(List<String> options);

        /**
         * Called only with a non-null result.
         */
        void showRandomExpand(RadomExpandEntity result);

        /** A link was added; code is the link its QR code carries. */
        void showQrCode(String code);
    }

    interface AddExtensionPresenter extends BasePresenter {
        void buildRebateOptions(BonusGroupEntity min, BonusGroupEntity max);

        void setModifying(boolean modifying);

        void setExtension(ExtensionEntity extension);

        /**
         * Adds a link unless setModifying(true) and setExtension were both called first.
         */
        void submit(String expandCode, String type, String status, String bonusGroupName);

        void requestRandomCode();
    }
}
