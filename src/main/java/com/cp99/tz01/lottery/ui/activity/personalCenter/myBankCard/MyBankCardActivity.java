/*
 * Lists the user's bound bank cards, which the presenter fetches as soon as the screen is created.
 * showBankCards switches between the list and an add-card row: a non-empty list fills the
 * RecyclerView adapter and hides the row, while null or empty shows only the row. Tapping the row
 * opens BindBankCardActivity for a result. A RESULT_OK with request code 1 asks the presenter to
 * load the cards again, which refreshes the list.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.myBankCard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.MyBankCardAdapter;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.homepage.UserBankEntity;
import com.cp99.tz01.lottery.util.AppUtils;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.cp99.tz01.lottery.ui.activity.personalCenter.bindBankCard.BindBankCardActivity;

import java.util.List;

public class MyBankCardActivity extends BaseActivity implements MyBankCardContract.MyBankCardView {

    @BindView(R.id.layout_my_bank_card_add)
    LinearLayout addBankLayout;
    @BindView(R.id.recycler_my_bank_card)
    RecyclerView mRecyclerView;

    private MyBankCardContract.MyBankCardPresenter presenter;
    private MyBankCardAdapter bankCardAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_card);
        // presenter.onCreate starts the load before setupRecyclerView runs. The reply is delivered
        // on the main thread after onCreate returns, and showBankCards also checks the adapter for
        // null.
        presenter = new MyBankCardPresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);
        setupRecyclerView();
        AppUtils.setSelectableForeground(this, addBankLayout);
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

    private void setupRecyclerView() {
        // With a fixed size, adapter changes do not resize the RecyclerView; items are separated
        // by a white divider whose thickness comes from a dimension resource.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        bankCardAdapter = new MyBankCardAdapter();
        mRecyclerView.setAdapter(bankCardAdapter);
        RecyclerView.ItemDecoration itemDecoration = new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.white)
                .sizeResId(R.dimen.lottery_recycler_devider)
                .build();
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void showBankCards(List<UserBankEntity> lotUserBankList) {
        // For example, a list of two cards hides the add row and replaces the adapter items. An
        // empty list, or null as sent when the response has no list, hides the RecyclerView and
        // leaves the old items in the adapter.
        if (lotUserBankList != null && lotUserBankList.size() > 0) {
            ViewUtils.setVisible(addBankLayout, false);
            ViewUtils.setVisible(mRecyclerView, true);
            if (bankCardAdapter != null) {
                bankCardAdapter.replaceItems(lotUserBankList);
            }
        } else {
            ViewUtils.setVisible(addBankLayout, true);
            ViewUtils.setVisible(mRecyclerView, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancelled bind screen, leave the list as it is.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // a bank card was bound, reload the list
                    case 1:
                        presenter.loadBankCards();
                        break;
                }

                break;
        }
    }

    @OnClick({R.id.back_my_bank_card,
            R.id.layout_my_bank_card_add})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_my_bank_card:
                finish();
                break;
            case R.id.layout_my_bank_card_add:
                Intent intent = new Intent(this, BindBankCardActivity.class);
                // Request code 1 must match the case in onActivityResult for the list to reload.
                openActivityForResult(intent, 1);
                break;
        }
    }
}
