/*
 * Checks that the reward detail screen opens with its title shown and that its back control
 * finishes it.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.rewardDetail;

import static org.junit.Assert.assertTrue;

import com.cp99.tz01.lottery.AppTestBase;
import com.cp99.tz01.lottery.R;

import org.junit.Test;

public class RewardDetailActivityTest extends AppTestBase {

    @Test
    public void showsAndClosesWithBack() {
        RewardDetailActivity reward = start(RewardDetailActivity.class);
        assertTrue(showsText(reward.getWindow().getDecorView(), "奖金详情"));
        click(reward.findViewById(R.id.back_reward_detail));
        // isFinishing turns true as soon as finish is called, so no looper run is needed.
        assertTrue(reward.isFinishing());
    }
}
