/*
 * Shows lottery trend charts as a tab strip over a ViewPager, with one TrendFragment per menu
 * entry of the selected lottery. Nothing loads until loadTrend is called, and only its first call
 * after initView sets a default lottery and asks the presenter for the menu. The menu arrives in
 * showTrend, which rebuilds every page. Two top-anchored DialogPlus grids pick the lottery and the
 * menu entry, and tapping one header closes the other's popup. Picking a lottery only sets
 * lotteryChanged; the popup's dismiss listener then empties the tabs and reloads the menu.
 * Switching tab or page asks that page's fragment to load its data.
 */
package com.cp99.tz01.lottery.ui.activity.trend;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.LotteryGridAdapter;
import com.cp99.tz01.lottery.adapter.TrendMenuAdapter;
import com.cp99.tz01.lottery.base.BaseFragment;
import com.cp99.tz01.lottery.entity.betting.TrendMenuEntity;
import com.cp99.tz01.lottery.ui.fragment.trend.TrendFragment;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ConstantConditions")
public class HomeTrendFragment extends BaseFragment implements TrendContract.TrendView, OnTabSelectListener {

    @BindView(R.id.layout_home_trend)
    LinearLayout trendLayout;
    @BindView(R.id.layout_network_error)
    LinearLayout networkErrorLayout;
    @BindView(R.id.text_home_trend_select_name)
    TextView selectLotteryName;
    @BindView(R.id.text_home_trend_name)
    TextView nameText;
    @BindView(R.id.image_home_trend_name_triangle)
    ImageView nameTriangleImage;
    @BindView(R.id.tab_home_trend)
    SlidingTabLayout tabs;
    @BindView(R.id.viewpager_home_trend)
    ViewPager viewpager;

    private TrendContract.TrendPresenter presenter;

    /**
     * Each popup is rebuilt every time it opens, and opening either one dismisses the other.
     */
    private DialogPlus namePopup;
    private DialogPlus lotteryPopup;

    /**
     * nameExpanded decides which static triangle image rotateTriangle leaves behind.
     */
    private boolean nameExpanded = false;
    private boolean lotteryExpanded = false;

    /**
     * Titles are indexed in step with fragments. TrendPagerAdapter reads both lists, so they are
     * always rebuilt together.
     */
    String[] tabTitles;
    private ArrayList<TrendFragment> fragments = new ArrayList<>();
    /**
     * Stays true until loadTrend has run once after initView, or until the network-error layout is
     * tapped.
     */
    private boolean firstLoad = true;
    /**
     * Set by a lottery pick and consumed by the lottery popup's dismiss listener.
     */
    private boolean lotteryChanged = false;

    /**
     * Holds the handler created by the latest showTrend.
     */
    private TrendHandler trendHandler;

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_trend, container, false);
    }

    @Override
    public void initView(View view) {
        // Resetting firstLoad here means the next loadTrend after the view is recreated fetches
        // the menu again.
        ViewUtils.setVisible(networkErrorLayout, false);
        firstLoad = true;
        presenter = new TrendPresenterImpl(getContext(), this);
        tabs.setOnTabSelectListener(this);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Skips positions beyond the current fragment list, which resetTabs can empty.
                if (fragments.size() > position) {
                    if (fragments.get(position) != null) {
                        fragments.get(position).loadData();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any running triangle rotation while the fragment is paused.
        nameTriangleImage.clearAnimation();
    }

    public void loadTrend() {
        // Without a presenter, that is before initView, the call does nothing and firstLoad stays
        // set.
        if (firstLoad && presenter != null) {
            firstLoad = false;
            showTrendContent();
            selectLotteryName.setText(R.string.lottery_trend_default_lottery_name);
            String defaultLotteryId = "3";
            // The id is set on the presenter before the menu request, so both use the same
            // lottery.
            presenter.setLotteryId(defaultLotteryId);
            presenter.loadMenu(defaultLotteryId);
        }
    }

    public void showTrendContent() {
        ViewUtils.setVisible(trendLayout, true);
        ViewUtils.setVisible(networkErrorLayout, false);
    }

    @Override
    public void showTrend(String lotteryName, String subName, List<TrendMenuEntity> menuEntities) {
        // Rebuilds every page from scratch: titles, fragments and a new adapter. Each fragment
        // receives its index, the lottery name and the menu entry's display id as arguments.
        tabTitles = new String[menuEntities.size()];
        nameText.setText(subName);
        // Keeps every page alive offscreen, using 1 when the menu is empty, so switching tabs does
        // not recreate fragments.
        viewpager.setOffscreenPageLimit(menuEntities.size() == 0 ? 1 : menuEntities.size());
        int i = 0;
        fragments.clear();
        for (TrendMenuEntity entity : menuEntities) {
            tabTitles[i] = entity.getDisplayName();
            TrendFragment fragment = new TrendFragment();
            Bundle args = new Bundle();
            args.putInt("position", i);
            args.putString("value", lotteryName);
            args.putString("id", entity.getDisplayId());
            fragment.setArguments(args);
            fragments.add(fragment);

            ++i;
        }
        // A new adapter plus setViewPager make the pager and the tab strip read the replaced
        // lists.
        TrendPagerAdapter adapter = new TrendPagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(adapter);
        tabs.setViewPager(viewpager);
        tabs.setCurrentTab(0);
        tabs.notifyDataSetChanged();

        if (fragments.size() > 0) {
            if (fragments.get(0) != null){
                // The first page's data loads 100 ms later through TrendHandler, which holds the
                // fragment weakly and skips it if it has been collected.
                trendHandler = new TrendHandler(fragments.get(0));
                trendHandler.sendEmptyMessageDelayed(0, 100);
            }
        }
    }

    @OnClick({R.id.layout_network_error, R.id.layout_home_trend_all_lottery, R.id.layout_home_trend_name})
    void onClick(View view) {

        switch (view.getId()) {
            case R.id.layout_network_error:
                // Retrying after a network error clears firstLoad and requests the lottery list
                // rather than the menu.
                firstLoad = false;
                presenter.loadLotteries();
                break;
            case R.id.layout_home_trend_all_lottery:
                if (namePopup != null) {
                    namePopup.dismiss();
                }

                // The header toggles the popup. An open lottery popup closes; otherwise the
                // lottery list is requested, and the popup is built and shown in
                // onLotteriesLoaded.
                if (lotteryPopup != null && lotteryPopup.isShowing()) {
                    lotteryExpanded = false;
                    lotteryPopup.dismiss();
                } else {
                    presenter.loadLotteries();
                }
                break;
            case R.id.layout_home_trend_name:
                if (lotteryPopup != null) {
                    lotteryPopup.dismiss();
                }

                // Toggles the menu popup. Opening builds it and starts the triangle rotation;
                // closing rotates the triangle back through the dismiss listener.
                if (namePopup != null && namePopup.isShowing()) {
                    nameExpanded = false;
                    namePopup.dismiss();
                } else {
                    showNamePopup();
                    rotateTriangle();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onLotteriesLoaded() {
        // Builds a three-column grid with the presenter's current lottery preselected. A new popup
        // is built on every load.
        GridHolder layoutManager = new GridHolder(3);
        LotteryGridAdapter adapter = new LotteryGridAdapter(getContext());
        adapter.setSelectedIndex(presenter.getLotteryIndex());
        adapter.setEntities(presenter.getLotteries());
        lotteryPopup = DialogPlus.newDialog(getContext())
                .setContentHolder(layoutManager)
                .setGravity(Gravity.TOP)
                .setAdapter(adapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // lotteryChanged is set before dismiss, so the dismiss listener below
                        // resets the tabs and reloads the menu.
                        lotteryChanged = true;
                        lotteryExpanded = false;
                        presenter.selectLottery(position);
                        selectLotteryName.setText(presenter.getLotteries().get(position).getLotteryName());
                        lotteryPopup.dismiss();
                    }
                })
                .setCancelable(false)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        lotteryExpanded = false;
                        // A dismissal without a pick, as from the header toggle, keeps the current
                        // tabs.
                        if (lotteryChanged) {
                            HomeTrendFragment.this.resetTabs();
                            lotteryChanged = false;
                            presenter.reloadMenu();
                        }
                    }
                })
                .setPadding(ViewUtils.dpToPxRounded(10, getContext()), 0, ViewUtils.dpToPxRounded(10, getContext()), ViewUtils.dpToPxRounded(12, getContext()))
                .setExpanded(true)
                .setMargin(0, ViewUtils.dpToPxRounded(44, getContext()), 0, 0)
                .create();

        // Spacing is set after create, once the holder has inflated its view. A holder whose view
        // is not a GridView is left unchanged.
        if (layoutManager.getInflatedView() != null && layoutManager.getInflatedView() instanceof GridView) {
            ((GridView) layoutManager.getInflatedView()).setHorizontalSpacing(ViewUtils.dpToPxRounded(12, getContext()));
        }

        if (lotteryPopup != null) {
            lotteryExpanded = true;
            lotteryPopup.show();
        }
    }

    private void resetTabs() {
        if (tabTitles != null) {
            // Empties the titles and pages, then attaches a new adapter, so the pager and tab
            // strip show nothing until the reloaded menu reaches showTrend.
            tabTitles = new String[0];
        }
        nameText.setText("");
        fragments.clear();
        TrendPagerAdapter adapter = new TrendPagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(adapter);
        tabs.setViewPager(viewpager);
        tabs.notifyDataSetChanged();
    }

    private void showNamePopup() {
        Holder layoutManager = new GridHolder(3);
        TrendMenuAdapter menuAdapter = new TrendMenuAdapter(getContext());
        // Menu entries are read from the presenter when the popup opens, so it reflects the latest
        // loaded menu.
        menuAdapter.setEntities(presenter.getMenus());
        namePopup = DialogPlus.newDialog(getContext())
                .setContentHolder(layoutManager)
                .setGravity(Gravity.TOP)
                .setAdapter(menuAdapter)
                .setOnItemClickListener(new com.orhanobut.dialogplus.OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        // selectMenu runs before dismiss. The dismiss listener then clears the
                        // flag again and rotates the triangle back.
                        nameExpanded = false;
                        presenter.selectMenu(position);
                        namePopup.dismiss();
                    }
                })
                .setCancelable(false)
                .setOnDismissListener(new com.orhanobut.dialogplus.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        nameExpanded = false;
                        rotateTriangle();
                    }
                })
                .setPadding(ViewUtils.dpToPxRounded(10, getContext()), 0, ViewUtils.dpToPxRounded(10, getContext()), ViewUtils.dpToPxRounded(12, getContext()))
                .setExpanded(true)
                .setMargin(0, ViewUtils.dpToPxRounded(44, getContext()), 0, 0)
                .create();

        if (layoutManager.getInflatedView() != null && layoutManager.getInflatedView() instanceof GridView) {
            ((GridView) layoutManager.getInflatedView()).setHorizontalSpacing(ViewUtils.dpToPxRounded(12, getContext()));
        }

        if (namePopup != null) {
            nameExpanded = true;
            namePopup.show();
        }
    }

    private void rotateTriangle() {
        // Each call turns the triangle half a turn about its centre over 300 ms, then swaps in the
        // up or down image according to nameExpanded. Its final direction therefore follows the
        // flag, not the number of rotations that ran.
        RotateAnimation rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        rotate.setDuration(300);
        rotate.setInterpolator(new AccelerateInterpolator());
        rotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the animation drops the rotated frame before the static image is set.
                if (nameTriangleImage != null) {
                    nameTriangleImage.clearAnimation();
                }
                if (nameExpanded) {
                    nameTriangleImage.setImageResource(R.mipmap.ic_white_triangle_up);
                } else {
                    nameTriangleImage.setImageResource(R.mipmap.ic_white_triangle_down);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        nameTriangleImage.startAnimation(rotate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onTabSelect(int position) {
        // Does nothing when there are no pages; otherwise asks the selected tab's fragment to
        // load.
        if (fragments.size() > 0) {
            if (fragments.get(position) != null){
                fragments.get(position).loadData();
            }
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Serves pages straight from fragments and titles from tabTitles, so its count and titles
     * follow those lists.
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
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * Delivers the delayed first-page load. Its weak reference does not keep the fragment alive
     * while the message waits.
     */
    class TrendHandler extends Handler {

        private final WeakReference<TrendFragment> fragmentRef;

        private TrendHandler(TrendFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            TrendFragment fragment = fragmentRef.get();

            // A fragment that has been collected is skipped silently.
            if (fragment != null) {
                fragment.loadData();
            }

        }
    }

}
