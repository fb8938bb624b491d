/*
 * Shows the guide entries for one help-center topic. The topic name arrives as the "value" intent
 * extra. It goes into the title and is passed to the presenter, which fetches the entries and
 * hands them back through showGuides into the adapter. Tapping an entry reaches onOffset, which
 * opens HelpDetailActivity with that entry's essay id. Each lifecycle callback is forwarded to the
 * presenter, and the presenter's onDestroy drops any pending request.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.guide;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.GuideDetailAdapter;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.helpCenter.GuideDetailEntity;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.detail.HelpDetailActivity;

import java.util.List;

/**
 * 新手指引详情界面
 */

public class GuideDetailActivity extends BaseActivity implements OnScrollOffsetListener, GuideDetailContract.GuideDetailView {

    @BindView(R.id.text_help_guide_detail_title)
    TextView titleText;
    @BindView(R.id.recycler_help_guide_detail)
    RecyclerView mRecyclerView;
    /**
     * Created in setupRecyclerView and null before it, which is why the callbacks below check it
     * before use.
     */
    private GuideDetailAdapter adapter;
    private GuideDetailContract.GuideDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_detail);

        presenter = new GuideDetailPresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);

        // A missing extra yields null. Both null and an empty string fall to the plain title. For
        // example "X" gives the help-center string followed by "-X", while null gives the
        // help-center string alone.
        String value = getIntent().getStringExtra("value");
        if (!TextUtils.isEmpty(value)) {
            titleText.setText(getString(R.string.personal_help_center) + "-" + value);
        } else {
            titleText.setText(R.string.personal_help_center);
        }

        // The adapter has to exist before loadDetail runs, since the results are delivered into
        // it. The request is sent even when value is empty.
        setupRecyclerView();

        presenter.loadDetail(value);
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
        // Teardown callbacks notify the presenter before calling super, mirroring the setup
        // callbacks, which call super first.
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

    private void setupRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new GuideDetailAdapter();
        // This activity is registered as the adapter's click listener, so item taps arrive in
        // onOffset with the tapped position.
        adapter.setClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showGuides(List<GuideDetailEntity> data) {
        if (adapter != null) {
            adapter.replaceItems(data);
        }
    }

    @OnClick(R.id.back_help_guide_detail)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_help_guide_detail:
                finish();
                break;
        }
    }

    @Override
    public void onOffset(int position) {
        if (adapter != null) {
            Bundle bundle = new Bundle();
            // The position indexes the adapter's current items, which are the list last passed to
            // replaceItems.
            bundle.putString("id", adapter.getItem(position).getEssayId());
            openActivity(HelpDetailActivity.class, bundle);
        }
    }
}
