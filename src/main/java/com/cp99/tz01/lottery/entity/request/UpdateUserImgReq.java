package com.cp99.tz01.lottery.entity.request;

import com.c.a.a.c_2;

/**
 * The accessors for imgUrl are named getString and setString.
 */
public class UpdateUserImgReq {

    @c_2(a = "imgUrl")
    private String imgUrl;

    public String getString() {
        return imgUrl;
    }

    public void setString(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
