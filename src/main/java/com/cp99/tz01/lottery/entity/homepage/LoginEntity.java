package com.cp99.tz01.lottery.entity.homepage;

/**
 * The session returned by login: the register session, the avatar and the fund password flag.
 */
public class LoginEntity extends RegisterEntity {

    private String imgUrl;
    private String payPwdFlag;  // "1" fund password set

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Compare with "1"; any other value, null included, means no fund password is set.
     */
    public String getPayPwdFlag() {
        return payPwdFlag;
    }
}
