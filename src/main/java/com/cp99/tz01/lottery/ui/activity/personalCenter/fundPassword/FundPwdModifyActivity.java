/*
 * Lets the user change the fund password by entering the current one in oddEdit and the new one
 * twice in newEdit and againEdit, all as four-character grid inputs. Every text change in any grid
 * re-runs validateInputs to switch the confirm button between its primary and gray backgrounds. A
 * confirm tap runs the same checks plus an equality test of the two new entries, then sends the
 * Md5Utils.md5 results of the old and new entries to FundPwdModifyPresenter. Lifecycle calls are
 * forwarded to the presenter, and onModifySuccess closes the screen.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.fundPassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.util.Md5Utils;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.widget.gridPassword.GridPasswordView;

public class FundPwdModifyActivity extends BaseActivity implements FundPwdModifyContract.View {

    /**
     * Only the background of this button is changed; it is never disabled, so a tap always reaches
     * onClick.
     */
    @BindView(R.id.btn_fund_password_modify_confirm) Button confirmBtn;
    @BindView(R.id.edit_fund_pwd_modify_odd) GridPasswordView oddEdit;
    @BindView(R.id.edit_fund_pwd_modify_new) GridPasswordView newEdit;
    @BindView(R.id.edit_fund_pwd_modify_again) GridPasswordView againEdit;

    private FundPwdModifyContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_pwd_modify);

        presenter = new FundPwdModifyPresenter(this, this);
        presenter.onCreate(savedInstanceState);

        // Runs after setContentView and relies on the three grid fields being non-null by then.
        setupListeners();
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

    /**
     * The same handler is attached to all three grids, so a change in any one of them re-evaluates
     * all three together; onInputFinish is left empty in each.
     */
    private void setupListeners() {
        oddEdit.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onInputFinish(String psw) {

            }

            @Override
            public void onTextChanged(String psw) {
                updateConfirmButton();
            }
        });
        newEdit.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onInputFinish(String psw) {

            }

            @Override
            public void onTextChanged(String psw) {
                updateConfirmButton();
            }
        });
        againEdit.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onInputFinish(String psw) {

            }

            @Override
            public void onTextChanged(String psw) {
                updateConfirmButton();
            }
        });
    }

    @OnClick({R.id.back_fund_password_modify, R.id.btn_fund_password_modify_confirm, R.id.edit_fund_pwd_modify_odd, R.id.edit_fund_pwd_modify_new, R.id.edit_fund_pwd_modify_again})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_fund_password_modify:
                finish();
                break;

            // Tapping a grid marks it the only active one before giving it input focus.
            case R.id.edit_fund_pwd_modify_odd:
                oddEdit.setActive(true);
                newEdit.setActive(false);
                againEdit.setActive(false);
                oddEdit.requestInputFocus();
                break;

            case R.id.edit_fund_pwd_modify_new:
                oddEdit.setActive(false);
                newEdit.setActive(true);
                againEdit.setActive(false);
                newEdit.requestInputFocus();
                break;

            case R.id.edit_fund_pwd_modify_again:
                oddEdit.setActive(false);
                newEdit.setActive(false);
                againEdit.setActive(true);
                againEdit.requestInputFocus();
                break;

            case R.id.btn_fund_password_modify_confirm:
                // All three grids lose their active state on confirm, whether or not the inputs
                // then pass.
                oddEdit.setActive(false);
                newEdit.setActive(false);
                againEdit.setActive(false);
                // validateInputs checks only presence and length, so the match between the new
                // entry and its repeat is tested here, and only a mismatch gets a toast; other
                // invalid input returns with no message.
                if (validateInputs()) {
                    if (!newEdit.getPassWord().equals(againEdit.getPassWord())) {
                        ToastUtils.showCenteredToastResId(R.string.login_password_donot_match, this);
                        // Returning here has the same effect as the break below, since nothing
                        // follows the switch.
                        return;
                    }

                    // Old and new entries are each passed through Md5Utils.md5 and given in that
                    // order to submitModify.
                    presenter.submitModify(Md5Utils.md5(oddEdit.getPassWord()), Md5Utils.md5(newEdit.getPassWord()));
                }
                break;
        }
    }

    /**
     * 校验输入
     */
    private boolean validateInputs() {
        // Returns true only when all three grids hold exactly four characters, and shows no toast,
        // so updateConfirmButton can call it on every keystroke. For example, "1234", "5678" and
        // "567" fail on the last line; "1234", "5678" and "9999" pass here even though the new
        // entries differ.
        if (TextUtils.isEmpty(oddEdit.getPassWord()))
            return false;

        if (TextUtils.isEmpty(newEdit.getPassWord()))
            return false;

        if (TextUtils.isEmpty(againEdit.getPassWord()))
            return false;

        if (oddEdit.getPassWord().length() != 4)
            return false;

        if (newEdit.getPassWord().length() != 4)
            return false;

        return againEdit.getPassWord().length() == 4;

    }

    /**
     * 根据输入情况更新确认按钮的状态
     */
    private void updateConfirmButton() {
        // Only the background changes: primary when the three lengths are right, gray otherwise.
        if (validateInputs()) {
            confirmBtn.setBackgroundResource(R.drawable.shape_round_corner_primary_3dp);
        } else {
            confirmBtn.setBackgroundResource(R.drawable.shape_round_corner_gray_3dp);
        }
    }

    @Override
    public void onModifySuccess() {
        // Unlike FundPasswordActivity, no result code is set before closing.
        finish();
    }
}
