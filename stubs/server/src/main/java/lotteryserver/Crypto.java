package lotteryserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Crypto of the replacement backend (stands in for the app's server side of util/RequestHeaders,
 * util/RsaEncryptor and util/CryptoUtils): the md5 `sign` check with the app's salt, the RSA
 * private key that opens the `key` header, and AES/CBC/PKCS5Padding with the 16-byte session key
 * as both key and IV. Base64 is standard, without line wrapping.
 */
final class Crypto {

    /** The same salt string as the app's api/Strings.Signer. */
    static final String SALT = "SALT_PLACEHOLDER";

    private static PrivateKey privateKey;

    private Crypto() {
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The AES session key the app sent RSA-encrypted in the `key` header, or null. */
    static String sessionKey(String keyHeader) {
        if (keyHeader == null || keyHeader.trim().isEmpty()) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey());
            return new String(cipher.doFinal(Base64.getDecoder().decode(keyHeader.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String decryptAes(String key, String base64) throws Exception {
        return new String(aes(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    private static Cipher aes(int mode, String key) throws Exception {
        byte[] k = key.getBytes(StandardCharsets.US_ASCII);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
        return cipher;
    }

    private static synchronized PrivateKey privateKey() throws Exception {
        if (privateKey == null) {
            StringBuilder b64 = new StringBuilder();
            try (InputStream in = Crypto.class.getResourceAsStream("/rsa_private_key.txt")) {
                if (in == null) {
                    throw new IOException("rsa_private_key.txt not on the class path");
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.US_ASCII));
                for (String line; (line = reader.readLine()) != null; ) {
                    if (!line.startsWith("#")) {
                        b64.append(line.trim());
                    }
                }
            }
            privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(b64.toString())));
        }
        return privateKey;
    }
}
