/*
 * Runs the slip cart for ordinary lotteries: it rebuilds the cart from the caller's extras, lists
 * it in a RecyclerView, and keeps amount, balance and the period countdown current through a
 * presenter that does the sums and requests. A random pick is a round trip through a hidden
 * WebView: a click runs the play script's randomBalls, and the script answers on the LotteryBet
 * bridge. The presenter builds the slip, and the script is asked for its bet count before the slip
 * is added. Every list change goes to the adapter first and then to updateSlips.
 */
package com.cp99.tz01.lottery.ui.activity.bettingSlips;

import android.annotation.SuppressLint;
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
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.BettingSlipsAdapter;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.betting.BetLayoutRateEntity;
import com.cp99.tz01.lottery.entity.betting.BetLayoutRowEntity;
import com.cp99.tz01.lottery.entity.betting.BettingSlipsEntity;
import com.cp99.tz01.lottery.entity.betting.LotteryRecordEntity;
import com.cp99.tz01.lottery.model.StringHolder;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.ui.activity.tracking.IntelligentTrackingActivity;
import com.cp99.tz01.lottery.util.Logger;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.widget.ConfirmDialog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 投注单（普通彩种）：查看、删除、机选一注、提交投注，或转去智能追号。
 * Extras from BettingActivity: data (slips), id (lottery id), url (play id, also the name of the
 * play script), balls (balls of the first layout row), record, charAtOne (layout rows), format
 * (number display mode) and rates. Returns the remaining slips under "data".
 */
public class BettingSlipsActivity extends BaseActivity implements OnScrollOffsetListener, BettingSlipsContract.BettingSlipsView {

    /**
     * Created first in onCreate, before any extra is handed to it.
     */
    private BettingSlipsContract.BettingSlipsPresenter presenter;

    /**
     * Null until setupRecycler first runs; after that it owns the slip list, which every add,
     * remove and clear changes in place.
     */
    private BettingSlipsAdapter adapter;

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
     * 隐藏的WebView，运行玩法脚本：机选号码并计算注数
     */
    @BindView(R.id.webview_betting_slips)
    WebView slipsWebView;

    /**
     * From the "id" extra; sent with every period request and to the tracking screen.
     */
    private String lotteryId;
    /**
     * Passed unchanged into the script's randomBalls call.
     */
    private String balls;
    /**
     * True between onResume and onPause; a period-change toast shows only while it holds.
     */
    private boolean resumed;
    /**
     * Set by onPeriodEnded and never cleared in this class; together with a countdown at zero it
     * makes onResume ask for the period again.
     */
    private boolean periodEnded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_betting_slips);
        // The presenter receives this activity for both constructor arguments.
        presenter = new BettingSlipsPresenter(this, this);
        presenter.onCreate(savedInstanceState);

        lotteryId = getIntent().getStringExtra("id");
        balls = getIntent().getStringExtra("balls");
        LotteryRecordEntity record = getIntent().getParcelableExtra("record");
        presenter.setRecord(record);

        ArrayList<BettingSlipsEntity> slips = getIntent().getParcelableArrayListExtra("data");
        ArrayList<BetLayoutRowEntity> rows = getIntent().getParcelableArrayListExtra("charAtOne");
        ArrayList<BetLayoutRateEntity> rates = getIntent().getParcelableArrayListExtra("rates");
        presenter.setLayoutRows(rows);
        presenter.setDisplayMode(getIntent().getStringExtra("format"));
        presenter.setRates(rates);

        // Requires "data" to hold at least one slip: the first becomes the presenter's base slip,
        // and an empty or absent list throws here.
        presenter.setBaseSlip(slips.get(0));
        // The list view is built first, and then the presenter totals the same slips.
        setupRecycler(slips);
        updateSlips(slips);
        // The "url" extra is the play id, which picks the script file.
        setupWebView(getIntent().getStringExtra("url"));

        // When the countdown runs out, the period is requested again with the same arguments as
        // the check in onResume.
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                presenter.requestPeriod(lotteryId, 1, false, true);
            }
        });

        presenter.refresh();
        // Registered last and unregistered in onDestroy; while registered, balance events trigger
        // a refresh.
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
        // Catches a period that onPeriodEnded reported as ended while the countdown already shows
        // zero.
        if (countdownView.getRemainTime() == 0 && periodEnded) {
            presenter.requestPeriod(lotteryId, 1, false, true);
        }
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        // The presenter pauses before the flag drops and before the framework's onPause, the
        // reverse of onResume's order.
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
        // The bridge is removed before the activity goes, so the page can no longer call into it.
        slipsWebView.removeJavascriptInterface("LotteryBet");
        super.onDestroy();
    }

    private void setupRecycler(List<BettingSlipsEntity> slips) {
        // On later calls the adapter already holds the changed list, so the argument is unused and
        // only a redraw is requested.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return;
        }
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BettingSlipsAdapter();
        adapter.replaceItems(slips);
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).
                colorResId(R.color.white_eeeeee).
                sizeResId(R.dimen.line_recycler_devieder)
                .build());
    }

    /**
     * 加载玩法脚本（与投注页同一脚本），机选和注数由脚本经"LotteryBet"回调
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setupWebView(String playId) {
        slipsWebView.getSettings().setJavaScriptEnabled(true);
        slipsWebView.getSettings().setDomStorageEnabled(true);
        slipsWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        slipsWebView.setWebChromeClient(new WebChromeClient());
        slipsWebView.setWebViewClient(new WebViewClient());
        slipsWebView.addJavascriptInterface(new JsBridge(), "LotteryBet");
        String htmlData = "<!DOCTYPE html>" +
                "<html>" +
                "<head><title></title>" +
                "<meta charset=\"utf-8\" />" +
                "</head>" +
                "<body>" +
                "<script src=\"file:///android_asset/libs/" + TextUtils.htmlEncode(playId) + ".js\"></script>" +
                "</body>" +
                "</html>";
        // The page is given as data with a null base URL; the script reaches the app only through
        // the LotteryBet object added above.
        slipsWebView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
    }

    private void loadScript(final String url) {
        // Posting moves the call onto the WebView's own thread, because bridge callbacks arrive on
        // another thread and WebView methods must run on the thread that owns it.
        slipsWebView.post(new Runnable() {
            @Override
            public void run() {
                slipsWebView.loadUrl(url);
            }
        });
    }

    /**
     * 脚本回调，运行在WebView的线程上；presenter在主线程上处理
     */
    private class JsBridge {
        @JavascriptInterface
        public void showRandomBalls(String js) {
            Logger.logInfo("callback:" + js);
            // 机选号码，再让脚本计算注数
            presenter.buildRandomSlip(js);
            loadScript("javascript:bettingAmount('','" + js + "')");
        }

        @JavascriptInterface
        public void showBettingAmount(int count) {
            Logger.logInfo("callback:" + count);
            presenter.addRandomSlip(count);
        }
    }

    @Override
    public void showBalance(String balanceString, SpannableStringBuilder balance) {
        // Longer balances get a smaller font, chosen by the length of the plain string: over 11
        // characters 12.5sp, 11 gives 13sp, 10 gives 13.5sp, 9 gives 14sp and fewer 15sp, so
        // "12345.678" (9 characters) gets 14sp. An empty or null string leaves the size unchanged,
        // but the styled text is still set.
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
    }

    @OnClick({R.id.back_betting_slips, R.id.layout_betting_confirm, R.id.layout_betting_slips_clean,
            R.id.layout_betting_slips_random, R.id.layout_betting_slips_tracking})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_betting_slips:
                // The result is set before finish, so the caller receives the remaining slips.
                saveResult();
                finish();
                break;
            case R.id.layout_betting_confirm:
                // An empty list is refused with a toast, so from here the presenter only ever
                // receives a non-empty list to submit.
                if (adapter != null && adapter.getItems() != null && adapter.getItems().size() > 0) {
                    presenter.submitSlips(adapter.getItems());
                } else {
                    ToastUtils.showCenteredToastResId(R.string.bettin_choose_number_first, this);
                }
                break;
            case R.id.layout_betting_slips_random:
                // Starts the random-pick round trip handled by JsBridge; balls goes into the
                // JavaScript string unchanged.
                loadScript("javascript:randomBalls('" + balls + "')");
                break;
            case R.id.layout_betting_slips_tracking:
                if (adapter != null && adapter.getItems() != null && adapter.getItems().size() > 0) {
                    // 每期的金额和注数取自投注单合计
                    Bundle bundle = new Bundle();
                    bundle.putString("id", lotteryId);
                    bundle.putDouble("value", presenter.getTotalAmount());
                    bundle.putInt("count", presenter.getTotalBetCount());
                    bundle.putParcelableArrayList("data", new ArrayList<Parcelable>(adapter.getItems()));
                    bundle.putParcelable("record", presenter.getRecord());
                    // Request code 1 is what onActivityResult checks to close this screen once
                    // tracking has been submitted.
                    startActivityForResult(IntelligentTrackingActivity.class, 1, bundle);
                } else {
                    ToastUtils.showCenteredToastResId(R.string.bettin_choose_number_first, this);
                }
                break;
            case R.id.layout_betting_slips_clean:
                final ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setMessage(R.string.betting_slips_clean_tip);
                dialog.setPositiveButton(R.string.confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Clearing goes through the adapter first and then updateSlips, so the
                        // presenter's totals fall to those of an empty list.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 追号已提交，投注单清空并返回
        if (requestCode == 1 && resultCode == RESULT_OK) {
            closeWithResult();
        }
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before super.onBackPressed finishes the activity.
        saveResult();
        super.onBackPressed();
    }

    /**
     * Always reports RESULT_OK with a new ArrayList holding the adapter's items, even when nothing
     * changed.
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
        // The adapter reports the position through this listener, set in setupRecycler; the count
        // check keeps a removal off an empty list.
        if (adapter.getItemCount() > 0) {
            adapter.removeItem(position);
            setupRecycler(adapter.getItems());
            updateSlips(adapter.getItems());
        }
    }

    @Override
    public void addSlip(BettingSlipsEntity slip) {
        // New slips go on top and the list scrolls to them; totals are recomputed only after the
        // adapter has changed.
        adapter.addItemFirst(slip);
        setupRecycler(adapter.getItems());
        updateSlips(adapter.getItems());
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
        // An empty "data" list, unlike saveResult's copy, leaves the caller with no slips.
        bundle.putParcelableArrayList("data", new ArrayList<Parcelable>());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showPeriod(String period, long time, boolean withTip) {
        // The countdown restarts with each new period; the toast also needs the screen resumed, so
        // a period that changes in the background passes without one.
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
