/*
 * Declares the settings screen's presenter, which logs out and checks the version, and its view
 * callbacks for logout, version display and logout-button visibility.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.setting;

import com.cp99.tz01.lottery.base.BasePresenter;
import com.cp99.tz01.lottery.entity.homepage.VersionEntity;

public interface SettingContract {
    interface Presenter extends BasePresenter{
        void logout();

        void checkVersion();
    }

    interface View2{
        void onLogoutSuccess();
        void showVersion(VersionEntity versionEntity);
        void showLogoutButton();
        void hideLogoutButton();
    }
}
