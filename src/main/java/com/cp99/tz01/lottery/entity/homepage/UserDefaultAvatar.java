package com.cp99.tz01.lottery.entity.homepage;

/**
 * A default avatar the user can choose.
 */
public class UserDefaultAvatar {

    /**
     * Remote image address of the avatar, filled by Gson from the reply.
     */
    private String netUrl;

    public String getNetUrl() {
        return netUrl;
    }
}
