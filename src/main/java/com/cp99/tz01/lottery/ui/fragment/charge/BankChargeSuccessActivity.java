/*
 * Shows the amount of a finished bank-card top-up, taken from the "value" intent extra, and gives
 * two ways out. Back only closes the screen. Submit opens the recharge record only for a logged-in
 * user who is not on a free trial, and closes the screen in every case.
 */
package com.cp99.tz01.lottery.ui.fragment.charge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.ui.activity.personalCenter.recharge.RechargeRecordActivity;
import com.cp99.tz01.lottery.util.ToastUtils;

/**
 * Describe: 银行卡充值成功
 */
public class BankChargeSuccessActivity extends BaseActivity {
    @BindView(R.id.text_charge_bank_success_money)
    TextView moneyEdit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_charge_success);
        // If the extra is missing, value is null and the string concatenation prints "null"
        // between the label and the yuan unit.
        String value = getIntent().getStringExtra("value");
        moneyEdit.setText("充值金额" + value + getString(R.string.unit_yuan));
    }

    @OnClick({R.id.back_bank_charge_success, R.id.btn_charge_bank_success_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_bank_charge_success:
                finish();
                break;
            case R.id.btn_charge_bank_success_submit:
                // An empty or missing stored user id counts as not logged in. A trial user who is
                // logged in only gets the trial-limit toast.
                if (!TextUtils.isEmpty(PrefKeys.userId.get(this))) {
                    if (!PrefKeys.freeTrial.get(this)){
                        openActivity(RechargeRecordActivity.class);
                    } else {
                        ToastUtils.showCenteredToastResId(R.string.please_free_trial_limit, this);
                    }
                } else {
                    ToastUtils.showCenteredToastResId(R.string.please_login,this);
                }
                // finish runs after every submit outcome, so the screen also closes when only a
                // toast was shown.
                finish();
                break;
                default:
                    break;
        }
    }
}
