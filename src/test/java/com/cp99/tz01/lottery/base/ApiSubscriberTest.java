package com.cp99.tz01.lottery.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.cp99.tz01.lottery.LotteryApplication;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.entity.homepage.LoginEntity;
import com.cp99.tz01.lottery.entity.request.LoginReq;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A {code, msg, data} reply reaches onSuccess or onFailure as the screens expect. */
@RunWith(RobolectricTestRunner.class)
public class ApiSubscriberTest {

    private HttpServer server;
    private LoginEntity data;
    private String failure;
    private boolean finished;

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void successCodeHandsOnTheData() throws Exception {
        login(200, "{\"code\":\"0000\",\"msg\":\"\",\"data\":{\"userId\":\"u1\"}}");
        assertEquals("u1", data.getUserId());
        assertNull(failure);
    }

    @Test
    public void failureCodeHandsOnTheMessage() throws Exception {
        login(200, "{\"code\":\"1001\",\"msg\":\"wrong password\",\"data\":null}");
        assertEquals("wrong password", failure);
        assertNull(data);
    }

    @Test
    public void httpErrorIsAnEmptyMessage() throws Exception {
        login(500, "");
        assertEquals("", failure);
        assertNull(data);
    }

    /** Logs in against a local server that answers with status and reply, as LoginPresenterImpl does. */
    private void login(int status, String reply) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        LotteryApplication.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
        ApiClient.getInstance().rebuild();

        Application app = RuntimeEnvironment.getApplication();
        ApiClient.getInstance().getApi().login(RequestHeaders.buildBaseHeaders(app), new LoginReq())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<LoginEntity>(app) {
                    @Override
                    public void onSuccess(LoginEntity entity) {
                        data = entity;
                    }

                    @Override
                    public void onFailure(String message) {
                        failure = message;
                    }

                    @Override
                    public void onFinish() {
                        finished = true;
                    }
                });
        for (int i = 0; i < 500 && !finished; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
