/*
 * Shows the reward-detail screen. onCreate inflates its layout, and the companion binding class
 * wires up the pager, the tab strip and the back control. A click on the back control closes the
 * screen.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.rewardDetail;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout;

public class RewardDetailActivity extends BaseActivity {
    @BindView(R.id.viewpager_reward_detail)
    ViewPager mViewPager;
    @BindView(R.id.tl_reward_detail)
    SlidingTabLayout mTabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reward_detail);
    }

    /**
     * Only the back control's clicks are routed here, and finish() removes this screen from the
     * back stack.
     */
    @OnClick({R.id.back_reward_detail})
    void onClick(View v) {
        if (v.getId() == R.id.back_reward_detail) {
            finish();
        }
    }
}
