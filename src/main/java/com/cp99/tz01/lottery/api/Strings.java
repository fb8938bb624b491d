/*
 * String constants and helpers: content-type values with a charset suffix, and concatenation
 * helpers that join a key with a fixed salt string.
 */
package com.cp99.tz01.lottery.api;

/**
 * 记录各种各样的字符串常量
 */
public class Strings {

    /**
     * 数据类型
     */
    public static class ContentTypes {
        //表单提交
        public static final String formUrlEncoded = withCharset("application/x-www-form-urlencoded", "UTF-8");
        //json
        public static final String json = withCharset("application/json", "UTF-8");

        /**
         * For example, ("application/json", "UTF-8") returns "application/json; charset=UTF-8".
         */
        public static String withCharset(String contentType, String charset) {
            return contentType + "; charset=" + charset;
        }
    }

    public static class Signer {

        /**
         * Puts the fixed salt between key and plainInfo. appendSaltSuffix returns the same prefix
         * without plainInfo.
         */
        public static String appendSalt(String key, String plainInfo) {
            return key + "SALT_PLACEHOLDER" + plainInfo;
        }

        public static String appendSaltSuffix(String key) {
            return key + "SALT_PLACEHOLDER";
        }
    }
}
