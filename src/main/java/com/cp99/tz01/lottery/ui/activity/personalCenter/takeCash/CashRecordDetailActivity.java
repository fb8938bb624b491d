/*
 * Shows the fields of one withdrawal record passed in the starting Intent, and closes when the
 * back button is tapped.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.takeCash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.homepage.CashRecordEntity;

public class CashRecordDetailActivity extends BaseActivity {

    @BindView(R.id.text_cash_detail_no)
    TextView cashNoText;

    @BindView(R.id.text_cash_detail_time)
    TextView cashTimeText;

    @BindView(R.id.text_cash_detail_bank)
    TextView cashBankText;

    @BindView(R.id.text_cash_detail_bank_no)
    TextView bankNoText;

    @BindView(R.id.text_cash_detail_status)
    TextView statusText;

    @BindView(R.id.text_cash_detail_money)
    TextView moneyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_record_detail);

        Intent intent = this.getIntent();

        // CashRecordActivity.onOffset stores the record under this same "data" key; when it is
        // absent the text views keep their layout defaults.
        CashRecordEntity recordEntity = (CashRecordEntity) intent.getParcelableExtra("data");
        if (recordEntity != null) {
            cashNoText.setText(recordEntity.getUserTakeFeeId());
            cashTimeText.setText(recordEntity.getTakeFeeTime());
            cashBankText.setText(recordEntity.getBankName());
            bankNoText.setText(recordEntity.getBankNo());
            statusText.setText(recordEntity.getStatusDesc());
            // The amount is joined to the unit_yuan string with no separator between them.
            moneyText.setText(
                    recordEntity.getTakeFee() + getString(R.string.unit_yuan));
        }
    }

    @OnClick({R.id.back_cash_detail})
    void onClick(View view) {
        // The back button is the only view bound to this method, so its case just finishes the
        // activity.
        switch (view.getId()) {
            case R.id.back_cash_detail:
                finish();
                break;
        }
    }
}
