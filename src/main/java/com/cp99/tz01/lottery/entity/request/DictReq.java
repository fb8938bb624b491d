package com.cp99.tz01.lottery.entity.request;

/**
 * Unlike the other request classes here, this field has no SerializedName annotation.
 */
public class DictReq {

    private String dictName;

    public String getDictName() {
        return dictName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }
}
