/*
 * Hosts a ChargeFragment built from this screen's intent extras and reacts when the fragment
 * reports a channel by showing that channel's banks and the amount input. On submit it checks the
 * amount, picks the selected bank code if the channel has banks, and asks the presenter to
 * recharge. The presenter answers through onRecharge, which opens ChargeOnlineActivity with the
 * channel's texts, the amount and any QR code URL. Lifecycle calls are forwarded to the presenter.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.charge;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.BankInfoAdapter;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.charge.BankOnlineEntity;
import com.cp99.tz01.lottery.entity.charge.OnOffChargeEntity;
import com.cp99.tz01.lottery.entity.homepage.ReChargeEntity;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.ui.fragment.charge.ChargeFragment;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

/**
 * 充值渠道页：列出一个充值类型（"title"）下的渠道（"data"）。线下账户由 ChargeFragment 直接打开对应页面；
 * 线上渠道在本页选择银行、填写金额后下单，再打开 ChargeOnlineActivity 显示支付二维码。
 */
public class ChargeActivity extends BaseActivity implements ChargeContract.RechargeView,
        ChargeFragment.OnChargeSelectListener, OnScrollOffsetListener {

    @BindView(R.id.text_charge_title)
    TextView titleText;
    @BindView(R.id.layout_charge_amount)
    LinearLayout amountLayout;
    @BindView(R.id.text_charge_channel)
    TextView channelText;
    @BindView(R.id.recycler_charge_bank)
    RecyclerView bankRecycler;
    @BindView(R.id.edit_charge_amount)
    EditText amountEdit;

    private ChargeContract.RechargePresenter presenter;
    private BankInfoAdapter bankAdapter;
    // 当前选中的线上渠道
    private OnOffChargeEntity channel;
    // 选中的网银银行
    private int bankPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge);
        // The presenter gets this activity as its view and receives the saved state before any
        // other lifecycle call.
        presenter = new RechargePresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);
        titleText.setText(getIntent().getStringExtra("title"));

        bankRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        bankAdapter = new BankInfoAdapter();
        // The adapter reports bank taps through OnScrollOffsetListener, so they land in onOffset
        // with the tapped position.
        bankAdapter.setClickListener(this);
        bankRecycler.setAdapter(bankAdapter);

        // On recreation the fragment manager restores the fragment itself; adding another here
        // would stack a second copy in fl_charge.
        if (savedInstanceState == null) {
            ChargeFragment fragment = new ChargeFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.fl_charge, fragment).commit();
        }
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
        // Pause, stop and destroy notify the presenter before the activity's own handling, while
        // start and resume notify it after.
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
        super.onDestroy();
    }

    @Override
    public void onChargeSelected(OnOffChargeEntity entity) {
        channel = entity;
        channelText.setText(entity.getChannelName());
        // The selection is reset to the first bank because a position from the previous channel's
        // list may not exist in the new one.
        bankPosition = 0;
        bankAdapter.setSelectedPosition(0);
        bankAdapter.replaceItems(entity.getBankList());
        // The bank grid stays hidden when the channel's list is null or empty; the amount input is
        // shown as soon as any channel is chosen.
        ViewUtils.setVisible(bankRecycler, entity.getBankList() != null && !entity.getBankList().isEmpty());
        ViewUtils.setVisible(amountLayout, true);
    }

    /**
     * 网银银行列表的点击
     */
    @Override
    public void onOffset(int position) {
        bankPosition = position;
        bankAdapter.setSelectedPosition(position);
        bankAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.back_charge, R.id.text_charge_explain, R.id.btn_charge_submit})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_charge:
                finish();
                break;
            case R.id.text_charge_explain:
                openActivity(ChargeExplainActivity.class);
                break;
            case R.id.btn_charge_submit:
                // Worked cases: "100" gives 100 and passes; "" or "abc" throw and leave 0; "0" and
                // "-5" parse but fail the check below.
                double amount = 0;
                try {
                    amount = Double.parseDouble(amountEdit.getText().toString());
                } catch (NumberFormatException e) {
                    // 空或非数字按未填写处理
                }
                if (amount <= 0) {
                    ToastUtils.showCenteredToastResId(R.string.charge_bank_money_hint, this);
                    return;
                }
                String bankCode = null;
                // A channel without banks sends a null bank code; otherwise it sends the code of
                // the bank at bankPosition, which starts at the first bank.
                if (bankAdapter.getItemCount() > 0) {
                    bankCode = ((BankOnlineEntity) bankAdapter.getItem(bankPosition)).getBankCode();
                }
                // Channel fields are read at submit time, so the channel most recently picked in
                // the fragment is the one charged.
                presenter.recharge(0, amount, channel.getOnOrOff(), channel.getChannelId(), channel.getPayTypeCode(),
                        channel.getCompanyAccountId(), bankCode);
                break;
        }
    }

    @Override
    public void onRecharge(int type, String rechargeType, ReChargeEntity entity, double amount, String channelId, String thirdPayType) {
        Bundle bundle = new Bundle();
        bundle.putString("type", thirdPayType);
        bundle.putString("title", channel.getChannelName());
        bundle.putString("value", channel.getStepDescribe());
        bundle.putString("subtitle", channel.getChannelDescribe());
        bundle.putDouble("data", amount);
        // Without a response entity, the next screen gets no "url" key.
        if (entity != null) {
            bundle.putString("url", entity.getQrCodeUrl());
        }
        openActivity(ChargeOnlineActivity.class, bundle);
    }
}
