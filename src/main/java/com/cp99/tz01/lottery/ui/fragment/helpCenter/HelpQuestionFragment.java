/*
 * Lists help questions passed in the "data" argument and opens pages from them. initRecycler fills
 * a HelpQuestionAdapter and registers this fragment as its click listener, so a tapped row returns
 * through onOffset. onOffset opens HelpDetailActivity with that question's essay id under the "id"
 * key. A separate "more" text opens QuestionMoreActivity.
 */
package com.cp99.tz01.lottery.ui.fragment.helpCenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.HelpQuestionAdapter;
import com.cp99.tz01.lottery.base.BaseFragment;
import com.cp99.tz01.lottery.entity.helpCenter.HelpQuestionEntity;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.detail.HelpDetailActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.helpCenter.more.QuestionMoreActivity;

import java.util.ArrayList;

public class HelpQuestionFragment extends BaseFragment implements OnScrollOffsetListener {

    /**
     * Read in onCreate before initRecycler passes it to the adapter. It is null when no arguments
     * were given.
     */
    private ArrayList<HelpQuestionEntity> questions;
    @BindView(R.id.recycler_help_question)
    RecyclerView mRecyclerView;

    private HelpQuestionAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            questions = getArguments().getParcelableArrayList("data");
        }
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_help_question, container, false);
    }

    @Override
    public void initView(View view) {
        initRecycler();
    }

    private void initRecycler() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HelpQuestionAdapter();
        adapter.replaceItems(questions);
        adapter.setClickListener(this);
        mRecyclerView.setAdapter(adapter);
        // The divider colour is transparent, so the decoration only adds empty space of
        // line_recycler_devieder height between rows.
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.transparent)
                .sizeResId(R.dimen.line_recycler_devieder)
                .build());
    }

    /**
     * Bound to one id only, so the switch has a single case. Any id added to the annotation needs
     * its own case here, or its clicks do nothing.
     */
    @OnClick(R.id.text_help_question_more)
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_help_question_more:
                openActivity(QuestionMoreActivity.class);
                break;
        }
    }

    @Override
    public void onOffset(int position) {
        // adapter is null until initView runs, so a tap before then opens nothing.
        if (adapter != null) {
            Bundle bundle = new Bundle();
            bundle.putString("id", adapter.getItem(position).getEssayId());
            openActivity(HelpDetailActivity.class, bundle);
        }
    }
}
