/*
 * Shows the static withdrawal-limit description layout; its back control closes the screen.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.takeCash;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;

public class CashLimitDesActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_limit_des);
    }

    @OnClick({R.id.back_charge_limit_description})
    void onClick(View view) {
        // Only the back id is bound to this handler; any other id falls to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.back_charge_limit_description:
                finish();
                break;
            default:
                break;
        }
    }

}
