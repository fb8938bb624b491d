/*
 * Shows one pager tab for each bet-set group that the presenter loads. initViews wires the pager
 * to the tab strip and then creates the presenter, whose onCreate starts the request. The
 * presenter answers through showBetSets, which rebuilds the fragment list and hands the same group
 * list to the adapter. The adapter takes its page count and items from the fragments list and its
 * titles from that group list, so both must be replaced together. On start and resume the activity
 * calls super first and then the presenter; on pause, stop and destroy it calls the presenter
 * first.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.betSet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.homepage.BetSetEntity;
import com.cp99.tz01.lottery.ui.fragment.betSet.BetSetFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class BetSetActivity extends BaseActivity implements BetSetContract.View2 , OnTabSelectListener {
    @BindView(R.id.tl_setting)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.viewpager_setting)
    ViewPager mViewPager;

    /**
     * Read directly by the inner PagerAdapter: its size is the page count, and index i is the page
     * at position i.
     */
    private ArrayList<Fragment> fragments =new ArrayList<>();
    private PagerAdapter pagerAdapter;

    private BetSetContract.Presenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bet_set);
        // initViews uses the bound pager and tab views, so it runs after the layout is set.
        initViews(savedInstanceState);
    }

    private void initViews(Bundle savedInstanceState){
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());

        mViewPager.setAdapter(pagerAdapter);
        // The tab strip has no tabs yet, because getCount is 0 until showBetSets fills fragments.
        mTabLayout.setViewPager(mViewPager);

        // Created after the adapter exists, because the load started by presenter.onCreate ends in
        // showBetSets, which calls pagerAdapter.
        presenter = new BetSetPresenter(this,this);
        presenter.onCreate(savedInstanceState);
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



    @OnClick({R.id.back_setting})
    void onClick(View view){
        switch (view.getId()){
            case R.id.back_setting:
                finish();
                break;
        }
    }

    @Override
    public void showBetSets(List<BetSetEntity> betSets ) {
        // Clearing makes a repeat call replace the pages instead of appending, and an empty list
        // leaves zero pages.
        fragments.clear();
        for (BetSetEntity entity:betSets) {
            BetSetFragment fragment = new BetSetFragment();
            Bundle args = new Bundle();
            // Each fragment receives only its own group's play list, under the "data" key.
            args.putParcelableArrayList("data", entity.getLotteryPlayList());
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        // Titles are looked up by the same index as the fragments: with three groups, page 2 shows
        // fragment 2 and group 2's type name.
        pagerAdapter.setEntities(betSets);
        pagerAdapter.notifyDataSetChanged();
        // The tab strip rebuilds its tabs only after the adapter has been notified of the new
        // count.
        mTabLayout.notifyDataSetChanged();

    }

    private class PagerAdapter extends FragmentPagerAdapter {
        private List<BetSetEntity> entities;
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }
        public void setEntities(List<BetSetEntity> betSets) {
            entities = betSets;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // entities is set in the same showBetSets call that fills fragments, so no title is
            // asked for while the count is still 0.
            return entities.get(position).getLotteryTypeName();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onTabSelect(int position) {
    }
}
