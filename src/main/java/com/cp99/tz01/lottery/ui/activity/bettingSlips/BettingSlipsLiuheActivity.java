/*
 * Shows the betting slips passed in by the launching screen and lets the user drop single slips,
 * clear them all or submit them. It hands the remaining list back as the activity result. In
 * onCreate the presenter is fed the record, the rates and the first slip from the intent, and list
 * changes reach it through updateSlips. A countdown tracks the current period. When the countdown
 * ends, or when the screen resumes with the countdown at zero after the presenter has reported the
 * period ended, one period is requested again. Balance-change events on the default EventBus
 * trigger a presenter refresh.
 */
package com.cp99.tz01.lottery.ui.activity.bettingSlips;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.BettingSlipsLiuheAdapter;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.betting.BetLayoutRateEntity;
import com.cp99.tz01.lottery.entity.betting.BettingSlipsEntity;
import com.cp99.tz01.lottery.entity.betting.LotteryRecordEntity;
import com.cp99.tz01.lottery.model.StringHolder;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.widget.ConfirmDialog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnScrollOffsetListener because the adapter is given this activity as its listener and
 * reports through onOffset the position of a slip to remove.
 */
public class BettingSlipsLiuheActivity extends BaseActivity implements OnScrollOffsetListener, BettingSlipsContract.BettingSlipsView {

    private BettingSlipsContract.BettingSlipsPresenter presenter;

    private BettingSlipsLiuheAdapter adapter;

    @BindView(R.id.recycler_betting_slips)
    RecyclerView mRecyclerView;

    @BindView(R.id.text_betting_slips_amount)
    TextView amountText;
    @BindView(R.id.text_betting_slips_balance)
    TextView balanceText;
    @BindView(R.id.text_betting_slips_period_end)
    TextView periodEndText;
    @BindView(R.id.text_betting_slips_countdown)
    CountdownView countdownView;

    /**
     * Read from the "id" extra and passed into every period request.
     */
    private String lotteryId;
    /**
     * True from onResume until onPause. showPeriod shows its period-change toast only while this
     * is set.
     */
    private boolean resumed;
    /**
     * Set only by onPeriodEnded and never cleared in this class. After the first report, onResume
     * re-requests the period whenever the countdown stands at zero.
     */
    private boolean periodEnded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_betting_slips_liuhe);
        presenter = new BettingSlipsPresenter(this, this);
        presenter.onCreate(savedInstanceState);

        lotteryId = getIntent().getStringExtra("id");

        LotteryRecordEntity record = getIntent().getParcelableExtra("record");
        presenter.setRecord(record);

        // The "data" list must hold at least one slip: get(0) below throws on an empty list, and
        // the call fails outright if the extra is absent.
        ArrayList<BettingSlipsEntity> slips = getIntent().getParcelableArrayListExtra("data");
        ArrayList<BetLayoutRateEntity> rates = getIntent().getParcelableArrayListExtra("rates");
        presenter.setRates(rates);

        presenter.setBaseSlip(slips.get(0));
        setupRecycler(slips);
        // The presenter receives the starting list right away, the same way it does after each
        // later remove or clear.
        updateSlips(slips);
        // When the countdown hits zero, the next period is requested with the same arguments that
        // onResume uses.
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                presenter.requestPeriod(lotteryId, 1, false, true);
            }
        });

        presenter.refresh();

        // Registered only after the presenter exists. onDestroy unregisters it after stopping the
        // presenter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // On each resume, a countdown at zero together with a reported period end repeats the
        // request made by the countdown end listener. This way an expired period is followed by a
        // new request when the screen comes back.
        if (countdownView.getRemainTime() == 0 && periodEnded) {
            presenter.requestPeriod(lotteryId, 1, false, true);
        }
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        presenter.onPause();
        resumed = false;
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
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * This is called again after every add and remove. Only the first call builds the adapter and
     * adds the divider decoration; later calls just refresh the existing adapter.
     */
    private void setupRecycler(List<BettingSlipsEntity> slips) {
        // The slips argument is unused on this path; the adapter redraws the items it already
        // holds.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return;
        }
        mRecyclerView.setHasFixedSize(true);

        // use the LinearLayout manager
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BettingSlipsLiuheAdapter();
        adapter.replaceItems(slips);
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).
                colorResId(R.color.white_eeeeee).
                sizeResId(R.dimen.line_recycler_devieder)
                .build());
    }

    @Override
    public void showBalance(String balanceString, SpannableStringBuilder balance) {
        // Shrinks the balance font as the text gets longer. Up to 8 characters gives 15sp, 9 gives
        // 14sp, 10 gives 13.5sp, 11 gives 13sp, and 12 or more gives 12.5sp. For example,
        // "12,345.67" has 9 characters and gets 14sp. A null or empty string keeps the previous
        // size.
        if (!TextUtils.isEmpty(balanceString)) {
            if (balanceString.length() > 11) {
                balanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.5f);
            } else if (balanceString.length() > 10) {
                balanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            } else if (balanceString.length() > 9) {
                balanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.5f);
            } else if (balanceString.length() > 8) {
                balanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            } else {
                balanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }
        }
        balanceText.setText(balance);
        balanceText.setText(balance);
    }

    @OnClick({R.id.back_betting_slips, R.id.layout_betting_confirm, R.id.layout_betting_slips_clean})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_betting_slips:
                saveResult();
                finish();
                break;
            case R.id.layout_betting_confirm:
                // Submitting needs a non-empty adapter list; otherwise only a centered toast is
                // shown.
                if (adapter != null && adapter.getItems() != null && adapter.getItems().size() > 0) {
                    presenter.submitSlips(adapter.getItems());
                } else {
                    ToastUtils.showCenteredToastResId(R.string.bettin_choose_number_first, this);
                }
                break;
            case R.id.layout_betting_slips_clean:
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setMessage(R.string.betting_slips_clean_tip);
                dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // After clearing, the presenter gets the now empty list, so its copy of
                        // the state matches the adapter.
                        adapter.clearItems();
                        updateSlips(adapter.getItems());
                    }
                });

                dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super finishes the activity, because a result set after
        // finishing no longer reaches the caller.
        saveResult();
        super.onBackPressed();
    }

    /**
     * Returns the slips still in the adapter under "data" with RESULT_OK. They are copied into a
     * new ArrayList because the bundle takes an ArrayList, while getItems gives a List.
     */
    private void saveResult() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", new ArrayList<Parcelable>(adapter.getItems()));
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onOffset(int position) {
        // Removal is skipped when the adapter is empty, so the reported position is never used
        // against an empty list.
        if (adapter.getItemCount() > 0) {
            adapter.removeItem(position);
            // The shown adapter is refreshed with the remaining items.
            setupRecycler(adapter.getItems());
            updateSlips(adapter.getItems());
        }
    }

    @Override
    public void addSlip(BettingSlipsEntity slip) {
        // The new slip goes to index 0, and the list scrolls to the top so it is in view.
        adapter.addItemFirst(slip);
        setupRecycler(adapter.getItems());
        mRecyclerView.smoothScrollToPosition(0);
    }

    private void updateSlips(List<BettingSlipsEntity> slips) {
        presenter.updateSlips(slips);
    }

    @Override
    public void showAmount(SpannableStringBuilder amount) {
        amountText.requestFocus();
        amountText.setText(amount);
    }

    @Override
    public void closeWithResult() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", new ArrayList<Parcelable>());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showPeriod(String period, long time, boolean withTip) {
        periodEndText.setText(String.format(getResources().getString(R.string.betting_period_end), period));
        countdownView.start(time);
        if (withTip && resumed) {
            ToastUtils.showToastWithDuration(String.format(getResources().getString(R.string.betting_period_change_toast), period), Toast.LENGTH_LONG, this);
        }
    }

    @Override
    public void onPeriodEnded() {
        periodEnded = true;
    }

    @Override
    public String getLotteryId() {
        return lotteryId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceChange(StringHolder holder) {
        if (presenter != null) {
            presenter.refresh();
        }
    }
}
