/*
 * Holds one URL for the online customer service, exposed only through getUrl.
 */
package com.cp99.tz01.lottery.entity.homepage;

/**
 * 在线客服
 */
public class ServicesEntity {

    private String url;

    public String getUrl() {
        return url;
    }
}
