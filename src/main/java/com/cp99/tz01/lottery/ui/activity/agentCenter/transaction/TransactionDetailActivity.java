/*
 * Shows an agent's transaction details as a row of tabs, one per transaction type, with a shared
 * date range and search box above them. Each tab is a TransactionDetailFragment whose "type"
 * argument comes from the matching entry in mValues. Changing the date pickers, the day-range
 * popup or the search box sends the current dates and search text only to the visible tab's
 * applyFilter. The other tabs are marked unloaded, so each one runs the same filter when it is
 * next selected. The tab strip and the ViewPager each listen to the other and keep the same
 * position.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.transaction;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.TabEntity;
import com.cp99.tz01.lottery.ui.fragment.agent.TransactionDetailFragment;
import com.cp99.tz01.lottery.util.AppUtils;
import com.cp99.tz01.lottery.util.DateUtils;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.cp99.tz01.lottery.widget.dropdown.DropDownMenu;
import com.cp99.tz01.lottery.widget.dropdown.DropDownMenuItem;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransactionDetailActivity extends BaseActivity {

    @BindView(R.id.text_agent_bet_record_title)
    TextView titleText;
    @BindView(R.id.layout_agent_bet_record_all_lottery)
    LinearLayout allLotteryLayout;

    @BindView(R.id.edit_agent_bet_record_query)
    EditText searchEdit;

    @BindView(R.id.text_agent_bet_record_starttime)
    TextView beginDateText;
    @BindView(R.id.text_agent_bet_record_endtime)
    TextView endDateText;
    @BindView(R.id.text_agent_bet_record_selectDay)
    TextView selectDayText;

    @BindView(R.id.tl_agent_bet_record)
    CommonTabLayout mTabLayout;

    @BindView(R.id.viewpager_agent_bet_record)
    ViewPager mViewPager;

    @BindArray(R.array.transaction_detail_tab_menu_name)
    String[] mTitles;

    @BindArray(R.array.transaction_detail_tab_menu_value)
    String[] mValues;

    /**
     * Holds one fragment per tab, in tab order. The pager adapter reads from this list, and
     * instantiateItem can replace an entry with the fragment the FragmentManager restored.
     */
    private ArrayList<TransactionDetailFragment> fragments = new ArrayList<>();
    /**
     * Maps a tab index to "already filtered". A missing key means the tab needs applyFilter when
     * it is next shown.
     */
    private Map<Integer, Boolean> fragmentLoaded = new HashMap<>();
    private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * The range is [beginCalendar, endCalendar]. The date pickers change these objects in place
     * with setTime, while the day popup replaces them with new instances.
     */
    private Calendar beginCalendar;
    private Calendar endCalendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_bet_record);
        // The screen title comes from the "title" intent extra, and the layout's own title stays
        // when the extra is missing or empty.
        String title = getIntent().getStringExtra("title");
        if(!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        //隐藏全部彩种
        ViewUtils.setVisible(allLotteryLayout,false);

        // Clears focus from the search box so it does not take focus when the screen opens.
        searchEdit.clearFocus();
        initDates();
        initSearch();
        initTabs();

        beginCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
    }

    /**
     * The default range is today to today, and the day selector label is set to match.
     */
    private void initDates() {
        selectDayText.setText(R.string.unit_today);

        beginCalendar = Calendar.getInstance();
        beginDateText.setText(DateUtils.formatDate(beginCalendar.getTime(),
                "yyyy-MM-dd"));

        endCalendar = Calendar.getInstance();
        endDateText.setText(DateUtils.formatDate(endCalendar.getTime(),
                "yyyy-MM-dd"));
    }

    /**
     * The lists and the map are cleared first, so calling this again rebuilds the tabs instead of
     * adding to them.
     */
    private void initTabs() {

        fragments.clear();
        tabEntities.clear();
        fragmentLoaded.clear();

        // mTitles and mValues are read by the same index, so the two resource arrays must have the
        // same length and order.
        for (int i = 0; i < mTitles.length; i++) {
            // Every tab starts marked as loaded, so switching tabs causes no query until
            // queryCurrentTab clears the map.
            fragmentLoaded.put(i,true);
            tabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_tab_main_order_nor, R.mipmap.ic_tab_main_order_sel));
            TransactionDetailFragment fragment = new TransactionDetailFragment();

            Bundle bundle = new Bundle();
            bundle.putString("type",mValues[i]);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        DetailPagerAdapter adapter = new DetailPagerAdapter(getSupportFragmentManager());

        // Keeps up to four pages on each side of the current one alive, so the fragments keep
        // their state when the user moves between tabs.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(adapter);

        mTabLayout.setTabData(tabEntities);

        // Tapping a tab moves the pager; the pager listener below moves the tab strip on a swipe.
        // Both paths call loadFragmentIfNeeded.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
                loadFragmentIfNeeded(position);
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
                mTabLayout.setCurrentTab(position);
                loadFragmentIfNeeded(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initSearch() {

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action runs a query, and returning true uses up the
                // event. Any other editor action returns false, so the default handling still
                // happens.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Calls the keyboard helper on the search box before running the query.
     */
    private void search(){
        AppUtils.toggleKeyboard(this, searchEdit);
        queryCurrentTab();
    }

    /**
     * A single handler covers the back button, both date fields, the day-range selector and the
     * search button.
     */
    @OnClick({R.id.back_agent_bet_record,
              R.id.text_agent_bet_record_starttime,
              R.id.text_agent_bet_record_endtime,
              R.id.text_agent_bet_record_selectDay,
              R.id.text_agent_bet_record_search})
    void onClick(View view) {
        Calendar cal;
        switch (view.getId()) {
            case R.id.back_agent_bet_record:
                finish();
                break;
            case R.id.text_agent_bet_record_starttime:
                cal = Calendar.getInstance();
                cal.setTime(beginCalendar.getTime());
                // The start-date picker allows dates from five years before the current begin date
                // up to the current end date. For example, if the range begins on some day, the
                // earliest choice is that day five years earlier, and the begin date can never
                // pass the end date.
                cal.add(Calendar.YEAR,-5);
                showDatePicker(beginCalendar,
                        cal,
                        endCalendar,
                        new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        beginCalendar.setTime(date);
                        beginDateText.setText(DateUtils.formatDate(date,
                                "yyyy-MM-dd"));

                        queryCurrentTab();
                    }
                });
                break;
            case R.id.text_agent_bet_record_endtime:
                // The end-date picker allows dates from the current begin date up to now, so the
                // end date can never come before the begin date or lie in the future.
                showDatePicker(endCalendar,
                        beginCalendar,
                        Calendar.getInstance(),
                        new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        endCalendar.setTime(date);
                        endDateText.setText(DateUtils.formatDate(date,
                                "yyyy-MM-dd"));

                        queryCurrentTab();
                    }
                });
                break;
            case R.id.text_agent_bet_record_selectDay:
                showDayPopup();
                break;
            case R.id.text_agent_bet_record_search:
               search();
                break;
        }
    }

    /**
     * Clearing the whole map marks every other tab as stale, so each one filters again when it is
     * next selected. Only the visible tab is filtered right away, using the text now shown in the
     * two date fields and the search box.
     */
    private void queryCurrentTab(){
        fragmentLoaded.clear();
        if(null != fragments.get(mTabLayout.getCurrentTab())){
            fragmentLoaded.put(mTabLayout.getCurrentTab(),true);
            fragments.get(mTabLayout.getCurrentTab()).applyFilter(
                    beginDateText.getText().toString(),
                    endDateText.getText().toString(),
                    searchEdit.getText().toString()
            );
        }
    }

    private void loadFragmentIfNeeded(int i) {
        // Runs only when the tab has no entry in the map, that is, when it has not been filtered
        // since the last full reset.
        if(null == fragmentLoaded.get(i) && null != fragments.get(i)){
            fragments.get(i).applyFilter(
                    beginDateText.getText().toString(),
                    endDateText.getText().toString(),
                    searchEdit.getText().toString()
            );
            fragmentLoaded.put(i,true);
        }
    }

    /**
     * The popup's item ids 1 to 6 match the cases in the switch below. Each case sets the label
     * and both calendars, writes both dates as yyyy-MM-dd, then re-queries the visible tab.
     */
    private void showDayPopup() {
        DropDownMenu dropDownMenu = new DropDownMenu(this);

        dropDownMenu.setBackgroundColor(Color.WHITE);
        dropDownMenu.setBackgroundResource(R.drawable.bg_drop_pop_menu_white_shap);
        dropDownMenu.setTextColor(ContextCompat.getColor(this, R.color.black_333333));
        dropDownMenu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id, DropDownMenuItem item) {
                switch (item.id) {
                    case 1:
                        selectDayText.setText(R.string.unit_today);

                        beginCalendar = Calendar.getInstance();
                        beginDateText.setText(DateUtils.formatDate(beginCalendar.getTime(),
                                "yyyy-MM-dd"));

                        endCalendar = Calendar.getInstance();
                        endDateText.setText(DateUtils.formatDate(endCalendar.getTime(),
                                "yyyy-MM-dd"));
                        queryCurrentTab();

                        break;
                    case 2:
                        selectDayText.setText(R.string.unit_yesterday);

                        beginCalendar = DateUtils.getYesterday();
                        beginDateText.setText(DateUtils.formatDate(beginCalendar.getTime(),
                                "yyyy-MM-dd"));

                        // The end date is a clone of the begin date, not the same object.
                        // Otherwise a later setTime from a picker on one date would also move the
                        // other.
                        endCalendar = (Calendar) beginCalendar.clone();
                        endDateText.setText(DateUtils.formatDate(endCalendar.getTime(),
                                "yyyy-MM-dd"));

                        queryCurrentTab();

                        break;
                    case 3:
                        selectDayText.setText(R.string.unit_a_week);

                        beginCalendar = DateUtils.getThisWeekMonday();
                        beginDateText.setText(DateUtils.formatDate(beginCalendar.getTime(),
                                "yyyy-MM-dd"));

                        endCalendar = Calendar.getInstance();
                        endDateText.setText(DateUtils.formatDate(endCalendar.getTime(),
                                "yyyy-MM-dd"));
                        queryCurrentTab();

                        break;
                    case 4:
                        selectDayText.setText(R.string.unit_last_week);

                        beginCalendar = DateUtils.getLastWeekMonday();
                        beginDateText.setText(DateUtils.formatDate(beginCalendar.getTime(),
                                "yyyy-MM-dd"));

                        endCalendar = DateUtils.getWeekStartYesterday();
                        endDateText.setText(DateUtils.formatDate(endCalendar.getTime(),
                                "yyyy-MM-dd"));

                        queryCurrentTab();
                        break;
                    case 5:
                        selectDayText.setText(R.string.unit_a_month);

                        beginCalendar = DateUtils.getMonthFirstDay();
                        beginDateText.setText(DateUtils.formatDate(beginCalendar.getTime(),
                                "yyyy-MM-dd"));

                        endCalendar = Calendar.getInstance();
                        endDateText.setText(DateUtils.formatDate(endCalendar.getTime(),
                                "yyyy-MM-dd"));
                        queryCurrentTab();
                        break;
                    case 6:
                        selectDayText.setText(R.string.unit_last_month);

                        beginCalendar = DateUtils.getLastMonthFirstDay();
                        beginDateText.setText(DateUtils.formatDate(beginCalendar.getTime(),
                                "yyyy-MM-dd"));

                        endCalendar = DateUtils.getMonthStartYesterday();
                        endDateText.setText(DateUtils.formatDate(endCalendar.getTime(),
                                "yyyy-MM-dd"));
                        queryCurrentTab();
                        break;
                }
            }
        });
        // These ids must stay in step with the switch cases above; an item whose id has no case
        // does nothing when chosen.
        List<DropDownMenuItem> menuItem = new ArrayList<>();
        menuItem.add(new DropDownMenuItem(1, getResources().getString(R.string.unit_today)));
        menuItem.add(new DropDownMenuItem(2, getResources().getString(R.string.unit_yesterday)));
        menuItem.add(new DropDownMenuItem(3, getResources().getString(R.string.unit_a_week)));
        menuItem.add(new DropDownMenuItem(4, getResources().getString(R.string.unit_last_week)));
        menuItem.add(new DropDownMenuItem(5, getResources().getString(R.string.unit_a_month)));
        menuItem.add(new DropDownMenuItem(6, getResources().getString(R.string.unit_last_month)));
        dropDownMenu.setMenuItems(menuItem);
        dropDownMenu.setShowIcon(false);
        dropDownMenu.showBelow(selectDayText);
    }

    /**
     * The pickers show year, month and day only, with the time columns turned off. The date
     * selected at the start is selectedCal, the allowed range is startCal to endCal, and the
     * listener gets the confirmed Date.
     */
    private void showDatePicker(Calendar selectedCal,Calendar startCal,Calendar endCal,com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener listener) {
        com.bigkoo.pickerview.TimePickerView pvTime = new com.bigkoo.pickerview.TimePickerView.Builder(this,listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(R.color.black)
                .setSubmitColor(ContextCompat.getColor(this,R.color.colorPrimary))
                .setCancelColor(ContextCompat.getColor(this, R.color.black_333333))
                .setTitleBgColor(ContextCompat.getColor(this,R.color.white))
                .setBgColor(ContextCompat.getColor(this, R.color.white))
                .setDate(selectedCal)
                .setRangDate(startCal,endCal)
                .setLabel(getString(R.string.unit_year),
                        getString(R.string.unit_month),
                        getString(R.string.unit_day),
                        getString(R.string.unit_hour),
                        getString(R.string.unit_minute),
                        getString(R.string.unit_second))
                .isCenterLabel(true)
                .isDialog(false)
                .build();
        // Sets the picker to selectedCal, the same date passed to the builder above.
        pvTime.setDate(selectedCal);
        // Cancel, or a tap outside, closes the picker without calling the listener, so the dates
        // and the query stay as they are.
        pvTime.show();
    }

    /**
     * Pages come straight from the fragments list, so the page count and tab order follow
     * initTabs.
     */
    private class DetailPagerAdapter extends FragmentPagerAdapter {

        public DetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title is taken from mTitles by the same index as the fragments list, which works
            // because initTabs builds both from mTitles.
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
            fragments.set(position, (TransactionDetailFragment) fragment);
            return fragment;
        }
    }
}
