/*
 * Shows the lottery groups as a vertical list and opens the betting screen for the lottery the
 * user taps. On create it reads a parcelable list under "data" from the launching intent. If that
 * list is present and non-empty it is filtered, padded and shown at once; otherwise the presenter
 * fetches it from the server and calls back showLotteryTypes, which takes the same filter, pad and
 * replace path. Lifecycle callbacks are forwarded to the presenter, and onDestroy lets it dispose
 * pending requests and drop its reference to this view.
 */
package com.cp99.tz01.lottery.ui.activity.allLottery;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.AllLotteryAdapter;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.betting.LotteryTypeEntity;
import com.cp99.tz01.lottery.ui.activity.betting.BettingActivity;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部彩票
 **/

public class AllLotteryActivity extends BaseActivity implements AllLotteryContract.View2 {
    /**
     * Filled by AllLotteryActivity_ViewBinding with the layout view of this id and cleared again
     * by its unbind.
     */
    @BindView(R.id.recycler_all_lottery)
    RecyclerView mRecyclerView;
    private AllLotteryAdapter adapter;
    private AllLotteryContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_lottery);
        presenter = new AllLotteryPresenter(this, this);
        presenter.onCreate(savedInstanceState);
        // Must run before the cached branch below, because it creates the adapter that
        // replaceItems is called on.
        setupRecyclerView();
        // Absent when the launcher passed no list; both null and empty fall through to a network
        // load.
        List<LotteryTypeEntity> cacheLotteryTypes = getIntent().getParcelableArrayListExtra("data");
        if (cacheLotteryTypes != null && cacheLotteryTypes.size() > 0) {
            // Filtering comes before padding so dropped groups are never padded; padLotteryRows
            // changes the entities' lists in place, so the adapter receives the padded lists.
            cacheLotteryTypes = filterLotteryTypes(cacheLotteryTypes);
            presenter.padLotteryRows(cacheLotteryTypes);
            adapter.replaceItems(cacheLotteryTypes);
        } else {
            presenter.loadLotteryTypes();
        }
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
        // The presenter disposes its in-flight requests here, so a response arriving after
        // destruction never reaches showLotteryTypes.
        presenter.onDestroy();
        super.onDestroy();
    }

    private void setupRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new AllLotteryAdapter();
        adapter.setSelectListener(new AllLotteryAdapter.AllLotterySelectListener() {
            @Override
            public void notifySelected(int parentPositon, int childPosition) {
                // Ignores a child index past the end of the group's list, and any entry whose
                // lottery id is null or empty, so such cells do nothing when tapped.
                if (childPosition < adapter.getItem(parentPositon).getLotteryList().size()) {
                    if (!TextUtils.isEmpty(adapter.getItem(parentPositon).getLotteryList().get(childPosition).getLotteryId())) {
                        // A status of "0" shows the maintenance toast instead of opening the
                        // betting screen.
                        if ("0".equals(adapter.getItem(parentPositon).getLotteryList().get(childPosition).getStatus())) {
                            ToastUtils.showCenteredToastResId(R.string.betting_maintain,getBaseContext());
                        }else {
                            // The lottery id and icon come from the tapped entry, but "code" comes
                            // from the parent group.
                            Bundle bundle = new Bundle();
                            bundle.putString("id", adapter.getItem(parentPositon).getLotteryList().get(childPosition).getLotteryId());
                            bundle.putString("code", adapter.getItem(parentPositon).getCode());
                            bundle.putString("pic", adapter.getItem(parentPositon).getLotteryList().get(childPosition).getLotteryIcon());
                            openActivity(BettingActivity.class, bundle);
                        }
                    }
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Builds a new list and leaves the input untouched, dropping groups whose code is "all",
     * "hot", "gpc" or "dpc". A null code is kept because equals is called on the literal. For
     * example, codes [all, ssc, hot] give [ssc].
     */
    private List<LotteryTypeEntity> filterLotteryTypes(List<LotteryTypeEntity> lotteryTypes) {
        List<LotteryTypeEntity> filtered = new ArrayList<>();
        for (LotteryTypeEntity type : lotteryTypes) {
            if (!"all".equals(type.getCode()) && !"hot".equals(type.getCode()) && !"gpc".equals(type.getCode()) && !"dpc".equals(type.getCode())) {
                filtered.add(type);
            }
        }
        return filtered;
    }

    /**
     * Called by the presenter on the main thread after a load; a null or empty list leaves the
     * current adapter contents unchanged.
     */
    @Override
    public void showLotteryTypes(List<LotteryTypeEntity> lotteryTypes) {
        if(lotteryTypes != null && lotteryTypes.size() > 0){
            lotteryTypes = filterLotteryTypes(lotteryTypes);
            presenter.padLotteryRows(lotteryTypes);
            adapter.replaceItems(lotteryTypes);
        }
    }

    /**
     * The back button is the only bound click; it closes this screen.
     */
    @OnClick({R.id.back_all_lottery})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_all_lottery:
                finish();
                break;
        }
    }
}
