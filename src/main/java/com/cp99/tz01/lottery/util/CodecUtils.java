package com.cp99.tz01.lottery.util;

public class CodecUtils {

    public static byte[] decodeToBytes(String msg) throws Exception {
        return b.a.a.a_2.b(msg.getBytes());
    }

    public static String encodeToString(byte[] msg) throws Exception {
        return new String(b.a.a.a_2.a(msg));
    }

}
