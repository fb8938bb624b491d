package com.cp99.tz01.lottery.api;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.cp99.tz01.lottery.LotteryApplication;
import com.cp99.tz01.lottery.entity.request.LoginReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Scanner;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An enc request leaves the app as a body that the backend's private key opens. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private HttpServer server;
    private String keyHeader;
    private String body;

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void encRequestIsReadableWithTheBackendsPrivateKey() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            keyHeader = exchange.getRequestHeaders().getFirst("key");
            body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            byte[] reply = "{\"code\":\"0000\",\"msg\":\"\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        LotteryApplication.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
        ApiClient.getInstance().rebuild();

        Application app = RuntimeEnvironment.getApplication();
        LoginReq req = new LoginReq();
        req.setUserCode("alice");
        req.setPassword("e10adc3949ba59abbe56e057f20f883e");
        ApiClient.getInstance().getApi().login(RequestHeaders.buildBaseHeaders(app), req).blockingFirst();

        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(privateKey())));
        byte[] aesKey = rsa.doFinal(Base64.getMimeDecoder().decode(keyHeader));
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(aesKey));
        String encrypted = new Gson().fromJson(body, JsonObject.class).get("body").getAsString();
        String json = new String(aes.doFinal(Base64.getMimeDecoder().decode(encrypted)), StandardCharsets.UTF_8);

        assertEquals(new Gson().toJson(req), json);
    }

    /** The PKCS#8 bytes of stubs/server's rsa_private_key.txt (Base64 after its comment lines). */
    private static byte[] privateKey() throws Exception {
        InputStream in = ApiClientTest.class.getResourceAsStream("/rsa_private_key.txt");
        StringBuilder base64 = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.startsWith("#")) {
                    base64.append(line.trim());
                }
            }
        }
        return Base64.getDecoder().decode(base64.toString());
    }
}
