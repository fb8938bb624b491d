/*
 * Shows an agent's betting records split into tabs, one BettingRecordFragment per tab, each
 * filtered by a date range, a selected lottery and a search text. The date pickers, the day-range
 * menu, the lottery popup and the search box all end in refreshRecords. It filters the visible tab
 * at once and clears loadedTabs so the other tabs filter when next shown. loadedTabs is the shared
 * state that ties tab switches to filtering. The activity is handed to its presenter as the
 * DataLoadListener; the presenter supplies the lottery list and selected id, and onLotteriesLoaded
 * opens the popup.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.bettingRecord;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.LotteryGridAdapter;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.TabEntity;
import com.cp99.tz01.lottery.ui.fragment.agent.BettingRecordFragment;
import com.cp99.tz01.lottery.util.AppUtils;
import com.cp99.tz01.lottery.util.DateUtils;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.cp99.tz01.lottery.widget.dropdown.DropDownMenu;
import com.cp99.tz01.lottery.widget.dropdown.DropDownMenuItem;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgentBetRecordActivity extends BaseActivity implements AgentBetRecordContract.DataLoadListener,
        BettingRecordFragment.ScrollCallback {

    /**
     * Routes every clickable view. The date pickers and day menu update both a Calendar and its
     * TextView, and the later filters read only the TextView text.
     */
    @OnClick({R.id.back_agent_bet_record, R.id.text_agent_bet_record_search, R.id.text_agent_bet_record_starttime,
            R.id.text_agent_bet_record_endtime, R.id.layout_agent_bet_record_all_lottery,
            R.id.text_agent_bet_record_selectDay})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_agent_bet_record:
                handleBack();
                break;
            case R.id.layout_agent_bet_record_all_lottery:
                // A second tap on the lottery bar closes an open popup instead of reloading;
                // otherwise the list is requested again and a fresh popup is built when it
                // arrives.
                if (lotteryPopup != null && lotteryPopup.isShowing()) {
                    lotteryPopup.dismiss();
                } else {
                    presenter.loadLotteries();
                }
                break;
            case R.id.text_agent_bet_record_starttime:
                // Working on a copy keeps beginCalendar unchanged while the lower bound moves back
                // five years. The picker then spans five years before the current begin up to
                // endCalendar.
                Calendar begin = Calendar.getInstance();
                begin.setTime(beginCalendar.getTime());
                begin.add(Calendar.YEAR, -5);
                showDatePicker(beginCalendar, begin, endCalendar, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        beginCalendar.setTime(date);
                        beginDateText.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
                        refreshRecords();
                    }
                });
                break;
            case R.id.text_agent_bet_record_endtime:
                // The end picker ranges from the current begin date up to now, so an end chosen
                // here cannot fall before the begin.
                showDatePicker(endCalendar, beginCalendar, Calendar.getInstance(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        endCalendar.setTime(date);
                        endDateText.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
                        refreshRecords();
                    }
                });
                break;
            case R.id.text_agent_bet_record_selectDay:
                showDayPicker();
                break;
            case R.id.text_agent_bet_record_search:
                search();
                break;
            default:
                break;
        }
    }

    /**
     * Picker state only: these seed each picker's initial date and bounds, while filters read the
     * date TextViews.
     */
    private Calendar beginCalendar, endCalendar;

    @BindView(R.id.tl_agent_bet_record)
    CommonTabLayout mTabLayout;

    @BindView(R.id.viewpager_agent_bet_record)
    ViewPager mViewPager;

    @BindView(R.id.text_agent_bet_record_all_lottery)
    TextView allLotteryText;

    @BindView(R.id.text_agent_bet_record_starttime)
    TextView beginDateText;
    @BindView(R.id.text_agent_bet_record_selectDay)
    TextView selectDayText;
    @BindView(R.id.text_agent_bet_record_endtime)
    TextView endDateText;
    @BindView(R.id.layout_agent_bet_record_all_search)
    LinearLayout searchLayout;
    @BindView(R.id.edit_agent_bet_record_query)
    EditText searchEdit;

    @BindArray(R.array.lottery_order_tab_menu_name)
    String[] mTitles;

    @BindArray(R.array.lottery_order_tab_menu_value)
    String[] mValues;

    private AgentBetRecordContract.Presenter presenter;

    private DialogPlus lotteryPopup;

    /**
     * isPopupShowing lets back close the lottery popup first. needsRefresh is set by an item pick
     * and consumed by the dismiss listener, so only a pick refreshes, not a cancel.
     */
    private boolean isPopupShowing = false;
    private boolean needsRefresh = false;

    private int searchLayoutHeight;

    private ArrayList<BettingRecordFragment> fragments = new ArrayList<>();
    /**
     * Maps a tab index to its loaded flag; a missing key means that tab has not yet applied the
     * current filter.
     */
    private Map<Integer, Boolean> loadedTabs = new HashMap<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_agent_bet_record);
        // The presenter must exist before any tab listener or refresh can run, because filtering
        // reads its selected lottery id.
        presenter = new AgentBetRecordPresenter(this, this);
        presenter.onCreate(savedInstanceState);
        searchEdit.clearFocus();

        initDates();
        initSearch();
        initTabs();
        beginCalendar=Calendar.getInstance();
        endCalendar=Calendar.getInstance();
        // Posting defers the read until after the first layout pass; calling getHeight directly
        // here would give 0.
        searchLayout.post(new Runnable() {
            @Override
            public void run() {
                searchLayoutHeight = searchLayout.getHeight();
            }
        });


    }
    /**
     * Starts with today for both ends, matching menu item 1.
     */
    private void initDates(){
        selectDayText.setText(R.string.unit_today);
        beginCalendar = Calendar.getInstance();
        beginDateText.setText(DateUtils.formatDate(beginCalendar.getTime(), "yyyy-MM-dd"));
        endCalendar = Calendar.getInstance();
        endDateText.setText(DateUtils.formatDate(endCalendar.getTime(), "yyyy-MM-dd"));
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
        // Pause and stop notify the presenter before the activity's own teardown; start and resume
        // notify it after the activity's setup.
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
        // presenter stays null if onCreate did not reach its construction, so the guard keeps
        // destroy from throwing.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }


    private void initTabs() {
        // Clearing first keeps the three collections in step with mTitles if this runs again;
        // mValues must have at least as many entries as mTitles.
        fragments.clear();
        tabEntities.clear();
        loadedTabs.clear();

        for (int i = 0; i < mTitles.length; i++) {
            // Every tab starts marked loaded, so switching tabs triggers no filter until
            // refreshRecords clears the map.
            loadedTabs.put(i, true);
            tabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_tab_main_order_nor,
                    R.mipmap.ic_tab_main_order_sel));
            BettingRecordFragment fragment = new BettingRecordFragment();
            Bundle bundle = new Bundle();
            // Each fragment learns its record type from the matching mValues entry, stored under
            // the key type.
            bundle.putString("type", mValues[i]);
            fragment.setArguments(bundle);
            fragment.setScrollCallback(this);
            fragments.add(fragment);
        }
        RecordPagerAdapter recordPagerAdapter = new RecordPagerAdapter(getSupportFragmentManager());
        // Keeps up to four pages on each side of the current one alive, so nearby fragments are
        // not destroyed when swiped away.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(recordPagerAdapter);
        mTabLayout.setTabData(tabEntities);

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // When the page changes, setCurrentItem also fires onPageSelected, which calls
                // loadTabPage again; that second call does nothing because the first one marked
                // the tab.
                mViewPager.setCurrentItem(position);
                loadTabPage(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes instead of tapping.
                mTabLayout.setCurrentTab(position);
                loadTabPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });




    }

    private void initSearch() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false so the
                // default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Shared by the search button and the keyboard's search action.
     */
    private void search() {
        AppUtils.toggleKeyboard(this, searchEdit);
        refreshRecords();
    }


    private void refreshRecords() {
        // Drops every loaded mark so other tabs refilter when next shown, then marks and filters
        // only the current tab. For example, with tab 1 current, the map ends as {1: true}, and
        // selecting tab 2 later applies the same filter there.
        loadedTabs.clear();
        if (fragments.get(mTabLayout.getCurrentTab()) != null) {
            loadedTabs.put(mTabLayout.getCurrentTab(), true);
            fragments.get(mTabLayout.getCurrentTab()).applyFilter(beginDateText.getText().toString(), endDateText.getText().toString(), presenter
                    .getSelectedLotteryId(), searchEdit.getText().toString());
        }
    }

    private void loadTabPage(int position) {
        // Filters a tab only when it has no loaded mark, passing both date texts, the presenter's
        // selected lottery id and the search text.
        if (loadedTabs.get(position) == null && fragments.get(position) != null) {
            fragments.get(position).applyFilter(beginDateText.getText().toString(), endDateText.getText().toString(), presenter
                    .getSelectedLotteryId(), searchEdit.getText().toString());
            loadedTabs.put(position, true);
        }
    }

    @Override
    public void onLotteriesLoaded() {

        int marginTop = ViewUtils.dpToPxRounded(44.0F, this);

        // Lays the lotteries out in three columns. A new adapter and popup are built on each load,
        // preselecting the presenter's current index.
        com.orhanobut.dialogplus.GridHolder decor = new com.orhanobut.dialogplus.GridHolder(3);
        LotteryGridAdapter mAdapter = new LotteryGridAdapter(this);

        mAdapter.setSelectedIndex(presenter.getSelectedIndex());
        mAdapter.setEntities(presenter.getLotteries());

        lotteryPopup = DialogPlus.newDialog(this)
                .setContentHolder(decor)
                .setGravity(Gravity.TOP)
                .setAdapter(mAdapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus popup, Object data, View view, int position) {
                        // needsRefresh must be set before dismiss, because dismissing runs the
                        // dismiss listener that reads it.
                        needsRefresh = true;
                        isPopupShowing = false;
                        presenter.setSelectedIndex(position);
                        allLotteryText.setText(presenter.getLotteries().get(position)
                                .getLotteryName());
                        lotteryPopup.dismiss();
                    }
                })
                .setExpanded(false)
                .setOnDismissListener(new OnDismissListener(){
                    @Override
                    public void onDismiss(DialogPlus popup) {
                        isPopupShowing = false;
                        // An outside tap or handleBack also dismisses the popup but leaves
                        // needsRefresh false, so records are refiltered only after a pick.
                        if (needsRefresh) {
                            needsRefresh = false;
                            refreshRecords();
                        }
                    }
                })
                .setPadding(
                        ViewUtils.dpToPxRounded(10.0F, this),
                        0,
                        ViewUtils.dpToPxRounded(10.0F, this),
                        ViewUtils.dpToPxRounded(12.0F, this))
                .setCancelable(true)
                .setMargin(0, marginTop, 0, 0)
                .create();

        if (decor.getInflatedView() != null && decor.getInflatedView() instanceof GridView) {
            ((GridView)decor.getInflatedView()).setHorizontalSpacing(ViewUtils.dpToPxRounded(12.0F, this));
        }

        // isPopupShowing is set together with show so that handleBack dismisses the popup instead
        // of finishing.
        if (lotteryPopup != null) {
            isPopupShowing = true;
            lotteryPopup.show();
        }
    }


    /**
     * Builds a fresh menu on each tap and shows it under the day label; picking an item rewrites
     * the range and refreshes.
     */
    private void showDayPicker() {
        //  通过构造方法传入参数
        DropDownMenu dropDownMenu = new DropDownMenu(this);

        dropDownMenu.setBackgroundColor(Color.WHITE);
        dropDownMenu.setBackgroundResource(R.drawable.bg_drop_pop_menu_white_shap);
        dropDownMenu.setTextColor(ContextCompat.getColor(this,R.color.black_333333));
        dropDownMenu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id, DropDownMenuItem item) {
                // The ids match the DropDownMenuItem ids added below. Each branch sets the label,
                // both calendars and both date texts before refreshRecords, since the filter reads
                // the texts.
                switch (item.id) {
                    case 1:
                        selectDayText.setText(R.string.unit_today);
                        // For today, begin and end both take the current moment, so both texts
                        // show the same day.
                        beginCalendar = Calendar.getInstance();
                        beginDateText.setText(DateUtils.formatDate(beginCalendar.getTime(), "yyyy-MM-dd"));
                        endCalendar = Calendar.getInstance();
                        endDateText.setText(DateUtils.formatDate(endCalendar.getTime(), "yyyy-MM-dd"));
                        refreshRecords();
                        break;
                    case 2:
                        selectDayText.setText(R.string.unit_yesterday);
                        beginCalendar = DateUtils.getYesterday();
                        beginDateText.setText(DateUtils.formatDate(beginCalendar.getTime(), "yyyy-MM-dd"));
                        endCalendar = beginCalendar;
                        endDateText.setText(DateUtils.formatDate(endCalendar.getTime(), "yyyy-MM-dd"));
                        refreshRecords();
                        break;
                    case 3:
                        selectDayText.setText(R.string.unit_a_week);
                        beginCalendar = DateUtils.getThisWeekMonday();
                        beginDateText.setText(DateUtils.formatDate(beginCalendar.getTime(), "yyyy-MM-dd"));
                        endCalendar = Calendar.getInstance();
                        endDateText.setText(DateUtils.formatDate(endCalendar.getTime(), "yyyy-MM-dd"));
                        refreshRecords();
                        break;
                    case 4:
                        selectDayText.setText(R.string.unit_last_week);
                        beginCalendar = DateUtils.getLastWeekMonday();
                        beginDateText.setText(DateUtils.formatDate(beginCalendar.getTime(), "yyyy-MM-dd"));
                        endCalendar = DateUtils.getWeekStartYesterday();
                        endDateText.setText(DateUtils.formatDate(endCalendar.getTime(), "yyyy-MM-dd"));
                        refreshRecords();
                        break;
                    case 5:
                        selectDayText.setText(R.string.unit_a_month);
                        beginCalendar = DateUtils.getMonthFirstDay();
                        beginDateText.setText(DateUtils.formatDate(beginCalendar.getTime(), "yyyy-MM-dd"));
                        endCalendar = Calendar.getInstance();
                        endDateText.setText(DateUtils.formatDate(endCalendar.getTime(), "yyyy-MM-dd"));
                        refreshRecords();
                        break;
                    case 6:
                        selectDayText.setText(R.string.unit_last_month);
                        beginCalendar = DateUtils.getLastMonthFirstDay();
                        beginDateText.setText(DateUtils.formatDate(beginCalendar.getTime(), "yyyy-MM-dd"));
                        endCalendar = DateUtils.getMonthStartYesterday();
                        endDateText.setText(DateUtils.formatDate(endCalendar.getTime(), "yyyy-MM-dd"));
                        refreshRecords();
                        break;
                }
            }
        });
        List<DropDownMenuItem> menuItems = new ArrayList<>();
        menuItems.add(new DropDownMenuItem(1, getResources().getString(R.string.unit_today)));
        menuItems.add(new DropDownMenuItem(2, getResources().getString(R.string.unit_yesterday)));
        menuItems.add(new DropDownMenuItem(3, getResources().getString(R.string.unit_a_week)));
        menuItems.add(new DropDownMenuItem(4, getResources().getString(R.string.unit_last_week)));
        menuItems.add(new DropDownMenuItem(5, getResources().getString(R.string.unit_a_month)));
        menuItems.add(new DropDownMenuItem(6, getResources().getString(R.string.unit_last_month)));
        dropDownMenu.setMenuItems(menuItems);
        dropDownMenu.setShowIcon(false);
        dropDownMenu.showBelow(selectDayText);

    }

    /**
     * The six type flags show year, month and day and hide hour, minute and second, so only date
     * columns are offered within the begin to end range.
     */
    private void showDatePicker(Calendar init, Calendar begin, Calendar end, TimePickerView.OnTimeSelectListener listener) {
        TimePickerView pvDate = new TimePickerView.Builder(this, listener)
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
                .setDate(init)
                .setRangDate(begin, end)// 设置可以选择的时间范围
                .setLabel(getString(R.string.unit_year), getString(R.string.unit_month), getString(R.string.unit_day), getString(R.string.unit_hour),
                        getString(R.string.unit_minute), getString(R.string.unit_second))
                .isCenterLabel(true)
                .isDialog(false)
                .build();
        // The picker opens on the init date given to the builder.
        pvDate.setDate(init);
        pvDate.show();
    }

    public void handleBack() {
        // Back first closes the lottery popup if one is showing; only otherwise does it finish the
        // activity.
        if (this.isPopupShowing && this.lotteryPopup != null) {
            this.isPopupShowing = false;
            this.lotteryPopup.dismiss();
        } else {
            finish();
        }
    }

    @Override
    public void onListScrolled(int value) {
    }

    @Override
    public void onListScrollIdle(int value) {
    }


    /**
     * Serves the pages from fragments, whose order matches mTitles and the tab strip.
     */
    private class RecordPagerAdapter extends FragmentPagerAdapter {

        public RecordPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on mTitles having an entry for every fragment, which initTabs ensures by
            // building one fragment per title.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A restored page is reused without getItem, so the list takes the shown fragment.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // The cast holds because every page this adapter creates comes from fragments, a list
            // of BettingRecordFragment.
            fragments.set(position, (BettingRecordFragment) fragment);
            return fragment;
        }
    }
}
