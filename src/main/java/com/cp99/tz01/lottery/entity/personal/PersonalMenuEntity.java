/*
 * Describes one menu entry by three int values: its own menu id plus a text reference and an image
 * reference.
 */
package com.cp99.tz01.lottery.entity.personal;

/**
 * 我的菜单目录
 */
public class PersonalMenuEntity {

    private int menuId;
    /**
     * Both references are raw ints that default to 0 when unset, and nothing here checks that they
     * point to anything.
     */
    private int textResId;
    private int imgResId;

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public int getTextResId() {
        return textResId;
    }

    public void setTextResId(int textResId) {
        this.textResId = textResId;
    }

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }
}
