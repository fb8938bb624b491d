/*
 * Shows a grid of agency report rows for a date range and an optional search term, and queries the
 * presenter again each time either of them changes. The range is held twice. The Calendar fields
 * beginDate and endDate give the date pickers their initial values and bounds. The two text views
 * hold the "yyyy-MM-dd" strings that queryReports actually receives, along with the search field
 * text. Every path that changes the range (the two pickers and the six quick-select entries)
 * therefore updates both before it queries. Rows arrive through showReports, which loads them into
 * the adapter behind the grid.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.angecyReport;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.AgencyReportAdapter;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.agent.AgencyReportEntity;
import com.cp99.tz01.lottery.util.AppUtils;
import com.cp99.tz01.lottery.util.DateUtils;
import com.cp99.tz01.lottery.widget.NestingLineMarginGridView;
import com.cp99.tz01.lottery.widget.dropdown.DropDownMenu;
import com.cp99.tz01.lottery.widget.dropdown.DropDownMenuItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Func: 代理中心：代理报表（Agency Report）
 * Desc：To manager the data for AgencyReportActivity
 *
 * @see AgencyReportContract 使用了MVP（Model、View、Presenter）架构
 */
public class AgencyReportActivity extends BaseActivity implements AgencyReportContract.BettingView {

    /**
     * 开始时间
     */
    private Calendar beginDate;
    /**
     * 结束时间
     */
    private Calendar endDate;
    /**
     * 开始时间文本
     */
    @BindView(R.id.text_agency_report_starttime)    TextView beginDateText;
    /**
     * 结束时间文本
     */
    @BindView(R.id.text_agency_report_endtime)      TextView endDateText;
    /**
     * 快速选择天
     */
    @BindView(R.id.text_agency_report_selectDay)    TextView selectDayText;
    /**
     * 查询输入框
     */
    @BindView(R.id.edit_agency_report_query)        EditText searchEdit;
    @BindView(R.id.layout_agency_report_search)     LinearLayout searchLayout;
    @BindView(R.id.grid_agency_report)              NestingLineMarginGridView mGridView;
    /**
     * Created in onCreate. Each lifecycle method and every change to the range or the search term
     * call into it.
     */
    private AgencyReportContract.BettingViewCallback presenter;
    // 适配器
    private AgencyReportAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency_report);

        // Created before initSearch and the click handlers, since they can call queryReports.
        presenter = new AgencyReportPresenter(this, this);

        presenter.onCreate(savedInstanceState);

        // 获取跳转携带参数
        String value = getIntent().getStringExtra("value");
        // isEmpty covers both a missing extra (null) and an empty string. The search field keeps
        // its layout text unless a non-empty "value" was passed in.
        if(!TextUtils.isEmpty(value)){
            searchEdit.setText(value);
        }
        // 清除焦点
        searchEdit.clearFocus();

        // 初始化显示时间
        initDefaultDate();

        // The search listener and the grid are set up before the first query below, so rows handed
        // to showReports find a non-null adapter.
        initSearch();

        initGridView();

        // 初始化时间
        beginDate = Calendar.getInstance();
        // Together with the line above, this replaces the Calendars that initDefaultDate just set
        // with fresh current-time instances. Both still fall on today and match the texts, so the
        // pickers open on today's date.
        endDate = Calendar.getInstance();
        // 默认进来，查询当天
        presenter.queryReports(beginDateText.getText().toString(), endDateText.getText().toString(),
                searchEdit.getText().toString());
    }

    /**
     * 初始化默认时间显示
     */
    private void initDefaultDate() {
        // 默认进来显示 今天
        selectDayText.setText(R.string.unit_today);
        // 默认显示当天日期
        beginDate = Calendar.getInstance();
        // The "yyyy-MM-dd" pattern yields the exact strings later read back and sent to
        // queryReports, so every place that sets the date texts uses this same pattern.
        beginDateText.setText(DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"));
        endDate = Calendar.getInstance();
        endDateText.setText(DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"));
    }

    /**
     * 初始化GridView
     */
    private void initGridView() {
        // showReports checks this adapter for null, so rows passed in before this line runs are
        // dropped instead of causing a failure.
        adapter = new AgencyReportAdapter(this);
        mGridView.setAdapter(adapter);
        // 去掉adapter的点击效果
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 初始化用户名ID搜索功能
     */
    private void initSearch() {
        // 搜索用户
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed by returning true; returning false
                // for any other action leaves it to the default handling.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        search();
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * 搜索用户
     */
    private void search() {
        // The query reads the texts that are shown right now, so a search reuses whatever date
        // range is displayed.
        AppUtils.toggleKeyboard(this, searchEdit);
        presenter.queryReports(beginDateText.getText().toString(), endDateText.getText().toString(),
                searchEdit.getText().toString());
    }

    @Override
    public void showReports(List<AgencyReportEntity> dataList) {
        // The null check matters only before initGridView has run. After that, the new list
        // replaces the adapter's items and notifyDataSetChanged redraws the grid.
        if (adapter != null) {
            adapter.setItems(dataList);
            adapter.notifyDataSetChanged();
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
        // As in the agent center, the presenter is called before super on pause, stop and destroy,
        // and after super on start and resume.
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

    @OnClick({R.id.back_agency_report, R.id.text_agency_report_starttime, R.id.text_agency_report_endtime,
            R.id.text_agency_report_selectDay, R.id.text_agent_bet_record_search})
    void onClick(View v) {
        // Both picker callbacks query as soon as a date is chosen, and so does the search entry;
        // there is no separate confirm step for the range.
        switch (v.getId()) {
            case R.id.back_agency_report:
                // 返回
                finish();
                break;
            case R.id.text_agency_report_starttime:
                // 开始时间
                // 复制当前开始时间对象
                Calendar startDate = Calendar.getInstance();
                startDate.setTime(beginDate.getTime());
                // 最早可选时间为开始时间前5年
                startDate.add(Calendar.YEAR, -5);
                showDatePicker(beginDate, startDate, endDate, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // 保存开始时间
                        beginDate.setTime(date);
                        beginDateText.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));

                        presenter.queryReports(beginDateText.getText().toString(), endDateText.getText().toString(),
                                searchEdit.getText().toString());
                    }
                });

                break;

            case R.id.text_agency_report_endtime:
                // 结束时间
                Calendar _endDate = Calendar.getInstance();
                showDatePicker(endDate, beginDate, _endDate, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // 保存结束时间
                        endDate.setTime(date);
                        endDateText.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));

                        presenter.queryReports(beginDateText.getText().toString(), endDateText.getText().toString(),
                                searchEdit.getText().toString());
                    }
                });
                break;
            case R.id.text_agency_report_selectDay:
                // 选择天：今天、昨天、本周、上周、本月、上月
                showDayMenu();
                break;
            case R.id.text_agent_bet_record_search:
                // 搜索用户
                search();
                break;
        }
    }

    /**
     * 选择时间：DropDownMenu
     */
    private void showDayMenu() {
        // A new menu is built on every tap, so no state carries over from an earlier selection.
        DropDownMenu dropDownMenu = new DropDownMenu(this);
        //设置菜单宽度
        dropDownMenu.setMenuWidth(-1);
        // 设置菜单背景
        dropDownMenu.setBackgroundResource(R.drawable.bg_drop_pop_menu_white_shap);
        dropDownMenu.setTextColor(ContextCompat.getColor(this, R.color.black_333333));
        dropDownMenu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id, DropDownMenuItem menuItem) {
                // The numbers 1 to 6 are the ids given to the items at the end of this method.
                // Changing one side without the other picks the wrong range, or none at all
                // through default.
                switch (menuItem.id) {
                    case 1:
                        //今天
                        selectDayText.setText(R.string.unit_today);
                        // 默认显示当天日期
                        beginDate = Calendar.getInstance();
                        beginDateText.setText(DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"));
                        endDate = Calendar.getInstance();
                        endDateText.setText(DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"));

                        presenter.queryReports(beginDateText.getText().toString(), endDateText.getText().toString(),
                                searchEdit.getText().toString());
                        break;

                    case 2:
                        // 昨天
                        selectDayText.setText(R.string.unit_yesterday);
                        // Calendars from DateUtils are assigned, not copied, so later setTime
                        // calls from the pickers change these same objects.
                        beginDate = DateUtils.getYesterday();
                        beginDateText.setText(DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"));
                        // 使用副本，避免修改结束时间时连带改变开始时间
                        endDate = (Calendar) beginDate.clone();
                        endDateText.setText(DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"));

                        presenter.queryReports(beginDateText.getText().toString(), endDateText.getText().toString(),
                                searchEdit.getText().toString());
                        break;

                    case 3:
                        // 本周
                        selectDayText.setText(R.string.unit_a_week);
                        beginDate = DateUtils.getThisWeekMonday();
                        beginDateText.setText(DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"));
                        endDate = Calendar.getInstance();
                        endDateText.setText(DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"));

                        presenter.queryReports(beginDateText.getText().toString(), endDateText.getText().toString(),
                                searchEdit.getText().toString());
                        break;

                    case 4:
                        // 上周
                        selectDayText.setText(R.string.unit_last_week);
                        beginDate = DateUtils.getLastWeekMonday();
                        beginDateText.setText(DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"));
                        // This entry and the last-month entry take their end date from DateUtils,
                        // while the current-week and current-month entries end at the current
                        // moment.
                        endDate = DateUtils.getWeekStartYesterday();
                        endDateText.setText(DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"));

                        presenter.queryReports(beginDateText.getText().toString(), endDateText.getText().toString(),
                                searchEdit.getText().toString());
                        break;

                    case 5:
                        // 本月
                        selectDayText.setText(R.string.unit_a_month);
                        beginDate = DateUtils.getMonthFirstDay();
                        beginDateText.setText(DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"));
                        endDate = Calendar.getInstance();
                        endDateText.setText(DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"));

                        presenter.queryReports(beginDateText.getText().toString(), endDateText.getText().toString(),
                                searchEdit.getText().toString());
                        break;

                    case 6:
                        // 上月
                        selectDayText.setText(R.string.unit_last_month);
                        // 获取上个月第一天日期
                        beginDate = DateUtils.getLastMonthFirstDay();
                        beginDateText.setText(DateUtils.formatDate(beginDate.getTime(), "yyyy-MM-dd"));
                        endDate = DateUtils.getMonthStartYesterday();
                        endDateText.setText(DateUtils.formatDate(endDate.getTime(), "yyyy-MM-dd"));

                        presenter.queryReports(beginDateText.getText().toString(), endDateText.getText().toString(),
                                searchEdit.getText().toString());
                        break;

                    default:
                        break;
                }
            }
        });
        // The order of this list sets the order of the menu rows. Each item's id is what
        // onItemSelected switches on.
        List<DropDownMenuItem> mMenuItmes = new ArrayList<>();
        mMenuItmes.add(new DropDownMenuItem(1, getResources().getString(R.string.unit_today)));
        mMenuItmes.add(new DropDownMenuItem(2, getResources().getString(R.string.unit_yesterday)));
        mMenuItmes.add(new DropDownMenuItem(3, getResources().getString(R.string.unit_a_week)));
        mMenuItmes.add(new DropDownMenuItem(4, getResources().getString(R.string.unit_last_week)));
        mMenuItmes.add(new DropDownMenuItem(5, getResources().getString(R.string.unit_a_month)));
        mMenuItmes.add(new DropDownMenuItem(6, getResources().getString(R.string.unit_last_month)));

        dropDownMenu.setMenuItems(mMenuItmes);
        dropDownMenu.setShowIcon(false);
        // The menu opens anchored under the quick-select text.
        dropDownMenu.showBelow(selectDayText);
    }

    /**
     * 时间选择器
     *
     * @param date      初始选中的日期
     * @param startDate 可选范围的开始
     * @param endDate   可选范围的结束
     * @param listener  选中日期后的回调
     */
    private void showDatePicker(Calendar date, Calendar startDate, Calendar endDate,
                                TimePickerView.OnTimeSelectListener listener) {
        // The boolean array shows the year, month and day columns and hides hour, minute and
        // second, so only a date can be picked. The labels for the hidden columns are supplied but
        // do not appear.
        TimePickerView pvTime = new TimePickerView.Builder(AgencyReportActivity.this, listener)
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
                .setDate(date)
                .setRangDate(startDate, endDate)
                .setLabel(getString(R.string.unit_year), getString(R.string.unit_month), getString(R.string.unit_day),
                        getString(R.string.unit_hour), getString(R.string.unit_minute), getString(R.string.unit_second))
                .isCenterLabel(true)
                .isDialog(false)
                .build();
        // The picker opens on the given Calendar and can only scroll between startDate and
        // endDate. The listener receives the chosen Date.
        pvTime.setDate(date);
        pvTime.show();
    }
}
