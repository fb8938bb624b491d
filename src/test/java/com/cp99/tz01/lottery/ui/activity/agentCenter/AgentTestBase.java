package com.cp99.tz01.lottery.ui.activity.agentCenter;

import com.cp99.tz01.lottery.AppTestBase;

import org.junit.Before;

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
        // Placed by player01 so that the bet counts as a sub-user's.
        loginAs("player01", "abc12345");
        Store.Order order = betAndDraw(drawn -> "1,2||||", 2, 4, 5, "9.4");
        // Signed in again so that the screens started afterwards load agent01's data.
        loginAs("agent01", "abc12345");
        return order;
    }
}
