package com.cp99.tz01.lottery.entity.homepage;

/**
 * A dictionary item: itemKey is the label, itemValue the code sent back; checked is the
 * client's selection.
 */
public class DictEntity {

    private String itemKey;
    private String itemValue;
    /**
     * Not from the server; the client sets it, and it starts false.
     */
    private boolean checked;

    public String getItemKey() {
        return itemKey;
    }

    /**
     * Send itemValue back, not the itemKey label.
     */
    public String getItemValue() {
        return itemValue;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
