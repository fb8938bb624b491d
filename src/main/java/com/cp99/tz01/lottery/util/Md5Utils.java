/*
 * Hashes a string with MD5 and returns it as lowercase hex, or an empty string for null or empty
 * input or when the algorithm is unavailable.
 */
package com.cp99.tz01.lottery.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {


    public static String md5(String text) {

        if(TextUtils.isEmpty(text))
            return "";

        try {

            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset.
            byte[] md5Bytes = md5.digest(text.getBytes());
            String digestHexStr = "";
            for (byte md5Byte : md5Bytes) {
                // Masking with 0xff turns a negative byte such as -1 into 255, giving ff. Single
                // digits such as a get a leading 0, so the 16 digest bytes always give 32
                // characters.
                String tempHex = Integer.toHexString(0xff & md5Byte);
                if (tempHex.length() == 1) {
                    digestHexStr += "0" + tempHex;
                } else {
                    digestHexStr += tempHex;
                }
            }

            return digestHexStr;

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";

    }

}
