/*
 * Fragment that shows a lottery trend chart and loads its data once, on demand. Its arguments
 * supply the lottery id under "value", the display id and a position. initView builds the
 * presenter and a TrendRenderer attached to the bound LottoTrendView. loadData asks the presenter
 * for the trend once per created view, and showTrend passes the result on to the renderer.
 * onDestroy forwards to the presenter so that pending requests are dropped.
 */
package com.cp99.tz01.lottery.ui.fragment.trend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseFragment;
import com.cp99.tz01.lottery.entity.betting.TrendBodyPEntity;
import com.cp99.tz01.lottery.entity.betting.TrendCalculateEntity;
import com.cp99.tz01.lottery.entity.betting.TrendConfigEntity;
import com.cp99.tz01.lottery.entity.betting.TrendHeadEntity;
import com.cp99.tz01.lottery.widget.trend.LottoTrendView;
import com.cp99.tz01.lottery.widget.trend.TrendRenderer;

import java.util.List;

public class TrendFragment extends BaseFragment implements TrendContract.View2 {

    private TrendContract.Presenter presenter;
    @BindView(R.id.trend_view)
    LottoTrendView mTrendView;
    private String displayId;
    private TrendRenderer chart;
    private String value;
    private int position;
    /**
     * Makes loadData send its request only once; initView sets it back to true, so a rebuilt view
     * loads again.
     */
    private boolean firstLoad = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("position");
            value = getArguments().getString("value");
            displayId = getArguments().getString("id");
        }
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trend, container, false);
    }

    @Override
    public void initView(View view) {
        firstLoad = true;
        presenter = new TrendPresenter(getContext(), this);
        chart = new TrendRenderer(getContext(), mTrendView);
        mTrendView.setChart(chart);
    }

    /**
     * Does nothing before initView has created the presenter, or on any call after the first since
     * the view was built.
     */
    public void loadData() {
        if (firstLoad && presenter != null) {
            firstLoad = false;
            presenter.loadTrend(value, displayId);
        }
    }


    @Override
    public void showTrend(TrendConfigEntity config, TrendHeadEntity headEntity, List<TrendBodyPEntity> bodyPEntityList, List<TrendCalculateEntity> calculateList) {
        chart.setData(getContext(), config, headEntity, bodyPEntityList, calculateList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is still null if the view was never initialised.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
