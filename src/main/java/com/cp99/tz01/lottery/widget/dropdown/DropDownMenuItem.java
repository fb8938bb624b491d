package com.cp99.tz01.lottery.widget.dropdown;

/**
 * One row of a DropDownMenu: an id the listener switches on, a title and an optional icon.
 */
public class DropDownMenuItem {

    public final int id;
    final int iconRes;
    final String title;

    /**
     * iconRes 0 leaves the row text-only even when icons are shown.
     */
    public DropDownMenuItem(int id, String title) {
        this(0, id, title);
    }

    public DropDownMenuItem(int iconRes, int id, String title) {
        this.iconRes = iconRes;
        this.id = id;
        this.title = title;
    }
}
