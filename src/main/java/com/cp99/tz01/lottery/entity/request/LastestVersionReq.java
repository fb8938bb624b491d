package com.cp99.tz01.lottery.entity.request;

import com.c.a.a.c_2;

/**
 * Holds only packName. The field is public and also has accessors.
 */
public class LastestVersionReq {

    @c_2(a = "packName")
    public String packName;

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }
}
