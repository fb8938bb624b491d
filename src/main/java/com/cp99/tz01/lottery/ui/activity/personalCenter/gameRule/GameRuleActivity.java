/*
 * Shows game rules as swipeable tabs, with each rule from the presenter becoming one
 * GameRuleFragment page. The tab strip is tied to the view pager, so tab titles come from the rule
 * names. The presenter is created last in onCreate and starts its fetch there. Its result comes
 * back through showRules, which rebuilds the fragment list, hands the rules to the pager adapter
 * and selects the tab whose rule id matches the "id" intent extra. The fragments list is shared:
 * showRules fills it and the adapter reads pages from it.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.gameRule;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.homepage.RuleEntity;
import com.cp99.tz01.lottery.ui.fragment.gameRule.GameRuleFragment;
import com.cp99.tz01.lottery.util.Logger;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class GameRuleActivity extends BaseActivity implements GameRuleContract.GameRuleView {

    private GameRuleContract.GameRulePresenter presenter;

    @BindView(R.id.tl_game_rule)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager_game_rule)
    ViewPager mViewPager;
    private GameRulePagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Rule id from the "id" intent extra; null or empty means no tab is preselected.
     */
    private String selectedRuleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_rule);
        selectedRuleId = getIntent().getStringExtra("id");

        // The adapter and tab strip are wired before the presenter exists, because the presenter's
        // result calls showRules, which uses both.
        pagerAdapter = new GameRulePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager);

        presenter = new GameRulePresenterImpl(this, this);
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

    @OnClick({R.id.back_game_rule})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_game_rule: {
                this.finish();
                break;
            }
        }
    }

    /**
     * Page count and titles come from rules, while the pages themselves come from the outer
     * fragments list; showRules fills fragments before calling setRules so both have the same
     * size.
     */
    private class GameRulePagerAdapter extends FragmentPagerAdapter {
        private List<RuleEntity> rules;

        public GameRulePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setRules(List<RuleEntity> rules) {
            this.rules = rules;
        }

        @Override
        public int getCount() {
            // Before the first setRules the pager shows no pages.
            return rules == null ? 0 : rules.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return rules.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    public void showRules(List<RuleEntity> rules) {
        fragments.clear();

        // index stays -1 unless a rule's id equals selectedRuleId; with ids a, b, c and
        // selectedRuleId b it ends at 1, and if several rules match, the last one wins.
        int index = -1;
        int i = 0;
        for (RuleEntity rule : rules) {
            GameRuleFragment fragment = new GameRuleFragment();
            Bundle bundle = new Bundle();

            // A null or empty description is passed as an empty string, so each fragment always
            // gets a data argument.
            if (!TextUtils.isEmpty(rule.getRuleDesc())) {
                bundle.putString("data", rule.getRuleDesc());
            }
            else {
                bundle.putString("data", "");
            }

            // remember the tab of the rule id passed in the intent
            if(!TextUtils.isEmpty(selectedRuleId) && selectedRuleId.equals(rule.getLotteryTypeRuleId()))
                index = i;
            fragment.setArguments(bundle);
            fragments.add(fragment);
            i++;
        }

        pagerAdapter.setRules(rules);
        // Both the pager and the tab strip are notified so the tabs are rebuilt from the new
        // titles; an empty list leaves no pages.
        pagerAdapter.notifyDataSetChanged();
        mTabLayout.notifyDataSetChanged();

        Logger.logInfo(index + "");

        // The tab is selected only after the tabs were rebuilt, when it exists; with no match the
        // current tab is kept.
        if(index != -1)
            mTabLayout.setCurrentTab(index);
    }
}
