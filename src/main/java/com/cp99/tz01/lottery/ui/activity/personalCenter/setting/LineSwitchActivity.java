/*
 * Lets the user choose a server line while the delay of each line is measured one row at a time.
 * onCreate sets up the presenter, the list and a record of tested rows, then calls startTesting.
 * onLinesLoaded fills the list and tests row 0, and each onDelayMeasured result starts the next
 * untested row, so the tests run as a chain. onOffset makes a given position the selection.
 * onDestroy saves the selected line's name; when its URL differs from the stored one, it switches
 * the application to that URL and rebuilds the API client.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.setting;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.LotteryApplication;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.LineSwitchAdapter;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.helpCenter.LineEntity;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.divider.recycler.ListDivider;

import java.util.List;

public class LineSwitchActivity extends BaseActivity implements OnScrollOffsetListener, LineSwitchContract.LineSwitchView {
    @BindView(R.id.recycler_line_switch)
    RecyclerView mRecyclerView;

    private LineSwitchAdapter adapter;
    private LineSwitchContract.LinePresenter presenter;
    /**
     * Rows measured in the current round. The chain checks this record before it tests the next
     * row, and refresh clears it.
     */
    private SparseBooleanArray testedLines;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_line_switch);

        presenter = new LineSwitchPresenter(this, this);
        presenter.onCreate(savedInstanceState);

        testedLines = new SparseBooleanArray();

        initRecyclerView();

        // Runs after initRecyclerView so the adapter exists when lines arrive; onLinesLoaded drops
        // results while adapter is null.
        presenter.startTesting();
    }

    private void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LineSwitchAdapter();
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new ListDivider.Builder(this).colorRes(R.color.white_ebebeb).build());
    }

    @Override
    public void onLinesLoaded(List<LineEntity> lines, int debugPosition) {
        if (lines != null && adapter != null) {
            adapter.setSelectedPosition(debugPosition);
            adapter.replaceItems(lines);
            // An empty list starts no test; otherwise the chain begins at row 0.
            if (adapter.getItemCount() > 0) {
                presenter.testLine(0, adapter.getItem(0).getLineUrl());
            }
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
        presenter.onDestroy();

        if (adapter != null) {
            // The range check skips saving for a selection of -1 or one past the end. For example,
            // selection 3 with 3 rows saves nothing.
            if (adapter.getSelectedPosition() >= 0 && adapter.getItemCount() > adapter.getSelectedPosition()) {
                PrefKeys.lineName.put(adapter.getItem(adapter.getSelectedPosition()).getLineName(), this);
                // The API client is rebuilt only when the URL has changed, and only after the new
                // URL is stored in both the application and the preferences.
                if (!PrefKeys.lineUrl.get(this).equals(adapter.getItem(adapter.getSelectedPosition()).getLineUrl())) {
                    LotteryApplication.setLineUrl(adapter.getItem(adapter.getSelectedPosition()).getLineUrl());
                    // 更新当前Lottery Client API地址
                    PrefKeys.lineUrl.put(adapter.getItem(adapter.getSelectedPosition()).getLineUrl(), this);
                    // 重建ApiClient
                    ApiClient.getInstance().rebuild();
                }
            }
        }

        super.onDestroy();
    }

    @OnClick({R.id.back_line_switch, R.id.text_line_switch_refresh})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_line_switch:
                finish();
                break;

            case R.id.text_line_switch_refresh:
                if (adapter != null) {
                    if (adapter.getItemCount() > 0) {
                        // Clearing the record lets the chain walk every row again. Only row 0 is
                        // marked loading here, because each later row is marked when the row
                        // before it finishes.
                        testedLines.clear();

                        adapter.getItem(0).setLoading(true);
                        adapter.notifyItemChanged(0);
                        presenter.testLine(0, adapter.getItem(0).getLineUrl());
                    }
                }
                break;
        }
    }

    @Override
    public void onOffset(int offset) {
        if (adapter != null && adapter.getItemCount() > offset) {
            adapter.setSelectedPosition(offset);
            // Redraws every row so that the previously selected row updates too; out-of-range
            // positions are ignored.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDelayMeasured(int position, long delay) {
        if (adapter != null && adapter.getItemCount() > position) {
            // Example with 3 rows: the result for row 0 starts row 1, the result for row 1 starts
            // row 2, and the result for row 2 ends the round because there is no row 3. A row
            // already in the record is not started again.
            testedLines.put(position, true);

            adapter.getItem(position).setLoading(false);
            adapter.getItem(position).setDelayMillis(delay);
            adapter.notifyItemChanged(position);

            if (adapter.getItemCount() > position + 1 && !testedLines.get(position + 1)) {
                adapter.getItem(position + 1).setLoading(true);
                adapter.notifyItemChanged(position + 1);

                presenter.testLine(position + 1, adapter.getItem(position + 1).getLineUrl());
            }
        }
    }
}
