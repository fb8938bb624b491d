/*
 * Shows lottery categories as swipeable tabs. initView creates the presenter and wires the tab and
 * refresh listeners; loadOnce or a pull-to-refresh asks the presenter for categories, and
 * showLotteryTypes builds one BuyLotCategoryV2Fragment per category and hands them, with their
 * titles, to the tab layout. When no categories arrive, the swipe-refresh layout replaces the
 * pager so the user can pull to retry. While a tab other than the first is selected, a copy of the
 * first tab's title is pinned in a fixed head, and it is removed again when tab 0 is selected or
 * the pager scrolls back toward page 0.
 */
package com.cp99.tz01.lottery.ui.fragment.buyLottery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseFragment;
import com.cp99.tz01.lottery.entity.betting.LotteryTypeEntity;
import com.cp99.tz01.lottery.ui.activity.allLottery.AllLotteryActivity;
import com.cp99.tz01.lottery.ui.fragment.buyLotCategory.BuyLotCategoryV2Fragment;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.cp99.tz01.lottery.widget.FixedSlidingTabLayout;
import com.cp99.tz01.lottery.widget.FriendlySwipeRefreshLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class BuyLotteryFragment extends BaseFragment
        implements BuyLotteryContract.View2,
        FixedSlidingTabLayout.OnFixPageScrollListener, OnTabSelectListener {

    private BuyLotteryContract.Presenter presenter;

    @BindView(R.id.viewpager_buy_lottery)
    ViewPager mViewPager;

    @BindView(R.id.layout_fix_head)
    RelativeLayout fixHeadLayout;

    @BindView(R.id.tl_buy_lottery)
    FixedSlidingTabLayout mTabLayout;

    @BindView(R.id.srl_buy_lottery)
    FriendlySwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Set when a pull-to-refresh starts a load, and cleared in both branches of showLotteryTypes.
     */
    private boolean refreshing = false;
    /**
     * One category page per entry, in tab order; rebuilt by showLotteryTypes and walked by
     * refreshCategoryFragments.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Offset last reported while page 0 was scrolling, compared against the next one to find the
     * swipe direction.
     */
    private float lastOffset;

    private boolean needLoad = true;

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_buy_lottery, container, false);
    }

    @Override
    public void initView(View rootView) {
        // Reset here so that each time initView runs, the next loadOnce call fetches categories
        // again.
        needLoad = true;
        presenter = new BuyLotteryPresenterImpl(getContext(), this);
        mTabLayout.setOnTabSelectListener(this);
        mTabLayout.setFixPageScrolledListener(this);
        setupSwipeRefresh();
        // init is empty in BuyLotteryPresenterImpl, so no load starts here; loading waits for
        // loadOnce or a pull-to-refresh.
        presenter.init();
    }

    @Override
    public void onTabSelect(int position) {

        // Any tab past the first pins a copy of tab 0, and selecting tab 0 clears the head.
        if (position > 0)
            addFixHeadTab();
        else
            fixHeadLayout.removeAllViews();

    }

    // Pins a copy of the first tab in the fixed head while another tab is selected
    private void addFixHeadTab() {
        // Keeps at most one pinned copy, so repeated selections of other tabs leave the existing
        // one in place.
        if (fixHeadLayout.getChildCount() != 0)
            return;

        // Without tabs or an adapter there is no title for page 0 to copy.
        if (mTabLayout.getTabCount() <= 0 || mViewPager.getAdapter() == null)
            return;

        View v = View.inflate(getContext(), R.layout.layout_tab, null);

        CharSequence title = mViewPager.getAdapter().getPageTitle(0);
        TextView textView = (TextView) v.findViewById(R.id.tv_tab_title);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        if (title != null)
            textView.setText(title);
        // Tapping the pinned copy jumps back to the first tab.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTabLayout.setCurrentTab(0);
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(ViewUtils.dpToPxRounded(12, getContext()), 0, ViewUtils.dpToPxRounded(7, getContext()), 0);//设置间距
        v.setPadding(ViewUtils.dpToPxRounded(20, getContext()), 0, ViewUtils.dpToPxRounded(3, getContext()), 0);//设置padding
        fixHeadLayout.addView(v, params);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only page 0 is tracked: a falling offset (for example 0.6 and then 0.4) means the swipe
        // is heading back to page 0, so the pinned copy is dropped before tab 0 is reached.
        if (position == 0) {
            if (lastOffset > positionOffset) {
                if (fixHeadLayout.getChildCount() > 0)
                    fixHeadLayout.removeAllViews();
            }
            lastOffset = positionOffset;
        }
    }

    @OnClick({R.id.text_buy_lottery_all})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_buy_lottery_all:

                // Opens AllLotteryActivity with an empty Bundle, so it receives no extras.
                Bundle args = new Bundle();
                openActivity(AllLotteryActivity.class, args);

                break;
            default:

                break;
        }
    }

    /**
     * Loads categories at most once per view; a call before initView has no presenter and
     * leaves needLoad set, so it can load later.
     */
    public void loadOnce() {
        if (needLoad) {
            if (presenter != null) {
                // Cleared before the request is sent, so a failed load does not re-enable
                // loadOnce; after that, only a pull-to-refresh retries.
                needLoad = false;
                presenter.loadLotteryTypes();
            }
        }
    }

    @Override
    public void showLotteryTypes(List<LotteryTypeEntity> types) {


        // Both null, which the observer sends on failure, and an empty list take the else branch.
        if (types != null && types.size() > 0) {

            // The refresh layout is visible after an earlier empty result, so its spinner is
            // stopped and it is swapped for the pager.
            if (ViewUtils.isVisible(mSwipeRefreshLayout)) {
                refreshing = false;
                mSwipeRefreshLayout.setRefreshing(false);

                ViewUtils.setVisible(mSwipeRefreshLayout, false);
                ViewUtils.setVisible(mViewPager, true);
            } else if (!ViewUtils.isVisible(mViewPager)) {
                ViewUtils.setVisible(mViewPager, true);
            }

            // Keeps every category page alive: with 5 types the limit is 5, so switching tabs does
            // not recreate pages.
            mViewPager.setOffscreenPageLimit(types.size());

            // Cleared before the rebuild, so a reload replaces the pages instead of appending to
            // them.
            fragments.clear();

            String[] titles = new String[types.size()];

            int count = 0;
            for (LotteryTypeEntity type : types) {
                BuyLotCategoryV2Fragment fragment = new BuyLotCategoryV2Fragment();
                Bundle args = new Bundle();
                // Each page gets its category code under "type" and its lotteries under "data";
                // titles[count] lines up with fragments entry count.
                args.putString("type", type.getLotteryType());
                args.putParcelableArrayList("data", type.getLotteryList());
                fragment.setArguments(args);
                fragments.add(fragment);
                titles[count] = type.getLotteryTypeName();
                count++;
            }

            mTabLayout.setViewPager(mViewPager, titles, getActivity(), fragments);

        } else {

            if (!ViewUtils.isVisible(mSwipeRefreshLayout)) {
                ViewUtils.setVisible(mSwipeRefreshLayout, true);
                ViewUtils.setVisible(mViewPager, false);
            }

            // Runs even when the refresh layout was already visible, so a failed pull can be
            // retried.
            refreshing = false;
            mSwipeRefreshLayout.setRefreshing(false);

        }

    }

    private void setupSwipeRefresh() {
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignores pulls while a load started by an earlier pull is still pending.
                if (!refreshing) {
                    refreshing = true;
                    presenter.loadLotteryTypes();
                }
            }
        });
    }

    /**
     * Asks each current category page to update itself, and does nothing before the first
     * non-empty result.
     */
    public void refreshCategoryFragments() {
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof BuyLotCategoryV2Fragment) {
                    ((BuyLotCategoryV2Fragment) fragment).update();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter disposes its pending requests and drops its reference to this view.
        presenter.onDestroy();
    }

    /**
     * Required by the listener interfaces, with nothing to do here.
     */
    @Override
    public void onScrollChanged(FixedSlidingTabLayout layout, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }

    @Override
    public void onTabReselect(int position) {
    }

}
