package com.cp99.tz01.lottery.entity.request;

import com.c.a.a.c_2;

/**
 * Holds only folderType. The field is public and also has accessors.
 */
public class NoticeReq {

    @c_2(a = "folderType")
    public String folderType;

    public String getFolderType() {
        return folderType;
    }

    public void setFolderType(String folderType) {
        this.folderType = folderType;
    }
}
