package com.cp99.tz01.lottery.entity.request;

import com.c.a.a.c_2;

/**
 * Holds only newRealname. The field is null until set.
 */
public class RealNameReq {

    @c_2(a = "newRealname")
    private String newRealname;

    public String getNewRealname() {
        return newRealname;
    }

    public void setNewRealname(String newRealname) {
        this.newRealname = newRealname;
    }
}
