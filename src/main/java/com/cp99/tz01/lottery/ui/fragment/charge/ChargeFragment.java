/*
 * Lists the payment channels passed in the "data" arguments and decides where each tapped row
 * leads. initRecycler fills a ChargeChannelAdapter and registers this fragment as its click
 * listener, so taps return through onOffset. A row whose account type is "01" opens the bank
 * top-up screen with the whole entity. Otherwise, a row whose on/off flag is "01" opens the
 * offline-payment screen with separate fields. Every other row goes to the hosting activity
 * through OnChargeSelectListener, which onAttach picks up only if the host implements it.
 */
package com.cp99.tz01.lottery.ui.fragment.charge;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.ChargeChannelAdapter;
import com.cp99.tz01.lottery.base.BaseFragment;
import com.cp99.tz01.lottery.entity.charge.OnOffChargeEntity;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.ui.activity.personalCenter.charge.ChargeBankActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.charge.ChargeOffPayedActivity;

import java.util.ArrayList;

public class ChargeFragment extends BaseFragment implements OnScrollOffsetListener {

    /**
     * Read once in onCreate and stays null if the fragment was created without arguments.
     */
    private ArrayList<OnOffChargeEntity> entities;
    /**
     * The page title, forwarded to the offline-payment screen under both the "title" and
     * "payTopTypeName" keys.
     */
    private String title;
    private ChargeChannelAdapter adapter;
    @BindView(R.id.recycler_recharge)
    RecyclerView mRecyclerView;


    /**
     * Stays null when the host does not implement the interface, and then rows of the third kind
     * do nothing when tapped.
     */
    private OnChargeSelectListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // 宿主页（ChargeActivity）处理线上渠道
        if (context instanceof OnChargeSelectListener) {
            listener = (OnChargeSelectListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entities = getArguments().getParcelableArrayList("data");
            title = getArguments().getString("title");
        }
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recharge, container, false);
    }

    @Override
    public void initView(View view) {
        initRecycler();
    }

    private void initRecycler() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChargeChannelAdapter();
        // entities comes from onCreate, which runs before initView in the fragment lifecycle, so
        // the list is already read here.
        adapter.replaceItems(entities);
        adapter.setClickListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.black_e2e2e2)
                .sizeResId(R.dimen.line_recycler_devieder)
                .marginResId(R.dimen.home_hot_margin_left, R.dimen.home_hot_margin_left)
                .build());
    }

    @Override
    public void onOffset(int position) {
        // Receives the adapter position of the tapped row. adapter is null until initView has run,
        // so a tap before then is ignored.
        if (adapter != null) {
            Bundle bundle;
            // The account-type test comes first, so a row where both account type and on/off flag
            // are "01" goes to the bank screen, not the offline one.
            if ("01".equals(adapter.getItems().get(position).getAccountType())){
                bundle = new Bundle();
                bundle.putParcelable("data", adapter.getItem(position));
                openActivity(ChargeBankActivity.class, bundle);
            } else if ("01".equals(adapter.getItems().get(position).getOnOrOff())){
                // The offline screen gets plain string fields rather than the parcelable entity
                // the bank screen receives.
                bundle = new Bundle();
                bundle.putString("id", adapter.getItems().get(position).getCompanyAccountId());
                bundle.putString("pic", adapter.getItems().get(position).getAccountImgUrl());
                bundle.putString("title", title);
                bundle.putString("payTopTypeName", title);
                bundle.putString("type", adapter.getItems().get(position).getPayTypeCode());
                bundle.putString("accountType", adapter.getItems().get(position).getAccountType());
                bundle.putString("stepDescribe", adapter.getItems().get(position).getStepDescribe());
                bundle.putString("bankName", adapter.getItems().get(position).getBankName());
                openActivity(ChargeOffPayedActivity.class, bundle);
            } else {
                // Rows matching neither "01" test reach here. They are passed to the host only
                // when one was captured in onAttach.
                if (listener != null) {
                    listener.onChargeSelected(adapter.getItem(position));
                }
            }
        }
    }

    /**
     * Implemented by the host activity to handle rows that do not open either of the two screens.
     */
    public interface OnChargeSelectListener {
        void onChargeSelected(OnOffChargeEntity entity);
    }
}
