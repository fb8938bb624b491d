/*
 * AES/CBC/PKCS5Padding encryption and decryption of strings, with Base64 text produced and read
 * through CodecUtils. The same key string's bytes are used both as the AES key and as the IV. An
 * IV must be 16 bytes, so the key has to encode to exactly 16 bytes, which matches what
 * generateRandomKey returns. Both methods return null on any failure.
 */
package com.cp99.tz01.lottery.util;

import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/***
 * AES 加解密指定辅助工具
 */

public class CryptoUtils {


    public static String generateRandomKey() {
        // A UUID with its dashes removed has 32 hex characters, and keeping the first 16 gives a
        // 16-byte ASCII key, which is a valid AES-128 key and a valid IV length.
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    public static String encryptAes(String key, String plainText) {
        try {
            byte[] cleartext = plainText.getBytes("UTF-8");

            byte[] keyBytes = key.getBytes();
            SecretKey keySpec = new SecretKeySpec(keyBytes, "AES");
            byte[] ivBytes = key.getBytes();

            IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            return CodecUtils.encodeToString(cipher.doFinal(cleartext));
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a key of the wrong length, is printed and returns null instead
            // of throwing.
            return null;
        }
    }


    public static String decryptAes(String key, String cipherText) {
        try {
            byte[] encrypedPwdBytes = CodecUtils.decodeToBytes(cipherText);

            byte[] keyBytes = key.getBytes();

            SecretKey sKeySpec = new SecretKeySpec(keyBytes, "AES");
            byte[] ivBytes = key.getBytes();

            IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, sKeySpec, ivSpec);
            byte[] decryptedValue = c.doFinal(encrypedPwdBytes);
            return new String(decryptedValue, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // A wrong key, corrupt padding or invalid Base64 ends here and returns null.
            return null;
        }
    }
}
