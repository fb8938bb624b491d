package com.cp99.tz01.lottery.entity;

/**
 * 加密报文 {"body": "..."}: the AES-encrypted JSON of an enc request or reply.
 */
public class EncryptResponse {

    /**
     * Holds ciphertext, not JSON; decrypt it before parsing.
     */
    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
