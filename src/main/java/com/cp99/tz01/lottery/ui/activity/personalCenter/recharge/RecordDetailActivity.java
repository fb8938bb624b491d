/*
 * Shows the details of one recharge record passed in under the "data" extra: its id, creation
 * time, recharge type, status, and total amount with a currency unit. Without the extra, the text
 * views keep their layout contents. The back view finishes the screen.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.recharge;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.homepage.RechargeRecordEntity;

public class RecordDetailActivity extends BaseActivity {

    @BindView(R.id.text_record_item_trade_no)
    TextView tradeNoText;
    @BindView(R.id.text_record_item_trade_time)
    TextView tradeTimeText;
    @BindView(R.id.text_record_item_trade_way)
    TextView tradeWayText;
    @BindView(R.id.text_record_item_trade_status)
    TextView tradeStatusText;
    @BindView(R.id.text_record_item_trade_money)
    TextView tradeMoneyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_detail);

        // The key must match the one RechargeRecordActivity uses when it opens this screen.
        RechargeRecordEntity record = getIntent().getParcelableExtra("data");
        if (record != null){
            tradeNoText.setText(record.getUserRechargeId());
            tradeTimeText.setText(record.getCreateTime());
            tradeWayText.setText(record.getRechargeTypeDesc());
            tradeStatusText.setText(record.getStatusDesc());
            // The amount text is the total fee joined by string concatenation to the unit string
            // from resources.
            tradeMoneyText.setText(record.getTotalFee() + getString(R.string.unit_yuan));
        }
    }

    @OnClick(R.id.back_record_item)
    void onClick(View view){
        switch (view.getId()){
            case R.id.back_record_item://返回事件
                finish();
                break;
        }
    }

}
