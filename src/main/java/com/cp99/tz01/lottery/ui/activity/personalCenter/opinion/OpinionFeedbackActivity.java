/*
 * Shows the user's feedback items as a paged list, filtered by reply state and a date range, and
 * opens a dialog with the title, content and reply when an item is tapped. Every control that
 * changes the query calls the presenter's loadFeedback with the shared filter fields, the page
 * index and a page size of 20. These controls are the date pickers, the type menu, swipe refresh,
 * scrolling to the bottom and returning from the add screen. The presenter answers through
 * showFeedbackList, which clears the busy flags, decides whether more pages exist, and either
 * appends to or replaces the adapter's items. The fields pageIndex, beginDate, endDate and
 * typeFilter hold the query state that all these paths read.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.opinion;

import android.content.Intent;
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
import com.cp99.tz01.lottery.adapter.OpinionFeedbackAdapter;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.personal.OpinionFeedbackEntity;
import com.cp99.tz01.lottery.scroll.EdgeAwareScrollListener;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.util.DateUtils;
import com.cp99.tz01.lottery.widget.ConfirmDialog;
import com.cp99.tz01.lottery.widget.LoadMoreAdapter;
import com.cp99.tz01.lottery.widget.dropdown.DropDownMenu;
import com.cp99.tz01.lottery.widget.dropdown.DropDownMenuItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 意见反馈列表
 */

public class OpinionFeedbackActivity extends BaseActivity implements OnScrollOffsetListener, OpinionFeedbackContract.OpinionFeedbackView {
    /**
     * Page numbers start at 1; every path that starts a fresh query sets pageIndex back to this
     * value.
     */
    private final int defaultPage = 1;
    /**
     * This is read by every loadFeedback call, so it must be set before each request.
     */
    private int pageIndex = defaultPage;

    private OpinionFeedbackContract.OpinionFeedbackPresenter presenter;

    @BindView(R.id.srl_opinion_feedback)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recycler_opinion_feedback)
    RecyclerView mRecyclerView;

    private OpinionFeedbackAdapter adapter;
    /**
     * Wraps the item adapter and is the adapter the RecyclerView actually shows; loadMore and
     * showFeedbackList switch its loading indicator on and off.
     */
    private LoadMoreAdapter loadMoreAdapter;

    @BindView(R.id.text_opinion_feedback_beginDate)
    TextView beginDateText;
    /**
     * Lower bound of the query, sent as yyyy-MM-dd. It is also the lower limit of the end-date
     * picker.
     */
    private Calendar beginDate;

    @BindView(R.id.text_opinion_feedback_endDate)
    TextView endDateText;
    /**
     * Upper bound of the query; the begin-date picker cannot go past it.
     */
    private Calendar endDate;

    /**
     * Reply-state code sent with every request. It is empty for all items, and only the type menu
     * changes it.
     */
    private String typeFilter;
    @BindView(R.id.text_opinion_feedback_type)
    TextView typeText;

    /**
     * These flags stop overlapping refresh or load-more requests. showFeedbackList clears both of
     * them.
     */
    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;
    /**
     * Set when a short page arrives and cleared when a first page is loaded again, so further
     * load-more calls are blocked meanwhile.
     */
    private boolean noMoreData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion_feedback);
        presenter = new OpinionFeedbackPresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);

        // The screen starts unfiltered with the "all" label, matching the menu item with id 3.
        typeFilter = "";
        typeText.setText(R.string.opinion_feedback_type_all);
        // The dates must exist before the first loadFeedback call below, because that call formats
        // them.
        initDates();
        setupList();
        // The first page is requested with isLoadMore false, so the result replaces the list
        // rather than being appended.
        presenter.loadFeedback(typeFilter, pageIndex, 20, DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"), DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"), false);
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
        super.onDestroy();
    }

    @OnClick({R.id.back_opinion_feedback, R.id.image_opinion_feedback_add, R.id.text_opinion_feedback_beginDate,
            R.id.text_opinion_feedback_endDate, R.id.text_opinion_feedback_type})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_opinion_feedback:
                //back to previous one
                finish();
                break;
            case R.id.image_opinion_feedback_add:
                //add new feedback
                openActivityForResult(new Intent(this, AddFeedbackActivity.class), 1);
                break;

            case R.id.text_opinion_feedback_beginDate:
                Calendar minBeginDate = Calendar.getInstance();
                minBeginDate.setTime(beginDate.getTime());
                // The earliest date the picker offers is two years before the currently chosen
                // begin date, and the latest is endDate. For example, with the default begin of
                // six months ago, the earliest choice is two and a half years ago. Each new pick
                // moves that lower limit again.
                minBeginDate.add(Calendar.YEAR, -2);
                showDatePicker(beginDate, minBeginDate, endDate, new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // A new range restarts from the first page and replaces the list.
                        pageIndex = defaultPage;
                        beginDate.setTime(date);
                        beginDateText.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
                        presenter.loadFeedback(typeFilter, pageIndex, 20, DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"), DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"), false);
                    }
                });
                break;

            case R.id.text_opinion_feedback_endDate:
                // The end date can range from the current begin date up to the current moment.
                showDatePicker(endDate, beginDate, Calendar.getInstance(), new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        pageIndex = defaultPage;
                        endDate.setTime(date);
                        endDateText.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
                        presenter.loadFeedback(typeFilter, pageIndex, 20, DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"), DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"), false);
                    }
                });
                break;
            case R.id.text_opinion_feedback_type:
                showTypeMenu();
                break;
            default:
                break;
        }
    }

    /**
     * The default range runs from six months before now up to now, and both labels show
     * yyyy-MM-dd.
     */
    private void initDates() {
        beginDate = Calendar.getInstance();
        beginDate.add(Calendar.MONTH, -6);
        beginDateText.setText(DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"));

        endDate = Calendar.getInstance();
        endDateText.setText(DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"));
    }

    private void setupList() {
        pageIndex = defaultPage;
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while a swipe-triggered load is still pending.
                if (!isRefreshing) {
                    refreshList();
                }
            }
        });

        // A fixed size lets the RecyclerView skip measuring itself again when its items change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        adapter = new OpinionFeedbackAdapter();
        // The activity is passed as the adapter's OnScrollOffsetListener; onOffset treats its
        // argument as the position of a tapped item.
        adapter.setListener(this);

        loadMoreAdapter = new LoadMoreAdapter(R.layout.load_more_item, adapter);
        mRecyclerView.setAdapter(loadMoreAdapter);

        com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder decoration = new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.white_f7f7f7)
                .sizeResId(R.dimen.line_recycler_devieder);
        mRecyclerView.addItemDecoration(decoration.build());

        // Reaching the bottom asks for the next page unless one is already loading; loadMore also
        // checks noMoreData.
        mRecyclerView.addOnScrollListener(new EdgeAwareScrollListener() {
            @Override
            public void onReachBottom() {
                if (!isLoadingMore) {
                    loadMore();
                }
            }
        });
    }

    private void refreshList() {
        // Only a swipe sets isRefreshing, and only showFeedbackList clears it.
        if (!isRefreshing) {
            pageIndex = defaultPage;
            isRefreshing = true;
            presenter.loadFeedback(typeFilter, pageIndex, 20, DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"), DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"), false);
        }
    }

    /**
     * The page number is advanced before the request. showFeedbackList steps it back if a short
     * page comes in.
     */
    private void loadMore() {
        if (!isLoadingMore && !noMoreData) {
            isLoadingMore = true;
            // Example: after page 1 returned 20 items, reaching the bottom requests page 2 with
            // isLoadMore true, so the result is appended.
            pageIndex++;
            presenter.loadFeedback(typeFilter, pageIndex, 20, DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"), DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"), true);
            // The loading indicator is shown only when the list already has items.
            loadMoreAdapter.showLoadMore(adapter.getItemCount() > 0);
        }
    }

    private void showTypeMenu() {
        DropDownMenu dropDownMenu = new DropDownMenu(this);
        dropDownMenu.setMenuWidth(-1);
        dropDownMenu.setBackgroundResource(R.drawable.bg_drop_pop_menu_white_shap);
        dropDownMenu.setTextColor(ContextCompat.getColor(this, R.color.black_333333));
        dropDownMenu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id, DropDownMenuItem menuItem) {
                // Any choice, even the current one, restarts from page 1 and replaces the list.
                pageIndex = defaultPage;
                // Menu ids map to filter codes: 1 sets "01", 2 sets "00" and 3 clears the filter.
                // Each case also updates the label and reloads.
                switch (menuItem.id) {
                    case 1:
                        typeFilter = "01";
                        typeText.setText(R.string.opinion_feedback_type_has_reply);
                        presenter.loadFeedback(typeFilter, pageIndex, 20, DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"), DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"), false);
                        break;
                    case 2:
                        typeFilter = "00";
                        typeText.setText(R.string.opinion_feedback_type_hasnot_reply);
                        presenter.loadFeedback(typeFilter, pageIndex, 20, DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"), DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"), false);
                        break;
                    case 3:
                        typeFilter = "";
                        typeText.setText(R.string.opinion_feedback_type_all);
                        presenter.loadFeedback(typeFilter, pageIndex, 20, DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"), DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"), false);
                        break;
                }
            }
        });
        List<DropDownMenuItem> menuItems = new ArrayList<>();
        // Items are listed in the order all, replied, not replied, which differs from the id order
        // used in the switch above.
        menuItems.add(new DropDownMenuItem(3, getResources().getString(R.string.opinion_feedback_type_all)));
        menuItems.add(new DropDownMenuItem(1, getResources().getString(R.string.opinion_feedback_type_has_reply)));
        menuItems.add(new DropDownMenuItem(2, getResources().getString(R.string.opinion_feedback_type_hasnot_reply)));

        dropDownMenu.setMenuItems(menuItems);
        dropDownMenu.setShowIcon(false);
        dropDownMenu.showBelow(typeText);
    }

    @Override
    public void showFeedbackList(List<OpinionFeedbackEntity> feedbackList, boolean isLoadMore) {
        // The busy flags and the spinner are reset first, so a later swipe or bottom scroll can
        // start a new request even when this page is empty.
        isRefreshing = false;
        isLoadingMore = false;
        mSwipeRefreshLayout.setRefreshing(false);
        if (isLoadMore) {
            loadMoreAdapter.showLoadMore(false);
        }

        // This must match the 20 sent in every loadFeedback call, because a smaller page is taken
        // as the last one.
        int pageSize = 20;
        // A first-page result starts the end-of-data check afresh.
        if (!isLoadMore) noMoreData = false;
        // Example: if page 2 brings 7 items, noMoreData becomes true and pageIndex goes back to 1.
        // With 20 items it stays at 2 and more may follow. A last page with exactly 20 items
        // leaves noMoreData false, so one more request returns an empty page, which then sets it.
        if (feedbackList.size() < pageSize) {
            noMoreData = true;
            if (isLoadMore) {
                pageIndex--;
            }
        }

        if (adapter != null) {
            if (isLoadMore) {
                // Load-more results go after the existing rows; any other result replaces the
                // whole list.
                adapter.addItems(feedbackList);
            } else {
                adapter.replaceItems(feedbackList);
            }
        }
    }

    @Override
    public void onOffset(int position) {
        // A new dialog is built on each tap from layout_dialog_opinion_feedback_reply and filled
        // with the title, content and reply of the item at that position. Because it is
        // cancelable, the back key closes it.
        if (null != adapter) {
            ConfirmDialog replyPopup = new ConfirmDialog(this);
            View contentView = View.inflate(this, R.layout.layout_dialog_opinion_feedback_reply, null);
            TextView titleText = (TextView) contentView.findViewById(R.id.text_dialog_feedback_title);
            titleText.setText(adapter.getItem(position).getTitle());
            TextView contentText = (TextView) contentView.findViewById(R.id.text_dialog_feedback_content);
            contentText.setText(adapter.getItem(position).getContent());
            TextView replyText = (TextView) contentView.findViewById(R.id.text_dialog_feedback_reply);
            replyText.setText(adapter.getItem(position).getReply());
            replyPopup.setContentView(contentView);
            replyPopup.setCancelable(true);
            replyPopup.show();
        }
    }

    /**
     * selectedDate is the initial value, and startDate and endDate bound the wheels. The setType
     * flags show only the year, month and day columns.
     */
    private void showDatePicker(Calendar selectedDate, Calendar startDate, Calendar endDate, com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener listener) {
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
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel(getString(R.string.unit_year), getString(R.string.unit_month), getString(R.string.unit_day),
                        getString(R.string.unit_hour), getString(R.string.unit_minute), getString(R.string.unit_second))
                .isCenterLabel(true)
                .isDialog(false)
                .build();
        pvTime.setDate(selectedDate);
        pvTime.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed add returns without reloading.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1:
                //added new feedback
                pageIndex = defaultPage;
                presenter.loadFeedback(typeFilter, pageIndex, 20, DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"), DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"), false);
                break;
        }
    }
}
