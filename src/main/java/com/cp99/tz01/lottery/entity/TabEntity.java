/*
 * Value holder for one CommonTabLayout tab. Its values are set once in the constructor and read
 * through the CustomTabEntity getters.
 */
package com.cp99.tz01.lottery.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * CommonTabLayout 的一个标签: title and the drawable ids when selected and not.
 */
public class TabEntity implements CustomTabEntity {

    private String title;
    /**
     * These are drawable resource ids, and the tab layout shows one or the other as the tab's
     * selection changes.
     */
    private int selectedIcon;
    private int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
