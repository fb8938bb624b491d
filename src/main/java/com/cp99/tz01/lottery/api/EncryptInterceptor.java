/*
 * Encrypts the request and decrypts the response only for calls that carry a non-empty "enc"
 * header; other calls pass through untouched. A flagged request's body is read as UTF-8 text and
 * AES-encrypted with ApiClient's shared key. The result goes into the body field of an
 * EncryptResponse, is serialised to JSON, and is sent as a POST with the "enc" header removed. A
 * successful reply is parsed into the same wrapper. Its body is decrypted with the same key and
 * handed back as a new JSON body.
 */
package com.cp99.tz01.lottery.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cp99.tz01.lottery.entity.EncryptResponse;
import com.cp99.tz01.lottery.util.CryptoUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * 加密拦截器，这里的请求需要对参数和返回值进行加密
 */
public class EncryptInterceptor implements Interceptor {

    /**
     * Gives the charset used to read the outgoing body and labels every rewritten request and
     * response body.
     */
    private static final MediaType jsonType = MediaType.parse(Strings.ContentTypes.withCharset("application/json", "UTF-8"));
    private Gson gson = new GsonBuilder().create();

    protected EncryptInterceptor() {

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Checked once here so the request and its response get the same treatment.
        boolean needEnc = !TextUtils.isEmpty(request.headers().get("enc"));
        Response response = chain.proceed(needEnc ? encryptRequest(request) : request);
        return needEnc ? decryptResponse(response) : response;
    }

    /**
     * 对请求数据进行加密
     */
    private Request encryptRequest(Request request) throws IOException {
        RequestBody oriPostBody = request.body();
        // A request without a body goes out unchanged, including its "enc" header.
        if (oriPostBody == null) {
            return request;
        }
        Buffer buffer = new Buffer();
        // RequestBody can only be written out, so it is copied into a buffer to get its text.
        oriPostBody.writeTo(buffer);
        String bodyStr = buffer.readString(jsonType.charset());
        String key = ApiClient.getInstance().getKey();
        String encryptedBody = CryptoUtils.encryptAes(key, bodyStr);
        EncryptResponse response = new EncryptResponse();
        // An empty or null encryption result becomes an empty body field rather than a JSON null.
        response.setBody(TextUtils.isEmpty(encryptedBody) ? "" : encryptedBody);
        //设置请求体
        RequestBody encryptedPostBody = RequestBody.create(jsonType, gson.toJson(response));
        // post() makes the outgoing request a POST whatever its original method was.
        Request.Builder newRequestBuilder = request.newBuilder().removeHeader("enc").post(encryptedPostBody);
        return newRequestBuilder.build();
    }

    /**
     * 解密返回数据
     */
    private Response decryptResponse(Response oriResponse) throws IOException {
        // Failed responses and responses without a body are returned as they came, with no
        // decryption.
        if (!oriResponse.isSuccessful() || oriResponse.body() == null) {
            return oriResponse;
        }

        //获取响应体
        String originBodyStr = "";
        if (oriResponse.body() != null) {
            // string() consumes the body stream, which is why a fresh ResponseBody is built below.
            originBodyStr = oriResponse.body().string();
        }
        EncryptResponse response = gson.fromJson(originBodyStr, EncryptResponse.class);
        //对响应体解密
        try {
            if(!TextUtils.isEmpty(response.getBody())) {
                // If the wrapper's body is empty, or decryption throws (the exception is only
                // printed), originBodyStr keeps the raw wrapper JSON and that text is passed on.
                originBodyStr = CryptoUtils.decryptAes(ApiClient.getInstance().getKey(), response.getBody());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String decBodyStr = originBodyStr;
        //设置返回数据
        decBodyStr = TextUtils.isEmpty(decBodyStr) ? "" : decBodyStr;
        ResponseBody responseBody = ResponseBody.create(jsonType, decBodyStr);
        Response newResp = oriResponse.newBuilder().body(responseBody)
                .build();
        return newResp;
    }
}
