/*
 * Tab strip that drives a ViewPager of fragments. setViewPager installs the pager adapter, listens
 * to the pager and builds one tab view per title; the tab at child index i stands for page i. A
 * tab click only changes the pager's current item, and the pager's onPageSelected callback then
 * recolours the tabs, centres the selected one and tells the tab listener. Pager scroll and the
 * strip's own scroll are passed on to the fix-page listener unchanged.
 */
package com.cp99.tz01.lottery.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cp99.tz01.lottery.R;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Scrollable row of tabs bound to a ViewPager of fragments. Besides the tab listener it reports
 * the pager's scroll and its own horizontal scroll to an OnFixPageScrollListener, which the screen
 * uses to pin a copy of the first tab while later tabs are shown.
 */
public class FixedSlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Direct child of the scroll view; it holds only the tab views, so child index equals page
     * index.
     */
    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    private OnTabSelectListener tabSelectListener;
    private OnFixPageScrollListener fixPageScrollListener;

    public FixedSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the container when the tabs are narrower than the strip.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Fills the pager with the fragments and builds one tab per title.
     */
    public void setViewPager(ViewPager viewPager, String[] titles, FragmentActivity activity, ArrayList<Fragment> fragments) {
        this.viewPager = viewPager;
        viewPager.setAdapter(new InnerPagerAdapter(activity.getSupportFragmentManager(), fragments));
        // Removing first keeps the listener registered once when setViewPager is called again.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        // Tabs from an earlier call are dropped so the strip matches the new titles.
        tabsContainer.removeAllViews();
        for (String title : titles) {
            View tab = View.inflate(getContext(), R.layout.layout_tab, null);
            ((TextView) tab.findViewById(R.id.tv_tab_title)).setText(title);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is read at click time, from the tab's place in the container.
                    int position = tabsContainer.indexOfChild(v);
                    if (FixedSlidingTabLayout.this.viewPager.getCurrentItem() != position) {
                        // The page change comes back through onPageSelected, which does the
                        // recolouring and the select callback.
                        FixedSlidingTabLayout.this.viewPager.setCurrentItem(position);
                    } else if (tabSelectListener != null) {
                        // Clicking the current tab causes no page change, so it is reported here
                        // as a reselect instead.
                        tabSelectListener.onTabReselect(position);
                    }
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Highlights the tab of the page that is already current.
        updateTabs(viewPager.getCurrentItem());
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public void setCurrentTab(int position) {
        // Needs setViewPager first; before that viewPager is null.
        viewPager.setCurrentItem(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    public void setFixPageScrolledListener(OnFixPageScrollListener listener) {
        this.fixPageScrollListener = listener;
    }

    /**
     * Marks the selected tab by its text colour and scrolls it into view.
     */
    private void updateTabs(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView title = (TextView) tabsContainer.getChildAt(i).findViewById(R.id.tv_tab_title);
            title.setTextColor(ContextCompat.getColor(getContext(),
                    i == selected ? R.color.widget_tab_text_selected : R.color.widget_tab_text_unselected));
        }
        // Null when selected has no tab, for example before any tabs exist or when there are more
        // pages than titles.
        View tab = tabsContainer.getChildAt(selected);
        if (tab != null) {
            // Centres the tab: with a 400 px strip and a 100 px tab at left 500, the target is 500
            // - (400 - 100) / 2 = 350, putting the tab at 150..250 on screen.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (fixPageScrollListener != null) {
            fixPageScrollListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /**
     * Fires for a tab click, a swipe and setCurrentTab alike.
     */
    @Override
    public void onPageSelected(int position) {
        updateTabs(position);
        if (tabSelectListener != null) {
            tabSelectListener.onTabSelect(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (fixPageScrollListener != null) {
            // Reports the strip's horizontal scroll offsets so the listener can follow the tab
            // row's position.
            fixPageScrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    private static class InnerPagerAdapter extends FragmentPagerAdapter {
        /**
         * The caller's list itself; its order must match the order of the titles.
         */
        private final ArrayList<Fragment> fragments;

        InnerPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    public interface OnFixPageScrollListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onScrollChanged(FixedSlidingTabLayout layout, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
