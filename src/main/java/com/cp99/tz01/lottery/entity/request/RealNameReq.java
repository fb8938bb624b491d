/*
 * Gson-mapped holder for one newRealname string, written under exactly the key newRealname.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

public class RealNameReq {

    @SerializedName("newRealname")
    private String newRealname;

    public String getNewRealname() {
        return newRealname;
    }

    public void setNewRealname(String newRealname) {
        this.newRealname = newRealname;
    }
}
