package com.cp99.tz01.lottery.ui.activity.agentCenter;

import static org.junit.Assert.assertEquals;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.entity.BaseResponse;
import com.cp99.tz01.lottery.entity.request.BettingReq;
import com.cp99.tz01.lottery.entity.request.BettingSlipsReq;
import com.cp99.tz01.lottery.entity.request.BettingTrackingReq;
import com.cp99.tz01.lottery.util.RequestHeaders;

import org.junit.Before;

import java.util.Collections;

import lotteryserver.Store;

/**
 * The agent-centre screen tests: signed in as the seeded agent agent01 (player01 is below it).
 */
public abstract class AgentTestBase extends AppTestBase {

    @Before
    public void signInAsAgent() {
        loginAs("agent01", "abc12345");
    }

    /**
     * player01 bets 20 through the app's betting call (lottery 3, 定位胆 "1,2||||", 2 bets x 2 x 5,
     * at the lowest odds, so with the full rebate), then the period is drawn and the bet settled.
     * agent01 is signed in again afterwards.
     */
    protected Store.Order playerBetSettled() {
        // Keep clear of the period's close (5 s before each minute's end).
        long intoMinute = server.now() % 60000;
        if (intoMinute > 45000) {
            server.advanceClock(60000 - intoMinute + 1000);
        }
        loginAs("player01", "abc12345");
        BettingSlipsReq slip = new BettingSlipsReq();
        slip.setLotteryId("3");
        slip.setLotteryPlayId("1010101");
        slip.setLotteryNumber("1,2||||");
        slip.setBettingNum(2);
        slip.setBettingMoney(4);
        slip.setOdds("9.4");
        slip.setRebate(4);
        slip.setAutoStop("0");
        BettingTrackingReq period = new BettingTrackingReq();
        period.setPeriodNo(server.openPeriod("3"));
        period.setNum(5);
        BettingReq req = new BettingReq();
        req.setBettingInfoList(Collections.singletonList(slip));
        req.setBettingRecordList(Collections.singletonList(period));
        req.setTotalMoney(20);
        BaseResponse<Double> reply = ApiClient.getInstance().getApi()
                .betting(RequestHeaders.buildHeadersWithUserId(app), req).blockingFirst();
        assertEquals(reply.getMsg(), "0000", reply.getCode());
        server.advanceClock(120000);
        Store.Order order = server.store().orders("player01").get(0);
        loginAs("agent01", "abc12345");
        return order;
    }
}
