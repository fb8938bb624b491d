/*
 * Encrypts a string with an embedded RSA public key in PKCS#1 v1.5 chunks and returns the joined
 * ciphertext as an encoded string.
 */
package com.cp99.tz01.lottery.util;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptor {


    public static String encryptRsa(String text) throws Exception {

        // Uses the platform default charset; empty text skips the loop and yields the encoding of
        // an empty array.
        byte[] data = text.getBytes();


        // The decoded bytes must form an X.509 SubjectPublicKeyInfo structure, as
        // X509EncodedKeySpec below expects.
        byte[] publicKeyBytes = CodecUtils.decodeToBytes("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDREnYLwnz7V5W7A2D4a33Hh5L+B5k0wL+wmnkrrxN9mZ8EmGsV6G1SqxRmpSUX0OzxwtEQDQLxUIPGAb5k0nXUWFxkvmQPwj+/bCCrlj/CF6pY5l71Wjcgw1l1RYHMs8/ElFuEqBCss6Ycy67zxc0mfBYYfX6vXnxPlK0ZTWSRjwIDAQAB");


        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(publicKeyBytes);

        KeyFactory keyFactory = KeyFactory.getInstance("RSA");

        PublicKey publicKey = keyFactory.generatePublic(x509EncodedKeySpec);


        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

        cipher.init(Cipher.ENCRYPT_MODE, publicKey);


        int inputLen = data.length;

        ByteArrayOutputStream out = new ByteArrayOutputStream();

        int offSet = 0;

        int i = 0;

        byte[] cache;

        // PKCS#1 v1.5 needs 11 bytes of padding per block, so 117 is the most plaintext one block
        // of a 128-byte modulus can hold.
        int MAX_ENCRYPT_BLOCK = 117;

        while (inputLen - offSet > 0) {

            if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {

                cache = cipher.doFinal(data, offSet, MAX_ENCRYPT_BLOCK);

            } else {

                cache = cipher.doFinal(data, offSet, inputLen - offSet);

            }

            out.write(cache, 0, cache.length);

            i++;

            // For 250 bytes, the chunks are 117, 117 and 16, with offSet at 0, 117, then 234; each
            // doFinal yields one modulus-sized block.
            offSet = i * MAX_ENCRYPT_BLOCK;

        }

        byte[] encryptedByteArr = out.toByteArray();


        out.close();


        return CodecUtils.encodeToString(encryptedByteArr);

    }

}
