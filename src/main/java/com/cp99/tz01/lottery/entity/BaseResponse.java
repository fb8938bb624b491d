package com.cp99.tz01.lottery.entity;

/**
 * 接口应答 {code, msg, data}; base.ApiSubscriber reads code and msg and hands data on.
 */
public class BaseResponse<T> {

    /**
     * ApiSubscriber compares this with "0000"; any other value, null included, is a failure.
     */
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
