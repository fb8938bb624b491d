/*
 * Hosts the app's five bottom tabs and switches between them. onCreate builds one fragment per
 * tab, then pairs each fragment with a title from the main_tab_menu_name array and a selected and
 * a normal icon at the same index. It hands these to CommonTabLayout, which shows them in the
 * fl_main container. Selecting a tab asks that tab's fragment to refresh or load its data.
 * EventBus events can switch tabs or start an APK install from elsewhere in the app, with the
 * subscription living from onCreate to onDestroy. Back must be pressed twice within two seconds to
 * leave, which also disconnects the IM connection.
 */
package com.cp99.tz01.lottery.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import butterknife.BindArray;
import butterknife.BindView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.iMlib.ImConnectionManager;
import com.cp99.tz01.lottery.model.CodeHolder;
import com.cp99.tz01.lottery.model.NameHolder;
import com.cp99.tz01.lottery.entity.TabEntity;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.ui.activity.trend.HomeTrendFragment;
import com.cp99.tz01.lottery.ui.fragment.buyLottery.BuyLotteryFragment;
import com.cp99.tz01.lottery.ui.fragment.homePage.HomePageFragment;
import com.cp99.tz01.lottery.ui.fragment.lottery.LotteryFragment;
import com.cp99.tz01.lottery.ui.fragment.personalCenter.PersonalCenterFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * Must be bound before initTabs runs in onCreate, which dereferences this field and mTitles.
     */
    @BindView(R.id.tl_main)
    CommonTabLayout commonTabLayout;
    @BindArray(R.array.main_tab_menu_name)
    String[] mTitles;

    // 首页
    private HomePageFragment homePageFragment;
    // 购彩
    private BuyLotteryFragment buyLotteryFragment;
    // 开奖
    private LotteryFragment lotteryFragment;
    // 走势
    private HomeTrendFragment homeTrendFragment;
    // 个人中心
    private PersonalCenterFragment personalCenterFragment;

    /**
     * Indexed in parallel with mTitles and selectedIcons: entry i is the unselected icon for tab
     * i, in the order home, buy, draw, trend, personal.
     */
    private int[] normalIcons = {R.mipmap.ic_tab_main_homepage_nor, R.mipmap.ic_tab_main_buy_nor,
            R.mipmap.ic_tab_main_lottery_nor, R.mipmap.ic_tab_main_trend_nor, R.mipmap.ic_tab_main_personal_nor};

    private int[] selectedIcons = {R.mipmap.ic_tab_main_homepage_sel, R.mipmap.ic_tab_main_buy_sel,
            R.mipmap.ic_tab_main_lottery_sel, R.mipmap.ic_tab_main_trend_sel, R.mipmap.ic_tab_main_personal_sel};

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private io.reactivex.disposables.CompositeDisposable compositeDisposable;

    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means none yet.
     */
    private long lastBackPressTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

        // Fragments must exist before initTabs, which puts them into the tab list and whose
        // listener calls into them.
        initFragments();
        initTabs();

        // 注册订阅者
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化fragments
     */
    private void initFragments() {
        // 首页
        homePageFragment = new HomePageFragment();
        // Each fragment gets an empty argument bundle, so none of them receives data from here.
        Bundle bundle0 = new Bundle();
        homePageFragment.setArguments(bundle0);
        // 购彩
        buyLotteryFragment = new BuyLotteryFragment();
        Bundle bundle1 = new Bundle();
        buyLotteryFragment.setArguments(bundle1);
        // 开奖
        lotteryFragment = new LotteryFragment();
        Bundle bundle2 = new Bundle();
        lotteryFragment.setArguments(bundle2);
        // 走势
        homeTrendFragment = new HomeTrendFragment();
        Bundle bundle3 = new Bundle();
        homeTrendFragment.setArguments(bundle3);
        // 个人
        personalCenterFragment = new PersonalCenterFragment();
        Bundle bundle4 = new Bundle();
        personalCenterFragment.setArguments(bundle4);
    }

    /**
     * 初始化tabs
     */
    private void initTabs() {
        // This list order fixes tab positions 0 to 4, which the switch below and the CodeHolder
        // events rely on.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(homePageFragment);
        fragments.add(buyLotteryFragment);
        fragments.add(lotteryFragment);
        fragments.add(homeTrendFragment);
        fragments.add(personalCenterFragment);

        // mTitles drives the count, so the string array must have no more than five entries or the
        // icon lookups run past the end of the icon arrays.
        for (int i = 0; i < mTitles.length; i++) {
            tabEntities.add(new TabEntity(mTitles[i], selectedIcons[i], normalIcons[i]));
        }
        commonTabLayout.setTabData(tabEntities, this, R.id.fl_main, fragments);


        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Positions follow the order of the fragments list above; a position outside 0 to
                // 4 matches no case and does nothing.
                switch (position) {
                    case 0: //首页
                        if (homePageFragment != null) {
                            homePageFragment.refreshBalance();
                        }
                        break;
                    case 1: //购彩
                        if (buyLotteryFragment != null) {
                            buyLotteryFragment.loadOnce();
                        }
                        break;
                    case 2: //开奖
                        if (lotteryFragment != null) {
                            lotteryFragment.lazyLoad();
                        }
                        break;
                    case 3: //走势
                        if (homeTrendFragment != null) {
                            homeTrendFragment.loadTrend();
                        }
                        break;
                    case 4: //个人中心
                        if (personalCenterFragment != null) {
                            personalCenterFragment.refreshBalance();
                        }
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        commonTabLayout.setCurrentTab(0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a first press at 10000 ms shows the hint, stores 10000 and returns false. A
        // second press at 11500 ms is 1500 ms later, within 2000, so the app disconnects IM and
        // finishes. A second press at 12500 ms instead is 2500 ms later, so it counts as a new
        // first press and the stored time moves to 12500.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (lastBackPressTime != 0 && System.currentTimeMillis() - lastBackPressTime <= 2000) {
                //退出应用
                ImConnectionManager.disconnect();
                finish();
                return super.onKeyDown(keyCode, event);
            } else {
                ToastUtils.showToast("再按一次返回键退出应用", this);
                lastBackPressTime = System.currentTimeMillis();
            }
            // Skipping super on the hint press keeps the default back handling from closing the
            // activity.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void changeMainTab(CodeHolder codeHolder){
        // Runs on whichever thread posts the CodeHolder and changes the tab layout, so the event
        // must be posted from the main thread. The code is used directly as a tab position from 0
        // to 4.
        commonTabLayout.setCurrentTab(codeHolder.getCode());
        // For the buy tab this also calls loadOnce, the same call a tap on that tab makes through
        // the listener.
        if(1 ==codeHolder.getCode()){
            buyLotteryFragment.loadOnce();
        }
    }

    /**
     * 安装软件
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void installApk(NameHolder nameHolder){
        // Also runs on the posting thread; the held name is passed to installApkFile unchanged.
        installApkFile(nameHolder.getName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the activity comes back to the front on the buy tab, its category fragments are
        // refreshed, while other tabs are left as they were.
        if(commonTabLayout.getCurrentTab() == 1 && buyLotteryFragment != null){
            buyLotteryFragment.refreshCategoryFragments();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes of anything that was added to the composite.
        compositeDisposable.clear();
        //注销订阅者
        EventBus.getDefault().unregister(this);
    }
}
