/*
 * Gson-mapped holder for a single public folderType string, written under the key folderType.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

public class NoticeReq {

    @SerializedName("folderType")
    public String folderType;

    public String getFolderType() {
        return folderType;
    }

    public void setFolderType(String folderType) {
        this.folderType = folderType;
    }
}
