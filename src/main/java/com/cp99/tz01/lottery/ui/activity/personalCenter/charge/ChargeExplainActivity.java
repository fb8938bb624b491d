/*
 * Shows the static recharge explanation layout and closes itself when its back view is tapped.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.charge;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;

public class ChargeExplainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_explain);
    }

    /**
     * Only the back id is bound, so the switch has just one case.
     */
    @OnClick(R.id.back_charge_explain)
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_charge_explain:
                this.finish();
                break;
        }
    }
}
