/*
 * Base64 conversion helpers: decoding a string with default flags and encoding bytes as a string
 * without line breaks.
 */
package com.cp99.tz01.lottery.util;

import android.util.Base64;

public class CodecUtils {

    public static byte[] decodeToBytes(String msg) throws Exception {
        return Base64.decode(msg.getBytes(), Base64.DEFAULT);
    }

    public static String encodeToString(byte[] msg) throws Exception {
        return new String(Base64.encode(msg, Base64.NO_WRAP));
    }

}
