/*
 * Shows a grid of popular lotteries and decides what a tap on a cell does. onCreate reads the
 * entity list from the "data" argument, and initView wraps it in a HomeHotAdapter and sets the
 * click listener. If the last cell has no lottery id, tapping it posts CodeHolder(1) on the
 * default EventBus. A lottery whose status is "0" shows a maintenance toast. Any other tap opens
 * BettingActivity with that lottery's id, icon and code.
 */
package com.cp99.tz01.lottery.ui.fragment.homePage;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.HomeHotAdapter;
import com.cp99.tz01.lottery.base.BaseFragment;
import com.cp99.tz01.lottery.entity.betting.BuyLotteryDetailEntity;
import com.cp99.tz01.lottery.entity.homepage.HomeHotEntity;
import com.cp99.tz01.lottery.model.CodeHolder;
import com.cp99.tz01.lottery.ui.activity.betting.BettingActivity;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.widget.NestingLineGridView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class HomeHotFragment extends BaseFragment {

    @BindView(R.id.home_hot_grid_layout)
    NestingLineGridView mGridView;

    private HomeHotAdapter hotAdapter;
    /**
     * Null when the fragment has no arguments; it is passed to the adapter unchanged.
     */
    private ArrayList<HomeHotEntity> hotEntities;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            hotEntities = getArguments().getParcelableArrayList("data");
        }
    }

    @Nullable
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_hot, container, false);
    }

    @Override
    public void initView(View view) {
        hotAdapter = new HomeHotAdapter(getContext(), hotEntities);
        mGridView.setAdapter(hotAdapter);
        // A ColorDrawable with color 0 is fully transparent, so pressed cells get no highlight.
        mGridView.setSelector(new ColorDrawable(0));
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // hotAdapter is set in initView before this listener exists; the check returns
                // quietly if it is null.
                if (hotAdapter == null) {
                    return;
                }
                HomeHotEntity entity = hotAdapter.getEntity(position);
                // The last entry without a lottery id posts an event instead of opening a lottery
                if (position == hotAdapter.getCount() - 1 && TextUtils.isEmpty(entity.getLotteryId())) {
                    EventBus.getDefault().post(new CodeHolder(1));
                } else if ("0".equals(entity.getStatus())){
                    // Reached when the status is "0": a toast replaces the betting screen.
                    ToastUtils.showCenteredToastResId(R.string.betting_maintain, getContext());
                } else {
                    BuyLotteryDetailEntity buyLotteryDetailEntity = new BuyLotteryDetailEntity();
                    buyLotteryDetailEntity.setLotteryId(entity.getLotteryId());
                    buyLotteryDetailEntity.setLotteryName(entity.getLotteryName());
                    buyLotteryDetailEntity.setLotteryIcon(entity.getLotteryIcon());

                    // Only id, icon and code reach BettingActivity, under the keys "id", "pic" and
                    // "code".
                    Bundle bundle = new Bundle();
                    bundle.putString("id", entity.getLotteryId());
                    bundle.putString("pic", entity.getLotteryIcon());
                    bundle.putString("code", entity.getCode());
                    openActivity(BettingActivity.class, bundle);
                }
            }
        });
    }
}
