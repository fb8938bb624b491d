/*
 * Help-center screen that shows a guide list and then a question list, each as a fragment placed
 * in one container. The presenter loads the guides first and the questions once the guides arrive.
 * showGuides clears the container and adds the guide fragment, and showQuestions then adds the
 * question fragment after it. Selecting a guide opens GuideDetailActivity with the guide's name as
 * the "value" extra, which that screen uses as both its title and its lookup key. Lifecycle
 * callbacks are forwarded to the presenter.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.help;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.helpCenter.HelpGuideEntity;
import com.cp99.tz01.lottery.entity.helpCenter.HelpQuestionEntity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.guide.GuideDetailActivity;
import com.cp99.tz01.lottery.ui.fragment.helpCenter.HelpGuideFragment;
import com.cp99.tz01.lottery.ui.fragment.helpCenter.HelpQuestionFragment;

import java.util.ArrayList;

/**
 * 个人中心-帮助中心
 */

public class HelpCenterActivity extends BaseActivity implements HelpCenterContract.HelpCenterView, HelpGuideFragment.OnGuideClickListener {

    @BindView(R.id.layout_help_center_container)
    LinearLayout containerLayout;

    private FragmentManager fragmentManager;
    private HelpCenterContract.HelpCenterPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);

        presenter = new HelpCenterPresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);

        // Assigned before the load starts because both show methods begin their transactions with
        // it.
        fragmentManager = getSupportFragmentManager();

        presenter.loadHelpData();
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

    @OnClick({R.id.back_help_center})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_help_center:
                finish();
                break;
        }
    }

    @Override
    public void showGuides(ArrayList<HelpGuideEntity> data) {
        // Clears whatever the container currently displays before the guide fragment is added.
        containerLayout.removeAllViews();
        android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        HelpGuideFragment fragment = new HelpGuideFragment();
        Bundle bundle = new Bundle();
        // The list is passed as a parcelable ArrayList under "data", which is why the view
        // interface takes ArrayList rather than List.
        bundle.putParcelableArrayList("data", data);
        fragment.setArguments(bundle);
        // Guide taps come back to onGuideSelected through this listener. The question fragment
        // below gets no listener.
        fragment.setListener(this);
        transaction.add(R.id.layout_help_center_container, fragment);
        // Allowing state loss lets the commit go through even when the response lands after the
        // activity has saved its state, at the cost that the change may not be restored later.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showQuestions(ArrayList<HelpQuestionEntity> data) {
        // Unlike showGuides, this leaves the container as it is, so the question fragment joins
        // the guide fragment already there.
        android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        HelpQuestionFragment fragment = new HelpQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", data);
        fragment.setArguments(bundle);
        transaction.add(R.id.layout_help_center_container, fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onGuideSelected(HelpGuideEntity data) {
        Bundle bundle = new Bundle();
        // The guide name becomes the "value" extra that GuideDetailActivity shows in its title and
        // sends as its query.
        bundle.putString("value", data.getName());
        openActivity(GuideDetailActivity.class, bundle);
    }
}
