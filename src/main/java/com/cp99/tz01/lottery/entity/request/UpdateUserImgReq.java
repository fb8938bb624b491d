/*
 * Gson-mapped holder for one imgUrl string; Gson writes the field under imgUrl whatever the
 * getString and setString accessors are named.
 */
package com.cp99.tz01.lottery.entity.request;

import com.google.gson.annotations.SerializedName;

public class UpdateUserImgReq {

    @SerializedName("imgUrl")
    private String imgUrl;

    public String getString() {
        return imgUrl;
    }

    public void setString(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
