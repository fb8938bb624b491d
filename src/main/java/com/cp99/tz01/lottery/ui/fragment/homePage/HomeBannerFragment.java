/*
 * Shows a row of banner pages that turn by themselves. onCreate reads the banner list from the
 * "data" argument. initView sizes the outer layout, then setupBanner builds a BannerPagerAdapter
 * on the child fragment manager, links the circle indicator and starts auto-scroll. showBanners
 * then hands the list to the adapter. The adapter creates one BannerFragment per position, fills
 * its arguments from that position's entity, and keeps it in fragmentCache so each position is
 * built only once.
 */
package com.cp99.tz01.lottery.ui.fragment.homePage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseFragment;
import com.cp99.tz01.lottery.entity.homepage.HomeBannerEntity;
import com.cp99.tz01.lottery.util.LayoutParamsUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeBannerFragment extends BaseFragment {

    @BindView(R.id.layout_home_banner)
    RelativeLayout bannerLayout;
    @BindView(R.id.viewpager_homepage_main)
    AutoScrollViewPager bannerViewPager;
    @BindView(R.id.indicator_homepage_main)
    CirclePageIndicator indicator;

    /**
     * Stays null when the fragment has no arguments or no "data" entry; getCount then reports zero
     * pages.
     */
    private List<HomeBannerEntity> bannerEntities;

    // Banner pages already created, by position
    private Map<Integer, Fragment> fragmentCache = new HashMap<>();

    private BannerPagerAdapter pagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bannerEntities = getArguments().getParcelableArrayList("data");
        }
    }

    @Nullable
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_banner, container, false);
    }

    @Override
    public void initView(View view) {
        // The outer layout's size comes from LayoutParamsUtils before the pager is set up.
        bannerLayout.setLayoutParams(LayoutParamsUtils.createBannerLayoutParams(getActivity()));
        setupBanner();
        showBanners(bannerEntities);
    }

    private void setupBanner() {
        pagerAdapter = new BannerPagerAdapter(getChildFragmentManager());
        bannerViewPager.setAdapter(pagerAdapter);
        indicator.setViewPager(bannerViewPager);
        // Time between automatic page turns, 3000 ms.
        bannerViewPager.setInterval(3000);
        bannerViewPager.startAutoScroll();
    }

    private void showBanners(List<HomeBannerEntity> banners) {
        // Lets showBanners run even before setupBanner; on the initView path the adapter already
        // exists.
        if (pagerAdapter == null) {
            setupBanner();
        }
        pagerAdapter.setBanners(banners);
        // The pager must re-read getCount after the list changes, otherwise it keeps showing the
        // old number of pages.
        pagerAdapter.notifyDataSetChanged();
    }

    private class BannerPagerAdapter extends FragmentPagerAdapter {

        private List<HomeBannerEntity> banners;

        public BannerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setBanners(List<HomeBannerEntity> banners) {
            this.banners = banners;
        }

        @Override
        public Fragment getItem(int position) {
            // Pages are cached by position, so a cached page keeps the arguments it was built
            // with; a later setBanners changes only the page count.
            Fragment fragment = fragmentCache.get(position);
            if (fragment == null) {
                fragment = new BannerFragment();
                Bundle bundle = new Bundle();
                // BannerFragment receives these five keys. The position is always below
                // banners.size() because the pager asks only for positions under getCount.
                bundle.putString("title", banners.get(position).getTitle());
                bundle.putString("pic", banners.get(position).getImgUrl());
                bundle.putString("id", banners.get(position).getId());
                bundle.putString("url", banners.get(position).getTargetUrl());
                bundle.putInt("type", banners.get(position).getContentType());
                fragment.setArguments(bundle);

                fragmentCache.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages, so getItem is not called before banners are set.
            return banners == null ? 0 : banners.size();
        }
    }
}
