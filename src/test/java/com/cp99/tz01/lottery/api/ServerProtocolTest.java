package com.cp99.tz01.lottery.api;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.cp99.tz01.lottery.LotteryApplication;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.entity.BaseResponse;
import com.cp99.tz01.lottery.entity.betting.LotteryHistotryEntity;
import com.cp99.tz01.lottery.entity.betting.LotteryRecordEntity;
import com.cp99.tz01.lottery.entity.homepage.LoginEntity;
import com.cp99.tz01.lottery.entity.request.BettingReq;
import com.cp99.tz01.lottery.entity.request.BettingSlipsReq;
import com.cp99.tz01.lottery.entity.request.BettingTrackingReq;
import com.cp99.tz01.lottery.entity.request.LoginReq;
import com.cp99.tz01.lottery.entity.request.LotTrackingReq;
import com.cp99.tz01.lottery.entity.request.LotteryReq;
import com.cp99.tz01.lottery.util.Md5Utils;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.UserSessionHelper;

import java.util.Collections;

import io.reactivex.Observable;
import lotteryserver.LotteryServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's own ApiClient (signed headers, enc bodies, ApiSubscriber's success code) against the
 * replacement backend: a login, a bet and the draw history that settles it.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerProtocolTest {

    private LotteryServer server;

    @Before
    public void setUp() {
        server = LotteryServer.start(0);
        LotteryApplication.setBaseUrl(server.url());
        ApiClient.getInstance().rebuild();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginBetAndDrawHistoryGetCorrectReplies() {
        Application app = RuntimeEnvironment.getApplication();
        LotteryApi api = ApiClient.getInstance().getApi();
        LoginReq login = new LoginReq();
        login.setUserCode("player01");
        login.setPassword(Md5Utils.md5("abc12345"));
        LoginEntity user = success(api.login(RequestHeaders.buildBaseHeaders(app), login));
        UserSessionHelper.saveLoginSession(app, user);

        LotTrackingReq periods = new LotTrackingReq();
        periods.setLotteryId("3");
        periods.setNum(2);
        LotteryRecordEntity next = success(api.queryLotteryRecordListV2(RequestHeaders.buildBaseHeaders(app), periods))
                .getRecordList().get(1);
        String drawn = server.drawNumbers("3", next.getPeriodNo());
        BettingSlipsReq slip = new BettingSlipsReq();
        slip.setLotteryId("3");
        slip.setLotteryPlayId("1010101");
        slip.setLotteryBettingId("1010101");
        slip.setLotteryNumber("||||" + drawn.split(",")[4]);
        slip.setOdds("9.8");
        slip.setRebate(4);
        slip.setAutoStop("0");
        slip.setBettingMoney(2);
        slip.setBettingNum(1);
        BettingTrackingReq period = new BettingTrackingReq();
        period.setLotteryRecordId(next.getLotteryRecordId());
        period.setPeriodNo(next.getPeriodNo());
        period.setNum(1);
        BettingReq bet = new BettingReq();
        bet.setBettingInfoList(Collections.singletonList(slip));
        bet.setBettingRecordList(Collections.singletonList(period));
        bet.setTotalMoney(2);
        assertEquals(998.0, success(api.betting(RequestHeaders.buildHeadersWithUserId(app), bet)), 0.001);

        server.advanceClock(next.getPrizeTime() - next.getSysDate() + 1000);
        LotteryReq history = new LotteryReq();
        history.setLotteryId("3");
        history.setPageNum(1);
        history.setPageSize(10);
        LotteryHistotryEntity latest = success(api.queryPrizeHistoryList(RequestHeaders.buildBaseHeaders(app), history))
                .getPrizeHistoryList().get(0);
        assertEquals(next.getPeriodNo() + " " + drawn, latest.getPeriodNo() + " " + latest.getLotteryNumber());
        assertEquals(998.0 + 19.6, server.store().balance("player01"), 0.001);
    }

    /** The reply as the app's ApiSubscriber hands it on: its data on success, else the test fails. */
    @SuppressWarnings("unchecked")
    private static <T> T success(Observable<BaseResponse<T>> call) {
        Object[] result = {null, "no reply"};
        call.blockingSubscribe(new ApiSubscriber<T>(RuntimeEnvironment.getApplication(), false) {
            @Override
            public void onSuccess(T data) {
                result[0] = data;
                result[1] = "ok";
            }

            @Override
            public void onFailure(String message) {
                result[1] = "failed: " + message;
            }
        });
        assertEquals("ok", result[1]);
        return (T) result[0];
    }
}
