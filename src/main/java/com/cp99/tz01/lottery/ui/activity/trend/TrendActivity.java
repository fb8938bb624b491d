/*
 * Shows the trend pages of one lottery, whose id and title come from the launching intent. On
 * create it asks the menu presenter to load that lottery's menus. The presenter calls back
 * showMenu with one top-level menu's name and its children, and each child becomes a TrendFragment
 * page in a ViewPager tied to a sliding tab strip. A page loads its data only when it is selected,
 * by swipe or by tab, except the first page, which loads at once. A grid popup at the top lists
 * the top-level menus, and picking one asks the presenter to select it, which rebuilds the pages
 * through showMenu. Lifecycle callbacks are forwarded to the presenter.
 */
package com.cp99.tz01.lottery.ui.activity.trend;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.TrendMenuAdapter;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.betting.TrendMenuEntity;
import com.cp99.tz01.lottery.ui.fragment.trend.TrendFragment;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class TrendActivity extends BaseActivity implements TrendMenuContract.TrendMenuView, OnTabSelectListener {

    /**
     * Created in onCreate, with this activity as both its context and its view, before any
     * listener or load call can reach it.
     */
    private TrendMenuContract.TrendMenuPresenter presenter;

    @BindView(R.id.text_trend_lottery_name)
    TextView lotteryNameText;
    @BindView(R.id.text_trend_name)
    TextView nameText;
    @BindView(R.id.tab_trend)
    SlidingTabLayout tabs;
    @BindView(R.id.viewpager_trend)
    ViewPager viewpager;

    /**
     * Tab titles, indexed like fragments and rebuilt together with it by every showMenu call.
     */
    String[] pageTitles;

    /**
     * Rebuilt on every open, so it always lists the presenter's current menus; popupShowing is set
     * true on show and false on dismiss or item pick.
     */
    private DialogPlus popup;
    private boolean popupShowing = false;

    /**
     * Passed to the presenter and put into every fragment's arguments under "value".
     */
    private String lotteryId;
    private int selectedMenuIndex;

    /**
     * One fragment per child menu, in tab order; the adapter writes back the instances the
     * fragment manager actually attaches, so loadData reaches live fragments.
     */
    private ArrayList<TrendFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trend);
        presenter = new TrendMenuPresenterImpl(this,this);
        presenter.onCreate(savedInstanceState);
        tabs.setOnTabSelectListener(this);
        // Covers page changes by swipe: the page that becomes current loads its data.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (fragments.get(position) != null){
                    fragments.get(position).loadData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Read before loadMenus, so the id is already set when the response arrives and showMenu
        // copies it into fragment arguments.
        lotteryId = getIntent().getStringExtra("id");
        lotteryNameText.setText(getIntent().getStringExtra("title"));
        presenter.loadMenus(lotteryId);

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
        // Presenter is notified before super on the way down, mirroring start and resume, which
        // call super first.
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
        // The presenter disposes its pending requests and drops its view reference here, so a late
        // response no longer calls showMenu on this activity.
        presenter.onDestroy();
        super.onDestroy();
    }


    /**
     * Count and titles come from fragments and pageTitles, which showMenu fills in the same loop,
     * so both always have the same length.
     */
    private class TrendPagerAdapter extends FragmentStatePagerAdapter {
        public TrendPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super may hand back a fragment restored from saved state rather than the one in the
            // list; storing it keeps later loadData calls on the fragment shown on screen.
            TrendFragment fragment = (TrendFragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }
    }

    /**
     * Each call replaces every page. For example, a menu with children X, Y and Z gives three tabs
     * titled by their display names, with fragment arguments position 0, 1 and 2.
     */
    @Override
    public void showMenu(int idx, String name,List<TrendMenuEntity> menus) {
        pageTitles = new String[menus.size()];

        nameText.setText(name);
        // A limit equal to the page count keeps every page alive once created, so switching tabs
        // does not recreate fragments and lose loaded data.
        viewpager.setOffscreenPageLimit(menus.size());

        fragments.clear();
        int i = 0;
        for (TrendMenuEntity menu : menus){
            pageTitles[i] = menu.getDisplayName();
            TrendFragment fragment = new TrendFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putString("value", lotteryId);
            bundle.putString("id", menu.getDisplayId());
            fragment.setArguments(bundle);
            fragments.add(fragment);
            i++;
        }

        // A fresh adapter drops the pages of the previous menu instead of trying to update them in
        // place.
        TrendPagerAdapter adapter = new TrendPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        tabs.setViewPager(viewpager);

        tabs.setCurrentTab(0);
        tabs.notifyDataSetChanged();
        // The size check covers a menu with no children. The first page is loaded directly here
        // rather than waiting for a selection event.
        if (fragments.size() > 0 && fragments.get(0) != null){
            fragments.get(0).loadData();
        }
    }

    /**
     * Tab taps load the tapped page, matching what the page listener does for swipes.
     */
    @Override
    public void onTabSelect(int position) {
        if (fragments.get(position) != null){
            fragments.get(position).loadData();
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    @OnClick({R.id.back_trend,R.id.layout_trend_name})
    void onClick(View view){
        switch (view.getId()){
            case R.id.back_trend:
                finish();
                break;
            case R.id.layout_trend_name:
                // Toggle the menu popup
                if (popup != null && popup.isShowing()) {
                    popupShowing = false;
                    popup.dismiss();
                }else{
                    showPopup();
                }
                break;
        }
    }

    /**
     * Shows the top-level menus from the presenter in a three-column grid pinned to the top. The
     * 44dp top margin keeps the bar above it visible, with 10dp side padding and 12dp bottom
     * padding.
     */
    private void showPopup(){

        GridHolder builder = new GridHolder(3);

        TrendMenuAdapter adapter = new TrendMenuAdapter(this);
        adapter.setEntities(presenter.getMenus());

        popup = DialogPlus.newDialog(this).setContentHolder(builder)
                .setGravity(Gravity.TOP)
                .setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object data, View view, int position) {
                        popupShowing = false;
                        selectedMenuIndex = position;
                        // The presenter ignores the index that is already selected; for any other
                        // index it calls showMenu, which rebuilds tabs and pages.
                        presenter.selectMenu(position);

                        popup.dismiss();
                    }
                })
                .setPadding(ViewUtils.dpToPxRounded(10.f,TrendActivity.this),0,ViewUtils.dpToPxRounded(10.f,TrendActivity.this),ViewUtils.dpToPxRounded(12.f,TrendActivity.this))
                .setCancelable(false)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus popup) {
                        popupShowing = false;
                    }
                })
                .setExpanded(true)
                .setMargin(0,ViewUtils.dpToPxRounded(44.f,TrendActivity.this),0,0)
                .create();

        if (popup != null) {
            // popupShowing is set just before show and is cleared again by the dismiss listener or
            // the item click.
            popupShowing = true;
            popup.show();
        }
    }


}
