/*
 * Lets the user set a four-digit fund password by typing it twice into two grid inputs, then hands
 * it to FundPasswordPresenter. Tapping a grid gives it input focus and makes it the only active
 * one. Tapping confirm deactivates both and runs validateInputs, and only when every check passes
 * does it send the Md5Utils.md5 result of the first entry to submitPassword. Lifecycle calls are
 * forwarded to the presenter, which reports back through onSetSuccess; that returns RESULT_OK and
 * closes the screen.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.fundPassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.util.Md5Utils;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.widget.gridPassword.GridPasswordView;

public class FundPasswordActivity extends BaseActivity implements FundPasswordContract.View {

    @BindView(R.id.gpv_fund_password_pwd) GridPasswordView pwdEdit;
    @BindView(R.id.gpv_fund_password_pwd_confirm) GridPasswordView pwdConfirmEdit;

    private FundPasswordContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_passwrod);

        // Created after setContentView; this activity serves as both the presenter's Context and
        // its View.
        presenter = new FundPasswordPresenter(this, this);
        presenter.onCreate(savedInstanceState);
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
        // On the way down the presenter is called before super, and on the way up after super, so
        // the presenter's steps nest inside the activity's own.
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
        // The presenter's onDestroy cancels any pending submit and drops its reference to this
        // activity before the activity itself is torn down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.back_fund_password, R.id.btn_fund_password_confirm, R.id.gpv_fund_password_pwd, R.id.gpv_fund_password_pwd_confirm})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_fund_password:
                finish();
                break;

            // Exactly one grid is marked active after either grid is tapped.
            case R.id.gpv_fund_password_pwd:
                pwdEdit.requestInputFocus();
                pwdEdit.setActive(true);
                pwdConfirmEdit.setActive(false);
                break;

            case R.id.gpv_fund_password_pwd_confirm:
                pwdConfirmEdit.requestInputFocus();
                pwdEdit.setActive(false);
                pwdConfirmEdit.setActive(true);
                break;

            case R.id.btn_fund_password_confirm:
                // Both grids lose their active state on confirm, whether or not validation then
                // passes.
                pwdEdit.setActive(false);
                pwdConfirmEdit.setActive(false);
                if (validateInputs()) {
                    // Only the first entry is hashed and sent; by this point validateInputs has
                    // proved the confirmation equal to it.
                    presenter.submitPassword(Md5Utils.md5(pwdEdit.getPassWord()));
                }
                break;
        }
    }

    /**
     * 校验输入
     */
    private boolean validateInputs() {
        // Checks run in order, and the first failure shows its toast and returns false. For
        // example, "12" in both grids passes the empty checks but fails the length check on the
        // first grid with fund_password_hint, the same toast shown when that grid is empty.
        if (TextUtils.isEmpty(pwdEdit.getPassWord())) {
            ToastUtils.showCenteredToastResId(R.string.fund_password_hint, this);
            return false;
        }

        if (TextUtils.isEmpty(pwdConfirmEdit.getPassWord())) {
            ToastUtils.showCenteredToastResId(R.string.fund_password_confirm_hint, this);
            return false;
        }

        if (pwdEdit.getPassWord().length() != 4) {
            ToastUtils.showCenteredToastResId(R.string.fund_password_hint, this);
            return false;
        }

        if (pwdConfirmEdit.getPassWord().length() != 4) {
            ToastUtils.showCenteredToastResId(R.string.fund_password_confirm_hint, this);
            return false;
        }

        // Equality is tested only after both entries are known to be exactly four characters long.
        if (!pwdEdit.getPassWord().equals(pwdConfirmEdit.getPassWord())) {
            ToastUtils.showCenteredToastResId(R.string.login_password_donot_match, this);
            return false;
        }

        return true;
    }

    @Override
    public void onSetSuccess() {
        // RESULT_OK tells a screen that started this one for a result that the password was set.
        setResult(RESULT_OK);
        finish();
    }
}
