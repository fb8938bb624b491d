/*
 * Lists the recharge categories beside the stored user code and balance, and opens the charge
 * screen for whichever category is chosen. ChargePresenter gets this activity as its callback, is
 * forwarded every lifecycle step, and delivers the list through onChargesLoaded into the adapter.
 * The balance starts from saved preferences. While the activity is registered, between onCreate
 * and onDestroy, any StringHolder posted on the EventBus replaces that balance.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.charge;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.ChargeTypeAdapter;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.charge.ChargeEntity;
import com.cp99.tz01.lottery.model.StringHolder;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.ui.activity.personalCenter.recharge.RechargeRecordActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargeTypeActivity extends BaseActivity implements OnScrollOffsetListener,
        ChargeContract2.ChargeCallback {

    @BindView(R.id.text_charge_type_username)
    TextView usernameText;
    @BindView(R.id.text_charge_type_amount_label)
    TextView amountLabelText;
    @BindView(R.id.text_charge_type_amount)
    TextView amountText;
    @BindView(R.id.recycler_charge_type)
    RecyclerView mRecyclerView;

    private ChargeTypeAdapter adapter;
    /**
     * Typed as ChargeContract2.ChargeView but holding a ChargePresenter. Lifecycle calls reach it
     * after super when starting and before super when stopping.
     */
    private ChargeContract2.ChargeView presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_type);
        // presenter.onCreate runs before initRecyclerView, so the null guard in onChargesLoaded
        // covers any list that arrives before the adapter exists.
        presenter = new ChargePresenter(this, this);
        presenter.onCreate(savedInstanceState);
        initRecyclerView();
        usernameText.setText(PrefKeys.userCode.get(this));
        amountText.setText(PrefKeys.balance.get(this));
        // 注册事件总线，用于修改余额。
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        // Unregistering pairs with the register in onCreate, so balance events cannot reach a
        // destroyed activity's views.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChargeTypeAdapter();
        // The adapter gets this activity as its listener.
        adapter.setClickListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.black_e2e2e2)
                .sizeResId(R.dimen.line_recycler_devieder)
                .build());
    }

    @Override
    public void onChargesLoaded(List<ChargeEntity> chargeEntity) {
        if (adapter != null) {
            adapter.replaceItems(chargeEntity);
        }
    }

    @OnClick({R.id.back_charge_type, R.id.text_charge_type_detail})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_charge_type:
                finish();
                break;
            case R.id.text_charge_type_detail:
                openActivity(RechargeRecordActivity.class);
                break;
        }
    }

    @Override
    public void onOffset(int position) {
        if (adapter != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", ((ChargeEntity) adapter.getItem(position)).getOnAndOffList());
            bundle.putString("title", ((ChargeEntity) adapter.getItem(position)).getPayTopTypeName());
            openActivity(ChargeActivity.class, bundle);
        }
    }

    /**
     * Delivered on the main thread whichever thread posted it, so the text can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceChange(StringHolder holder) {
        amountText.setText(holder.getValue());
    }
}
