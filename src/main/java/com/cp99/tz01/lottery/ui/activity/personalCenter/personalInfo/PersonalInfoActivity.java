/*
 * Shows the personal info settings screen and routes taps to the login password, fund password,
 * bank card and real name screens. The fund password label and its tap target both depend on the
 * fundPasswordSet preference. When it is unset, the tap opens setup for a result, and a RESULT_OK
 * for request code 1 flips the label to set without reading the preference again. The real name
 * row is shown only while a real name is stored, checked on each resume.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.personalInfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.cp99.tz01.lottery.ui.activity.personalCenter.fundPassword.FundPasswordActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.fundPassword.FundPwdModifyActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.loginPassword.LoginPwdModifyActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.myBankCard.MyBankCardActivity;
import com.cp99.tz01.lottery.ui.activity.personalCenter.realName.ModifyRealNameActivity;

public class PersonalInfoActivity extends BaseActivity {

    @BindView(R.id.text_setting_fund_password_status)
    TextView fundPwdStatusText;

    @BindView(R.id.layout_setting_fund_realname)
    RelativeLayout realNameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        // The label is read from preferences only here; afterwards only onActivityResult changes
        // it.
        updateFundPwdStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume, so a stored name that changed while another screen was open
        // is picked up on return.
        if(!TextUtils.isEmpty(PrefKeys.realName.get(this))){
            ViewUtils.setVisible(realNameLayout,true);
        } else {
            ViewUtils.setVisible(realNameLayout,false);
        }
    }

    private void updateFundPwdStatus() {
        if (!PrefKeys.fundPasswordSet.get(this)) {
            fundPwdStatusText.setText(R.string.doesnot_set);
        } else {
            fundPwdStatusText.setText(R.string.has_set);
        }

    }

    @OnClick({R.id.back_personal_info,R.id.layout_setting_login_password,R.id.layout_setting_fund_password,R.id.layout_setting_bank_card,R.id.layout_setting_fund_realname})
    void onClick(View view){
        Intent intent;
        switch (view.getId()){
            case R.id.back_personal_info:
                finish();
                break;
            case R.id.layout_setting_login_password:
                openActivity(LoginPwdModifyActivity.class);
                break;
            case R.id.layout_setting_fund_password:
                // Same preference as the label: unset opens setup expecting a result with request
                // code 1, set opens the modify screen with no result.
                if (!PrefKeys.fundPasswordSet.get(this)) {
                    intent = new Intent(this, FundPasswordActivity.class);
                    openActivityForResult(intent, 1);
                } else {
                    openActivity(FundPwdModifyActivity.class);
                }
                break;
            case R.id.layout_setting_bank_card:
                openActivity(MyBankCardActivity.class);
                break;
            case R.id.layout_setting_fund_realname:
                openActivity(ModifyRealNameActivity.class);
                break;
            default:
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled or failed setup leaves the label as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request code 1 is the one onClick uses when it opens fund password setup.
            case 1:
                fundPwdStatusText.setText(R.string.has_set);
                break;
            default:
                break;
        }

    }
}
