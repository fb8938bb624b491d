/*
 * Shows seven money totals for a date range, either for the agent's team or for the agent alone,
 * chosen by the type extra. Every range goes through query, which stores beginDate and endDate as
 * yyyy-MM-dd, shows them, and calls the team or the profit-and-loss load on the presenter.
 * showTeamReport fills the texts using one shared money format. onCreate runs today's query once,
 * and the day menu reruns query for the picked range.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.report;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.agent.TeamReportEntity;
import com.cp99.tz01.lottery.util.DateUtils;
import com.cp99.tz01.lottery.widget.dropdown.DropDownMenu;
import com.cp99.tz01.lottery.widget.dropdown.DropDownMenuItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Func: 代理中心：个人报表 / 团队报表
 * Desc: profit and loss of the agent itself (extra type=false) or of its team (default), over a
 * range picked from today, yesterday, this week or this month. Extra title: the header text.
 *
 * @see AgentReportContract 使用了MVP（Model、View、Presenter）架构
 */
public class AgentReportActivity extends BaseActivity implements AgentReportContract.AgentReportView {

    @BindView(R.id.text_agent_report_title) TextView titleText;
    @BindView(R.id.text_agent_report_date) TextView dateText;
    @BindView(R.id.text_agent_report_selectDay) TextView selectDayText;
    @BindView(R.id.text_agent_report_profit_loss) TextView profitLossText;
    @BindView(R.id.text_agent_report_buy) TextView buyText;
    @BindView(R.id.text_agent_report_prize) TextView prizeText;
    @BindView(R.id.text_agent_report_rebate) TextView rebateText;
    @BindView(R.id.text_agent_report_recharge) TextView rechargeText;
    @BindView(R.id.text_agent_report_take_fee) TextView takeFeeText;
    @BindView(R.id.text_agent_report_fanli) TextView fanliText;

    private AgentReportContract.AgentReportPresenter presenter;
    /**
     * true: team report; false: personal report
     */
    private boolean team;
    /**
     * Bounds of the last query; each query rewrites both.
     */
    private String beginDate;
    private String endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_report);

        presenter = new TeamReportPresenter(this, this);
        presenter.onCreate(savedInstanceState);

        // A missing extra means team, so only an explicit false gives the personal report.
        team = getIntent().getBooleanExtra("type", true);
        String title = getIntent().getStringExtra("title");
        // A null or empty title falls back to the team report string, even for the personal
        // report.
        titleText.setText(TextUtils.isEmpty(title) ? getString(R.string.agent_team_report) : title);
        if (!team) {
            // The personal report is the logged-in user's own.
            presenter.loadReport("");
        }
        // 默认进来，查询当天
        query(R.string.unit_today, Calendar.getInstance(), Calendar.getInstance());
    }

    /**
     * Begin and end are formatted to the day only, so the time of day in the calendars does not
     * matter; today's query passes two fresh instances of now and gets the same date twice.
     */
    private void query(int dayText, Calendar begin, Calendar end) {
        selectDayText.setText(dayText);
        beginDate = DateUtils.formatDate(begin.getTime(), "yyyy-MM-dd");
        endDate = DateUtils.formatDate(end.getTime(), "yyyy-MM-dd");
        dateText.setText(beginDate + " ~ " + endDate);
        // team is fixed at creation, so every range picked on one screen goes to the same
        // presenter call.
        if (team) {
            presenter.loadTeamReport(beginDate, endDate);
        } else {
            presenter.loadProfitLossReport(beginDate, endDate);
        }
    }

    @Override
    public void showTeamReport(TeamReportEntity report) {
        // All seven totals share this one format string, so changing it changes every field.
        String format = getString(R.string.agent_report_money_format);
        profitLossText.setText(String.format(format, report.getProfitLossTotal()));
        buyText.setText(String.format(format, report.getBuyTotal()));
        prizeText.setText(String.format(format, report.getPrizeTotal()));
        rebateText.setText(String.format(format, report.getRebateTotal()));
        rechargeText.setText(String.format(format, report.getRechargeTotal()));
        takeFeeText.setText(String.format(format, report.getTakeFeeTotal()));
        fanliText.setText(String.format(format, report.getFanliTotal()));
    }

    /**
     * Presenter hooks wrap the activity's own: they start after super and stop before it.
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

    @OnClick({R.id.back_agent_report, R.id.text_agent_report_selectDay})
    void onClick(View view) {
        // Switches on the view id, so a click from any other bound view does nothing.
        switch (view.getId()) {
            case R.id.back_agent_report:
                finish();
                break;
            case R.id.text_agent_report_selectDay:
                showDayMenu();
                break;
        }
    }

    /**
     * 选择时间：今天、昨天、本周、本月
     */
    private void showDayMenu() {
        DropDownMenu dropDownMenu = new DropDownMenu(this);
        dropDownMenu.setMenuWidth(-1);
        dropDownMenu.setBackgroundResource(R.drawable.bg_drop_pop_menu_white_shap);
        dropDownMenu.setTextColor(ContextCompat.getColor(this, R.color.black_333333));
        dropDownMenu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id, DropDownMenuItem menuItem) {
                // Cases match the item ids built below, not list positions, and an unknown id does
                // nothing. Week and month run from the day DateUtils returns up to now.
                switch (menuItem.id) {
                    case 1:
                        query(R.string.unit_today, Calendar.getInstance(), Calendar.getInstance());
                        break;
                    case 2:
                        query(R.string.unit_yesterday, DateUtils.getYesterday(), DateUtils.getYesterday());
                        break;
                    case 3:
                        query(R.string.unit_a_week, DateUtils.getThisWeekMonday(), Calendar.getInstance());
                        break;
                    case 4:
                        query(R.string.unit_a_month, DateUtils.getMonthFirstDay(), Calendar.getInstance());
                        break;
                    default:
                        break;
                }
            }
        });
        // Item order here is the display order; each id must keep its case above.
        List<DropDownMenuItem> items = new ArrayList<>();
        items.add(new DropDownMenuItem(1, getString(R.string.unit_today)));
        items.add(new DropDownMenuItem(2, getString(R.string.unit_yesterday)));
        items.add(new DropDownMenuItem(3, getString(R.string.unit_a_week)));
        items.add(new DropDownMenuItem(4, getString(R.string.unit_a_month)));
        dropDownMenu.setMenuItems(items);
        dropDownMenu.setShowIcon(false);
        // A fresh menu is built on every tap and anchored under the day text.
        dropDownMenu.showBelow(selectDayText);
    }
}
