/*
 * Screen for changing the login password. It collects the old password, a new one and a repeat,
 * and shades the confirm button by whether the input passes isInputValid. On confirm it runs both
 * passwords through Md5Utils.md5, puts them in a LoginPwdModifyReq and hands that to the
 * presenter. Each lifecycle callback is forwarded to the presenter, which sends the request and
 * calls back onModifySuccess, and that closes the screen. The presenter is created in onCreate
 * after setContentView, so every later callback assumes it is non-null.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.loginPassword;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.request.LoginPwdModifyReq;
import com.cp99.tz01.lottery.util.Md5Utils;
import com.cp99.tz01.lottery.util.ToastUtils;

public class LoginPwdModifyActivity extends BaseActivity implements LoginPwdModifyContract.LoginPwdModifyView {

    @BindView(R.id.edit_login_pwd_modify_odd)
    EditText oddEdit;
    @BindView(R.id.edit_login_pwd_modify_new)
    EditText newEdit;
    @BindView(R.id.edit_login_pwd_modify_again)
    EditText againEdit;
    @BindView(R.id.btn_login_pwd_modify_confirm)
    Button confirmBtn;

    private LoginPwdModifyContract.LoginPwdModifyPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_pwd_modify);

        // Watchers are attached before any typing, so the button shade follows every edit from the
        // first keystroke; until then the button keeps its layout background.
        addTextWatchers();

        presenter = new LoginPwdModifyPresenterImpl(this, this);
        presenter.onCreate(savedInstanceState);
    }

    /**
     * Each field gets its own watcher instance, but all three only re-run updateConfirmButton, so
     * an edit in any field re-evaluates the whole form.
     */
    private void addTextWatchers() {
        oddEdit.addTextChangedListener(new PasswordTextWatcher());
        newEdit.addTextChangedListener(new PasswordTextWatcher());
        againEdit.addTextChangedListener(new PasswordTextWatcher());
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
        // Teardown callbacks reach the presenter before super, the mirror of start-up, where super
        // runs first.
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

    @OnClick({R.id.back_login_pwd_modify,
            R.id.btn_login_pwd_modify_confirm})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_login_pwd_modify:
                finish();
                break;
            case R.id.btn_login_pwd_modify_confirm:
                // Input is checked again here because the button stays clickable when gray. A
                // failed check does nothing and shows no message, while a mismatch between new and
                // repeat shows a toast.
                if (isInputValid()) {
                    // The texts are compared as plain strings before hashing, so "abc123" and
                    // "abc123 " differ and are rejected.
                    if (newEdit.getText().toString().equals(againEdit.getText().toString())) {
                        LoginPwdModifyReq req = new LoginPwdModifyReq();
                        req.setOldPassword(Md5Utils.md5(oddEdit.getText().toString()));
                        req.setNewPassword(Md5Utils.md5(newEdit.getText().toString()));
                        presenter.submitModify(req);
                    } else {
                        ToastUtils.showCenteredToastResId(R.string.login_password_donot_match, this);
                    }
                }
                break;
        }
    }

    // All fields filled in and the new password is 6 to 16 characters long
    private boolean isInputValid() {
        return !TextUtils.isEmpty(oddEdit.getText())
                && !TextUtils.isEmpty(newEdit.getText())
                && newEdit.getText().length() >= 6
                && newEdit.getText().length() <= 16
                && !TextUtils.isEmpty(againEdit.getText());
    }

    /**
     * Only the background changes and the enabled state is left alone, so the click handler has to
     * validate again.
     */
    private void updateConfirmButton() {
        if (isInputValid()) {
            confirmBtn.setBackgroundResource(R.drawable.shape_round_corner_primary_3dp);
        } else {
            confirmBtn.setBackgroundResource(R.drawable.shape_round_corner_gray_3dp);
        }
    }

    @Override
    public void onModifySuccess() {
        finish();
    }

    private class PasswordTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateConfirmButton();
        }
    }
}
