/*
 * Shows an agent's commission records for a chosen date range: a summary of total commission and
 * bet money above a paged list of rows. Every range change (the day menu, either date picker, or a
 * pull to refresh) restarts at page 1 and asks the presenter for 20 rows with loadMore false.
 * Reaching the bottom of the list asks for the next page with loadMore true. Results come back
 * through showSummary and showCommissions, which share the paging and in-flight fields with the
 * request methods. The views must be initialised before the first request so the response has an
 * adapter to fill.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.commission;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.CommissionAdapter;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.agent.CommissionEntity;
import com.cp99.tz01.lottery.scroll.EdgeAwareScrollListener;
import com.cp99.tz01.lottery.util.DateUtils;
import com.cp99.tz01.lottery.widget.LoadMoreAdapter;
import com.cp99.tz01.lottery.widget.dropdown.DropDownMenu;
import com.cp99.tz01.lottery.widget.dropdown.DropDownMenuItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 代理中心 => 佣金
 */
public class AgentCommissionActivity extends BaseActivity implements AgentCommissionContract.View2 {

    @BindView(R.id.text_agent_commission_beginDate)
    TextView beginDateText;
    @BindView(R.id.text_agent_commission_endDate)
    TextView endDateText;
    @BindView(R.id.text_agent_commission_selectDay)
    TextView selectDayText;
    @BindView(R.id.text_agent_commission_countDay)
    TextView countDayText;
    @BindView(R.id.text_agent_commission_commission)
    TextView commissionText;
    @BindView(R.id.text_agent_commission_bet_money)
    TextView betMoneyText;
    @BindView(R.id.srl_agent_commission)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_agent_commission)
    RecyclerView mRecyclerView;

    /**
     * Holds the commission rows; rows are added or replaced here, while the wrapper below is what
     * the RecyclerView actually shows.
     */
    private CommissionAdapter adapter;

    private LoadMoreAdapter loadMoreAdapter;

    /**
     * Created in onCreate with this activity passed twice, and receives every lifecycle step the
     * activity goes through.
     */
    private AgentCommissionContract.Presenter presenter;

    /**
     * Page last requested, counting from 1: loadNextPage increments it before asking, every range
     * change resets it to 1, and a short load-more page moves it back by one.
     */
    private int pageIndex = 1;
    /**
     * True while a pull-to-refresh request is pending; it blocks a second refresh until
     * showCommissions clears it.
     */
    private boolean loading = false;
    /**
     * True while a next-page request is pending; it stops onReachBottom from sending another one.
     */
    private boolean loadingMore = false;
    /**
     * Load-more requests sent before the list was last replaced; their responses are dropped.
     */
    private int staleLoadMore = 0;
    /**
     * Set once a page returns fewer than 20 rows; cleared only when a response that replaces the
     * list arrives.
     */
    private boolean noMoreData = false;

    /**
     * The range sent with every request as yyyy-MM-dd; the date pickers edit these objects in
     * place with setTime.
     */
    private Calendar beginDate, endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_commission);
        presenter = new CommissionPresenter(this, this);
        presenter.onCreate(savedInstanceState);

        // Dates first, then views, then the request, so the response finds adapter already created
        // by initViews.
        initDates();
        initViews();
        // Initial load: today to today, page 1, 20 rows, replacing the list.
        presenter.requestCommissions(DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"),
                DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"), pageIndex, 20, false);
    }

    /**
     * Each lifecycle step is forwarded to the presenter; going up it runs after super, going down
     * (pause, stop, destroy) it runs before super.
     */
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
        super.onDestroy();
    }

    @Override
    public void showSummary(double totalCommission, double totalBetMoney, List<CommissionEntity> commissions, boolean loadMore) {
        // A stale load-more still goes through showCommissions, because that is where the stale
        // counter is decremented.
        if (loadMore && staleLoadMore > 0) {
            // Sent before the list was replaced; its totals belong to the old range.
            showCommissions(commissions, loadMore);
            return;
        }
        // Rounded half-up to two places, then printed through a double: 3.456 shows as 3.46, but 5
        // shows as 5.0 because doubleValue drops trailing zeros.
        BigDecimal b1 = new BigDecimal(totalCommission);
        commissionText.setText(b1.setScale(2, b1.ROUND_HALF_UP).doubleValue() + "");

        BigDecimal b2 = new BigDecimal(totalBetMoney);
        betMoneyText.setText(b2.setScale(2, b2.ROUND_HALF_UP).doubleValue() + "");
        showCommissions(commissions, loadMore);
    }

    /**
     * Called for every response; a stale load-more one is dropped, any other clears both in-flight
     * flags and the spinners first.
     */
    @Override
    public void showCommissions(List<CommissionEntity> data, boolean loadMore) {
        if (loadMore && staleLoadMore > 0) {
            // Sent before the list was replaced; its rows belong to the old list.
            staleLoadMore--;
            return;
        }
        // Any response that is kept ends the pending state, so the spinner and the flags are
        // cleared before the rows are applied.
        loading = false;
        loadingMore = false;
        mSwipeRefreshLayout.setRefreshing(false);
        if (loadMore) loadMoreAdapter.showLoadMore(false);

        // A replaced list may have further pages again, so noMoreData is reset before the size
        // check.
        if (!loadMore) noMoreData = false;
        // 20 is the page size sent with every request. Example: page 3 returning 13 rows sets
        // noMoreData and moves pageIndex from 3 back to 2. A first page of 7 rows stops load-more
        // at once.
        if (data.size() < 20) {
            noMoreData = true;
            if (loadMore) pageIndex--;
        }
        // adapter is assigned in initViews, which runs before any request this class sends.
        if (adapter != null) {
            if (loadMore) {
                adapter.addItems(data);
            } else {
                adapter.replaceItems(data);
            }
        }
    }

    /**
     * Starts on today to today; both Calendars are separate instances, so editing one later never
     * moves the other.
     */
    private void initDates() {
        selectDayText.setText(R.string.unit_today);
        beginDate = Calendar.getInstance();
        beginDateText.setText(DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"));
        endDate = Calendar.getInstance();
        endDateText.setText(DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"));
    }

    /**
     * 初始化界面控件
     */
    private void initViews() {
        // Paging starts at page 1 before the first request in onCreate.
        pageIndex = 1;
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while a refresh is pending; that refresh's own response stops the
                // spinner.
                if (!loading) refreshData();
            }
        });
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommissionAdapter();
        // The wrapper, not adapter, is attached to the list; rows go into adapter, and the loading
        // item is toggled on the wrapper.
        loadMoreAdapter = new LoadMoreAdapter(R.layout.load_more_item, adapter);
        mRecyclerView.setAdapter(loadMoreAdapter);
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.white_ebebeb)
                .sizeResId(R.dimen.line_recycler_devieder)
                .build());
        mRecyclerView.addOnScrollListener(new EdgeAwareScrollListener() {
            @Override
            public void onReachBottom() {
                // Ignored while a next page is pending; loadNextPage also checks noMoreData.
                if (!loadingMore) loadNextPage();
            }
        });
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // A load-more still pending is marked stale, so its response is not appended to the
        // refreshed list.
        if (!loading) {
            // Example: with page 2 pending, staleLoadMore becomes 1 and loadingMore false; the
            // page-2 response is then dropped and the page-1 response replaces the list.
            dropPendingLoadMore();
            pageIndex = 1;
            // Stays true until showCommissions handles a response that is kept.
            loading = true;
            presenter.requestCommissions(DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"),
                    DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"), pageIndex, 20, false);
        }
    }

    /**
     * Counts a pending next-page request as stale and hides its indicator; it does nothing when
     * none is pending, so every range change can call it unconditionally.
     */
    private void dropPendingLoadMore() {
        if (loadingMore) {
            staleLoadMore++;
            loadingMore = false;
            loadMoreAdapter.showLoadMore(false);
        }
    }

    /**
     * 加载下一页数据
     */
    private void loadNextPage() {
        if (!loadingMore && !noMoreData) {
            loadingMore = true;
            // Incremented before the call so the request asks for the following page, e.g. 2 after
            // the first full page.
            pageIndex++;
            presenter.requestCommissions(DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"),
                    DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"), pageIndex, 20, true);
            // The loading item appears only when rows are already listed, so an empty list shows
            // none.
            loadMoreAdapter.showLoadMore(adapter.getItemCount() > 0);
        }
    }

    /**
     * Offers six preset ranges. The chosen item's id selects a case below, which updates both
     * labels and both dates and then requests page 1 as a fresh list.
     */
    private void showDayPicker() {
        DropDownMenu dropDownMenu = new DropDownMenu(this);
        dropDownMenu.setMenuWidth(-1);
        dropDownMenu.setBackgroundResource(R.drawable.bg_drop_pop_menu_white_shap);
        dropDownMenu.setTextColor(ContextCompat.getColor(this, R.color.black_333333));
        dropDownMenu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id, DropDownMenuItem item) {
                // Each choice drops a pending next page and restarts paging before asking for the
                // new range.
                dropPendingLoadMore();
                pageIndex = 1;
                switch (item.id) {
                    case 1:
                        selectDayText.setText(R.string.unit_today);
                        countDayText.setText(getString(R.string.unit_today) + getString(R.string.agent_commission_count));
                        beginDate = Calendar.getInstance();
                        beginDateText.setText(DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"));
                        endDate = Calendar.getInstance();
                        endDateText.setText(DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"));
                        presenter.requestCommissions(DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"),
                                DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"), pageIndex, 20, false);
                        break;
                    case 2:
                        selectDayText.setText(R.string.unit_yesterday);
                        countDayText.setText(getString(R.string.unit_yesterday) + getString(R.string.agent_commission_count));
                        beginDate = DateUtils.getYesterday();
                        beginDateText.setText(DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"));
                        // A clone, so the begin picker's later setTime on beginDate does not also
                        // change endDate.
                        endDate = (Calendar) beginDate.clone();
                        endDateText.setText(DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"));
                        presenter.requestCommissions(DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"),
                                DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"), pageIndex, 20, false);
                        break;
                    case 3:
                        selectDayText.setText(R.string.unit_a_week);
                        countDayText.setText(getString(R.string.unit_a_week) + getString(R.string.agent_commission_count));
                        beginDate = DateUtils.getThisWeekMonday();
                        beginDateText.setText(DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"));
                        endDate = Calendar.getInstance();
                        endDateText.setText(DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"));
                        presenter.requestCommissions(DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"),
                                DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"), pageIndex, 20, false);
                        break;
                    case 4:
                        selectDayText.setText(R.string.unit_last_week);
                        countDayText.setText(getString(R.string.unit_last_week) + getString(R.string.agent_commission_count));
                        beginDate = DateUtils.getLastWeekMonday();
                        beginDateText.setText(DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"));
                        endDate = DateUtils.getWeekStartYesterday();
                        endDateText.setText(DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"));
                        presenter.requestCommissions(DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"),
                                DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"), pageIndex, 20, false);
                        break;
                    case 5:
                        selectDayText.setText(R.string.unit_a_month);
                        countDayText.setText(getString(R.string.unit_a_month) + getString(R.string.agent_commission_count));
                        beginDate = DateUtils.getMonthFirstDay();
                        beginDateText.setText(DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"));
                        endDate = Calendar.getInstance();
                        endDateText.setText(DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"));
                        presenter.requestCommissions(DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"),
                                DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"), pageIndex, 20, false);
                        break;
                    case 6:
                        selectDayText.setText(R.string.unit_last_month);
                        countDayText.setText(getString(R.string.unit_last_month) + getString(R.string.agent_commission_count));
                        beginDate = DateUtils.getLastMonthFirstDay();
                        beginDateText.setText(DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"));
                        endDate = DateUtils.getMonthStartYesterday();
                        endDateText.setText(DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"));
                        presenter.requestCommissions(DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"),
                                DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"), pageIndex, 20, false);
                        break;
                }
            }
        });

        // Ids 1 to 6 must match the cases in the listener above.
        List<DropDownMenuItem> items = new ArrayList<>();
        items.add(new DropDownMenuItem(1, getResources().getString(R.string.unit_today)));
        items.add(new DropDownMenuItem(2, getResources().getString(R.string.unit_yesterday)));
        items.add(new DropDownMenuItem(3, getResources().getString(R.string.unit_a_week)));
        items.add(new DropDownMenuItem(4, getResources().getString(R.string.unit_last_week)));
        items.add(new DropDownMenuItem(5, getResources().getString(R.string.unit_a_month)));
        items.add(new DropDownMenuItem(6, getResources().getString(R.string.unit_last_month)));
        dropDownMenu.setMenuItems(items);
        dropDownMenu.setShowIcon(false);
        // Opens anchored under the label that was tapped.
        dropDownMenu.showBelow(selectDayText);
    }

    /**
     * 显示日期选择器
     */
    private void showDatePicker(Calendar select, Calendar min, Calendar max, com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener listener) {
        // Only the year, month and day columns are shown; the six flags and the six labels both
        // run in order from year to second.
        com.bigkoo.pickerview.TimePickerView pvTime = new com.bigkoo.pickerview.TimePickerView.Builder(this, listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(R.color.black)
                .setSubmitColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setCancelColor(ContextCompat.getColor(this, R.color.black_333333))
                .setTitleBgColor(ContextCompat.getColor(this, R.color.white))
                .setBgColor(ContextCompat.getColor(this, R.color.white))
                .setDate(select)
                .setRangDate(min, max)
                .setLabel(getString(R.string.unit_year), getString(R.string.unit_month),
                        getString(R.string.unit_day), getString(R.string.unit_hour),
                        getString(R.string.unit_minute), getString(R.string.unit_second))
                .isCenterLabel(true)
                .isDialog(false)
                .build();
        // The picker opens on select, the date given to the builder.
        pvTime.setDate(select);
        pvTime.show();
    }

    /**
     * One handler for the four bound views; the binding class forwards each of their clicks here.
     */
    @OnClick({R.id.back_agent_commission, R.id.text_agent_commission_beginDate,
            R.id.text_agent_commission_endDate, R.id.text_agent_commission_selectDay})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_agent_commission:
                finish();
                break;
            case R.id.text_agent_commission_beginDate:
                // Earliest begin date is two years before the current one; copying the time into a
                // new Calendar keeps min.add from moving beginDate. The latest is the current end
                // date, so begin cannot pass end.
                Calendar min = Calendar.getInstance();
                min.setTime(beginDate.getTime());
                min.add(Calendar.YEAR, -2);
                showDatePicker(beginDate, min, endDate, new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dropPendingLoadMore();
                        pageIndex = 1;
                        // Edits beginDate in place, so the next picker opened starts from the new
                        // value.
                        beginDate.setTime(date);
                        beginDateText.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
                        // The count label switches from a preset name to the explicit range: begin
                        // date, the "to" text, end date, then the count text.
                        countDayText.setText(DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd")
                                + getString(R.string.to)
                                + DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd")
                                + getString(R.string.agent_commission_count));
                        presenter.requestCommissions(DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"),
                                DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"), pageIndex, 20, false);
                    }
                });
                break;
            case R.id.text_agent_commission_endDate:
                // End date may range from the current begin date up to now.
                showDatePicker(endDate, beginDate, Calendar.getInstance(), new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dropPendingLoadMore();
                        pageIndex = 1;
                        endDate.setTime(date);
                        endDateText.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
                        countDayText.setText(DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd")
                                + getString(R.string.to)
                                + DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd")
                                + getString(R.string.agent_commission_count));
                        presenter.requestCommissions(DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"),
                                DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"), pageIndex, 20, false);
                    }
                });
                break;
            case R.id.text_agent_commission_selectDay:
                showDayPicker();
                break;
        }
    }
}
