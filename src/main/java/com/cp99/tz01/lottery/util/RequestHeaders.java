/*
 * Builds the HTTP header maps sent with API requests. Each builder stamps the current time in
 * seconds and signs it with an MD5 over a Signer-derived string. It also adds content type,
 * client, device and version fields and attaches the RSA-encrypted ApiClient key. The variants
 * differ only in extra fields: a user id, a channel name under "tx", or a signature that also
 * covers the stored token. Each call returns a new HashMap, so callers may add to it.
 */
package com.cp99.tz01.lottery.util;

import android.content.Context;

import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.api.Strings.ContentTypes;
import com.cp99.tz01.lottery.api.Strings.Signer;
import com.cp99.tz01.lottery.base.PrefKeys;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成请求头
 */
public class RequestHeaders {
    public static Map<String, String> buildBaseHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        // Seconds since the epoch. The same string goes into both the sign and the timestamp
        // header, so the two always match.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        headers.put("Content-Type", ContentTypes.withCharset("application/json", "UTF-8"));
        headers.put("sign", Md5Utils.md5(Signer.appendSaltSuffix(timestamp)));
        headers.put("timestamp", timestamp);
        headers.put("User-Agent", "android");
        headers.put("deviceId", AppUtils.getDeviceId(context));
        headers.put("version", AppUtils.getVersionName(context));
        try {
            // If encryption throws, the error is only logged and the key header is left out, so
            // the request goes out without it.
            headers.put("key",
                    RsaEncryptor.encryptRsa(ApiClient.getInstance().getKey()).trim());
        } catch (Exception e) {
            Logger.logInfo(e.toString());
        }

        return headers;
    }

    public static Map<String, String> buildHeadersWithUserId(Context context) {
        Map<String, String> headers = new HashMap<>();
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        headers.put("Content-Type", ContentTypes.withCharset("application/json", "UTF-8"));
        // Unlike the other builders, this signature also covers the token stored in preferences.
        headers.put("sign", Md5Utils.md5(Signer.appendSalt(timestamp, PrefKeys.token.get(context))));
        headers.put("timestamp", timestamp);
        headers.put("User-Agent", "android");
        headers.put("deviceId", AppUtils.getDeviceId(context));
        headers.put("version", AppUtils.getVersionName(context));
        // Read from preferences on each call.
        headers.put("userId", PrefKeys.userId.get(context));
        try {
            headers.put("key",
                    RsaEncryptor.encryptRsa(ApiClient.getInstance().getKey()).trim());
        } catch (Exception e) {
            Logger.logInfo(e.toString());
        }

        return headers;
    }

    /**
     * Same headers as buildHeadersWithUserId, except that the signature covers only the timestamp.
     * The key header is still added.
     */
    public static Map<String, String> buildHeadersWithUserIdNoKey(Context context) {
        Map<String, String> headers = new HashMap<>();
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        headers.put("Content-Type", ContentTypes.withCharset("application/json", "UTF-8"));
        headers.put("sign", Md5Utils.md5(Signer.appendSaltSuffix(timestamp)));
        headers.put("timestamp", timestamp);
        headers.put("User-Agent", "android");
        headers.put("deviceId", AppUtils.getDeviceId(context));
        headers.put("version", AppUtils.getVersionName(context));
        headers.put("userId", PrefKeys.userId.get(context));
        try {
            headers.put("key",
                    RsaEncryptor.encryptRsa(ApiClient.getInstance().getKey()).trim());
        } catch (Exception e) {
            Logger.logInfo(e.toString());
        }

        return headers;
    }

    public static Map<String, String> buildHeadersWithTx(Context context) {
        Map<String, String> headers = new HashMap<>();
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        headers.put("Content-Type", ContentTypes.withCharset("application/json", "UTF-8"));
        headers.put("sign", Md5Utils.md5(Signer.appendSaltSuffix(timestamp)));
        headers.put("timestamp", timestamp);
        headers.put("User-Agent", "android");
        headers.put("deviceId", AppUtils.getDeviceId(context));
        headers.put("version", AppUtils.getVersionName(context));
        // Channel name from AppUtils, sent only by this builder.
        headers.put("tx", AppUtils.getChannelName(context));
        try {
            headers.put("key",
                    RsaEncryptor.encryptRsa(ApiClient.getInstance().getKey()).trim());
        } catch (Exception e) {
            Logger.logInfo(e.toString());
        }

        return headers;
    }
}
