/*
 * Holds the IM token string from the server; read-only.
 */
package com.cp99.tz01.lottery.entity;

/**
 * IM(融云)的 token.
 */
public class TokenEnity {

    private String token;

    public String getToken() {
        return token;
    }
}
