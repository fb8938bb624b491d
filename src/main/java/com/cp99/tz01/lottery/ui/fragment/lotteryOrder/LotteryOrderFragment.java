/*
 * Shows the user's lottery order records as tabs in a ViewPager, with a date range and a lottery
 * filter above them, or login and register buttons when no user id is stored. Each tab is an
 * OrderAllFragment given its type value from the menu arrays, and it receives a filter only
 * through setFilter; loadedTabs records which tabs already have the current one. Changing a date,
 * picking a lottery in the grid popup or clearing the filter applies it to the current tab and
 * resets loadedTabs, so other tabs reload when next selected. The presenter supplies the lottery
 * list and the selected index, and back handling closes the popup before notifying the
 * OnBackListener.
 */
package com.cp99.tz01.lottery.ui.fragment.lotteryOrder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.LotteryGridAdapter;
import com.cp99.tz01.lottery.base.BaseFragment;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.TabEntity;
import com.cp99.tz01.lottery.ui.activity.login.LoginActivity;
import com.cp99.tz01.lottery.ui.activity.register.RegisterActivity;
import com.cp99.tz01.lottery.util.DateUtils;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.cp99.tz01.lottery.widget.BackButton;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.flyco.tablayout.CommonTabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LotteryOrderFragment extends BaseFragment implements AllLotteryContract.View2 {

    @BindView(R.id.back_lottery_order)
    BackButton backOrderBtn;

    @BindView(R.id.layout_lottery_order_top)
    LinearLayout topLayout;
    @BindView(R.id.layout_lottery_order_no_login)
    LinearLayout noLoginLayout;
    @BindView(R.id.layout_lottery_order_login)
    RelativeLayout loginLayout;
    @BindView(R.id.text_lottery_order_starttime)
    TextView beginDateText;
    @BindView(R.id.text_lottery_order_endtime)
    TextView endDateText;
    @BindView(R.id.tet_lottery_order_all_lottery)
    TextView allLotteryText;
    @BindView(R.id.tl_lottery_order)
    CommonTabLayout mTabLayout;
    @BindArray(R.array.lottery_order_tab_menu_name)
    String[] mTitles;
    @BindArray(R.array.lottery_order_tab_menu_value)
    String[] mValues;
    @BindView(R.id.viewpager_lottery_order)
    ViewPager mViewPager;

    private OrderPagerAdapter pagerAdapter;
    private Calendar beginDate;
    private Calendar endDate;
    private DialogPlus popup;
    /**
     * True while the lottery popup is shown; handleBack reads it to decide whether back closes the
     * popup or the fragment.
     */
    private boolean popupShowing = false;
    /**
     * Set by an item click so the dismiss listener applies the new lottery filter exactly once.
     */
    private boolean needRefresh = false;

    private ArrayList<OrderAllFragment> tabFragments = new ArrayList<>();
    /**
     * Keyed by tab position; a missing key means that tab has not yet been given the current
     * filter.
     */
    private Map<Integer, Boolean> loadedTabs = new HashMap<>();
    private AllLotteryContract.Presenter presenter;
    private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntities = new ArrayList<>();

    private boolean showBack;
    private OnBackListener backListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            // The boolean "type" argument decides whether the back button shows; it defaults to
            // false.
            showBack = getArguments().getBoolean("type", false);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_lottery_order, container, false);
    }

    @Override
    public void initView(View view) {
        presenter = new AllLotteryPresenter(getContext(), this);

        //未登录不加载记录页
        if(TextUtils.isEmpty(PrefKeys.userId.get(getContext()))) {
            // With no stored user id only the login/register layout shows and initTabs is skipped,
            // so tabFragments stays empty.
            ViewUtils.setVisible(loginLayout,false);
            ViewUtils.setVisible(noLoginLayout, true);
        } else {
            ViewUtils.setVisible(loginLayout, true);
            ViewUtils.setVisible(noLoginLayout, false);
            initTabs();
        }

        if (showBack) {
            ViewUtils.setVisible(backOrderBtn, true);
        } else {
            ViewUtils.setVisible(backOrderBtn, false);
        }

        // Both dates start at the current time and bound the pickers: the end picker runs from
        // beginDate to now, the begin picker from five years before beginDate to endDate.
        beginDate = Calendar.getInstance();
        endDate = Calendar.getInstance();

    }

    private void initTabs() {
        //初始化页面
        tabFragments.clear();
        tabEntities.clear();
        loadedTabs.clear();
        for (int i = 0; i < mTitles.length; i++) {
            // Every tab starts marked as loaded, so loadTabData does nothing until a filter change
            // clears the map.
            loadedTabs.put(i, true);
            tabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_tab_main_order_nor, R.mipmap.ic_tab_main_order_sel));
            //默认加载全部tab
            OrderAllFragment orderAllFragment = new OrderAllFragment();

            Bundle bundle = new Bundle();
            bundle.putString("type", mValues[i]);
            orderAllFragment.setArguments(bundle);
            tabFragments.add(orderAllFragment);
        }
        pagerAdapter = new OrderPagerAdapter(getChildFragmentManager());
        // Keeps up to four pages on each side of the current one alive, so tabs are not destroyed
        // while swiping.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setTabData(tabEntities);
        mTabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab click and a page swipe both end in loadTabData, and each listener also
                // moves the other widget to the same position.
                mViewPager.setCurrentItem(position);
                loadTabData(position);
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
                loadTabData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R.id.layout_lottery_order_all_lottery,
                R.id.layout_lottery_order_starttime, R.id.layout_lottery_order_endtime,
                R.id.text_lottery_order_clear, R.id.btn_lottery_order_login, R.id.btn_lottery_order_register,
                R.id.back_lottery_order})
    void onClick(final View v) {
        switch (v.getId()) {
            case R.id.back_lottery_order:
                handleBack();
                break;
            case R.id.layout_lottery_order_all_lottery:
                // A second tap on the selector closes the open popup; otherwise the presenter
                // loads the lotteries and answers through onLotteriesLoaded.
                if (null != popup && popup.isShowing()) {
                    popup.dismiss();
                } else {
                    presenter.loadLotteries();
                }
                break;
            case R.id.text_lottery_order_clear://清除
                beginDateText.setText("");
                endDateText.setText("");
                // Index -1 clears the lottery choice, so getSelectedLotteryId below reads the
                // cleared state.
                presenter.setSelectedIndex(-1);
                allLotteryText.setText(getString(R.string.all_lottery));
                // Only the current tab gets the empty filter now; clearing loadedTabs makes every
                // other tab reload when it is next selected.
                if(tabFragments.get(mTabLayout.getCurrentTab()) != null) {
                    loadedTabs.clear();
                    tabFragments.get(mTabLayout.getCurrentTab()).setFilter("", "", presenter.getSelectedLotteryId());
                    loadedTabs.put(mTabLayout.getCurrentTab(), true);
                }
                break;
            case R.id.btn_lottery_order_login://登录
                openActivity(LoginActivity.class);
                break;
            case R.id.btn_lottery_order_register://注册
                openActivity(RegisterActivity.class);
                break;
            case R.id.layout_lottery_order_endtime://结束时间
                // The end picker starts at endDate and allows dates from beginDate up to now.
                showTimePicker(endDate, beginDate, Calendar.getInstance(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        endDate.setTime(date);
                        endDateText.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
                        filterByDate();
                    }
                });
                break;
            case R.id.layout_lottery_order_starttime://开始时间
                // The lower bound is a copy, so moving it five years back leaves beginDate itself
                // unchanged.
                Calendar beginMinus = Calendar.getInstance();
                beginMinus.setTime(beginDate.getTime());
                beginMinus.add(Calendar.YEAR, -5);
                showTimePicker(beginDate, beginMinus, endDate, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    beginDate.setTime(date);
                    beginDateText.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
                    filterByDate();
                }
            });
                break;
            default:
                break;
        }
    }

    //日期筛选
    private void filterByDate() {
        // The filter reads the text fields, not the Calendars, so after a clear it sends empty
        // dates even though the Calendars keep their last values.
        if(tabFragments.get(mTabLayout.getCurrentTab()) != null) {
            loadedTabs.clear();
            tabFragments.get(mTabLayout.getCurrentTab()).setFilter(beginDateText.getText().toString(), endDateText.getText().toString(), presenter.getSelectedLotteryId());
            loadedTabs.put(mTabLayout.getCurrentTab(), true);
        }
    }

    //切换tab，若未加载则按当前筛选条件加载
    private void loadTabData(int position) {
        // Map.get returns null for an unmarked position, so after a filter change only tabs other
        // than the one just filtered reload.
        if (loadedTabs.get(position) == null && tabFragments.get(position) != null) {
            tabFragments.get(position).setFilter(beginDateText.getText().toString(), endDateText.getText().toString(), presenter.getSelectedLotteryId());
            loadedTabs.put(position, true);
        }

    }

    @Override
    public void onLotteriesLoaded() {
        // The popup is placed 44 dp below the top of the screen and lays lotteries out in three
        // columns.
        int topOffset = ViewUtils.dpToPxRounded(44, getContext());
        com.orhanobut.dialogplus.GridHolder holder = new com.orhanobut.dialogplus.GridHolder(3);
        LotteryGridAdapter adapter = new LotteryGridAdapter(getContext());
        adapter.setSelectedIndex(presenter.getSelectedIndex());
        adapter.setEntities(presenter.getLotteries());
        popup = DialogPlus.newDialog(getContext()).setContentHolder(holder).setGravity(Gravity.TOP)
                .setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus popupView, Object item, View view, int position) {
                        // Set before dismiss so the dismiss listener applies the filter with the
                        // newly selected lottery.
                        needRefresh = true;
                        popupShowing = false;
                        presenter.setSelectedIndex(position);
                        allLotteryText.setText(presenter.getLotteries().get(position).getLotteryName());
                        popup.dismiss();
                    }
                })
                .setCancelable(false)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus popupView) {
                        popupShowing = false;
                        if(needRefresh) {
                            needRefresh = false;
                            filterByDate();
                        }
                    }
                })
                .setPadding(ViewUtils.dpToPxRounded(10, getContext()), 0,
                        ViewUtils.dpToPxRounded(10, getContext()),
                        ViewUtils.dpToPxRounded(12, getContext()))
                .setExpanded(true)
                .setMargin(0, topOffset, 0, 0)
                .create();

        // The holder's inflated view exists only after create(), so the grid spacing is applied
        // here.
        if(holder.getInflatedView() != null && holder.getInflatedView() instanceof GridView) {
            ((GridView)holder.getInflatedView()).setHorizontalSpacing(ViewUtils.dpToPxRounded(12, getContext()));
        }
        if (popup != null) {
            popupShowing = true;
            popup.show();
        }
    }

    /**
     * The type flags show only year, month and day.
     */
    private void showTimePicker(Calendar date, Calendar minDate, Calendar maxDate, TimePickerView.OnTimeSelectListener listener) {
        TimePickerView pv = new TimePickerView.Builder(getContext(), listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setSubmitText(getString(R.string.confirm))//确认按钮文字
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(R.color.black)
                .setSubmitColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setCancelColor(ContextCompat.getColor(getContext(), R.color.black_333333))
                .setTitleBgColor(ContextCompat.getColor(getContext(), R.color.white))
                .setBgColor(ContextCompat.getColor(getContext(), R.color.white))
                .setDate(date)//设置默认时间
                .setRangDate(minDate, maxDate)//设置时间范围
                .setLabel(getString(R.string.unit_year), getString(R.string.unit_month), getString(R.string.unit_day), getString(R.string.unit_hour), getString(R.string.unit_minute), getString(R.string.unit_second))//设置分别在各个单位后面加上单位
                .isCenterLabel(true)
                .isDialog(false)
                .build();
        // This sets the shown date to the passed date, the same default the builder was given.
        pv.setDate(date);
        pv.show();
    }

    public void handleBack() {
        //先关闭popup
        if (popupShowing && popup != null) {
            popupShowing = false;
            popup.dismiss();
        }
        //关闭fragment
        else if(backListener != null) {
            backListener.onBack();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter != null) {
            presenter.onDestroy();
        }
    }

    public interface OnBackListener {
        void onBack();
    }

    public void setOnBackListener(OnBackListener listener) {
        this.backListener = listener;
    }


    /**
     * Serves the pages straight from tabFragments, so its count is the number of tabs built in
     * initTabs.
     */
    private class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return tabFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A restored page is reused without getItem, so the list takes the shown fragment.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            tabFragments.set(position, (OrderAllFragment) fragment);
            return fragment;
        }
    }
}
