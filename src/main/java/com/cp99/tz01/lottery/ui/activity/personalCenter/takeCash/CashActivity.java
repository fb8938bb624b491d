/*
 * Runs the withdrawal screen: it shows the first bound bank card with masked details, takes an
 * amount and a four-digit fund password, and sends a TakeCashReq through TakeCashPresenter. Amount
 * edits go to the presenter, which answers through showChargeTip, showPoundageTip and
 * showPoundageLabel; a visible charge tip blocks submission. Lifecycle calls are forwarded to the
 * presenter, and the screen listens on EventBus for balance changes to refresh the limit text.
 * Adding a card opens BindBankCardActivity with request code 1, and a successful result reloads
 * the bank info.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.takeCash;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.homepage.UserBankEntity;
import com.cp99.tz01.lottery.entity.request.TakeCashReq;
import com.cp99.tz01.lottery.model.StringHolder;
import com.cp99.tz01.lottery.util.AppUtils;
import com.cp99.tz01.lottery.util.Md5Utils;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.cp99.tz01.lottery.ui.activity.personalCenter.bindBankCard.BindBankCardActivity;
import com.cp99.tz01.lottery.widget.gridPassword.GridPasswordView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashActivity extends BaseActivity implements TakeCashContract.View2 {
    @BindView(R.id.layout_cash_card_add)
    LinearLayout addBankLayout;
    @BindView(R.id.text_cash_bank_quantity)
    TextView quantityText;
    @BindView(R.id.layout_cash_bank)
    LinearLayout bankLayout;
    @BindView(R.id.image_cash_bank_icon)
    ImageView bankIconImage;
    @BindView(R.id.text_cash_bank_name)
    TextView bankNameText;
    @BindView(R.id.text_cash_bank_open_bank)
    TextView openBankText;
    @BindView(R.id.text_cash_bank_no)
    TextView bankNoText;
    @BindView(R.id.text_cash_bank_open_username)
    TextView userNameText;
    @BindView(R.id.edi_cash_bank_amount)
    EditText amountEdit;
    @BindView(R.id.text_cash_bank_poundage_percent)
    TextView poundagePercentText;
    @BindView(R.id.text_cash_limit)
    TextView cashLimitText;
    @BindView(R.id.gpv_cash_fund_password)
    GridPasswordView fundPwdEdit;
    @BindView(R.id.text_cash_poundage)
    TextView poundageText;
    @BindView(R.id.btn_cash_commit)
    Button submitBtn;

    /**
     * Id of the displayed card, taken from the first entry in showBanks. It is empty until banks
     * load, which keeps canSubmit false.
     */
    private String userBankId;
    /**
     * Mirrors whether the charge tip is shown; while it is true, canSubmit refuses.
     */
    private boolean quantityVisible = false;
    private TakeCashContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash);
        // The presenter must exist before the listeners below are attached, since amount changes
        // call presenter.onAmountChanged.
        presenter = new TakeCashPresenter(this, this);
        presenter.onCreate(savedInstanceState);
        amountEdit.addTextChangedListener(new AmountTextWatcher());
        fundPwdEdit.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                // Only a completed password triggers a button update; partial input leaves the
                // previous background.
                updateSubmitButton();
            }
        });
        AppUtils.setSelectableForeground(this, addBankLayout);
        presenter.loadBankInfo();
        // The limit text starts from the stored balance and is later replaced by onBalanceChange.
        cashLimitText.setText(String.format(getString(R.string.cash_limit_tip), PrefKeys.balance.get(this)));
        // Registered here and unregistered in onDestroy, so balance events reach the screen only
        // while it exists.
        EventBus.getDefault().register(this);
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
        // Pause, stop and destroy notify the presenter before the superclass, the reverse of the
        // order used in start and resume.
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
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void hideLoading() {
        // This view ends the screen whenever the presenter calls hideLoading.
        finish();
    }

    @OnClick({R.id.back_cash, R.id.gpv_cash_fund_password, R.id.btn_cash_commit, R.id.layout_cash_card_add, R.id.text_cash_limit_description})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_cash:
                finish();
                break;
            case R.id.gpv_cash_fund_password:
                // Commit disables password input, so tapping the password grid turns it back on
                // and focuses it.
                fundPwdEdit.setInputEnabled(true);
                fundPwdEdit.requestInputFocus();
                break;
            case R.id.layout_cash_card_add:
                openActivityForResult(new Intent(this, BindBankCardActivity.class), 1);
                break;
            case R.id.btn_cash_commit:
                // Password input stays off after a tap on commit, even when canSubmit fails, until
                // the grid is tapped again.
                fundPwdEdit.setInputEnabled(false);
                // The button background only signals readiness; the click reruns canSubmit and
                // does nothing when it fails.
                if (canSubmit()) {
                    TakeCashReq takeCashReq = new TakeCashReq();
                    takeCashReq.setUserBankId(userBankId);
                    takeCashReq.setTotalFee(amountEdit.getText().toString());
                    // The password is sent as its MD5 digest, and the amount as the raw edit text.
                    takeCashReq.setPayPwd(Md5Utils.md5(fundPwdEdit.getPassWord().toString()));
                    presenter.submitTakeCash(takeCashReq);
                }
                break;
            case R.id.text_cash_limit_description:
                openActivity(CashLimitDesActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed bind leaves the current card display as it is.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case 1:
                presenter.loadBankInfo();
                break;
            default:
                break;
        }
    }

    // keeps the first and last four digits of long card numbers visible
    private void maskBankNo(String bankNo) {
        if (TextUtils.isEmpty(bankNo)) {
            return;
        }
        String rlt = "";
        // A 16-digit number 1234567890123456 shows as 1234********3456, with eight stars for the
        // hidden middle.
        if (bankNo.length() > 8) {
            rlt = bankNo.substring(0, 4);
            for (int i = 0; i < bankNo.length() - 8; i++) {
                rlt += "*";
            }
            rlt += bankNo.substring(bankNo.length() - 4, bankNo.length());
            bankNoText.setText(rlt);
        } else {
            // Numbers of eight digits or fewer show length minus one stars and no digits; 123456
            // becomes *****.
            for (int i = 0; i < bankNo.length() - 1; i++) {
                rlt += "*";
            }
            bankNoText.setText(rlt);
        }
    }

    @Override
    public void showBanks(List<UserBankEntity> bankEntityList) {
        // Only the first card in the list is displayed and used for withdrawal. A null or empty
        // list shows the add-card row instead.
        if (bankEntityList != null && bankEntityList.size() > 0) {
            ViewUtils.setVisible(addBankLayout, false);
            ViewUtils.setVisible(bankLayout, true);

            if (bankEntityList.size() > 0) {
                ViewUtils.setVisible(addBankLayout, false);
                ViewUtils.setVisible(bankLayout, true);
                userBankId = bankEntityList.get(0).getUserBankId();
                bankNameText.setText(bankEntityList.get(0).getBankName());
                openBankText.setText(bankEntityList.get(0).getOpenBankName());
                if (!TextUtils.isEmpty(bankEntityList.get(0).getAccountName())) {
                    // Names longer than one character keep only the last character, so ABCD shows
                    // as ***D; a one-character name shows a single star.
                    if (bankEntityList.get(0).getAccountName().length() > 1) {
                        String accountName = "";
                        for (int i = 0; i < bankEntityList.get(0).getAccountName().length() - 1; i++) {
                            accountName += "*";
                        }
                        userNameText.setText(accountName + bankEntityList.get(0).getAccountName().substring(bankEntityList.get(0).getAccountName().length() - 1,
                                bankEntityList.get(0).getAccountName().length()));
                    } else {
                        userNameText.setText("*");
                    }
                } else {
                    userNameText.setText("");
                }
                maskBankNo(bankEntityList.get(0).getBankNo());
            }
        } else {
            ViewUtils.setVisible(addBankLayout, true);
            ViewUtils.setVisible(bankLayout, false);
        }
    }

    @Override
    public void showChargeTip(boolean show, SpannableStringBuilder quantity) {
        // When the tip is hidden, its old text is kept but quantityVisible becomes false, so it no
        // longer blocks submission.
        quantityVisible = show;
        ViewUtils.setVisible(quantityText, show);
        if (show && !TextUtils.isEmpty(quantity)) {
            quantityText.setText(quantity);
        }
    }

    @Override
    public void showPoundageTip(SpannableStringBuilder poundage) {
        if (poundage != null) {
            poundageText.setText(poundage);
        } else {
            poundageText.setText("");
        }
    }

    @Override
    public void showPoundageLabel(String percent) {
        poundagePercentText.setText(percent);
    }

    private class AmountTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The presenter hears of the new amount first, so any showChargeTip call it makes
            // before returning sets quantityVisible before the button state is recomputed.
            onAmountChanged(s);
            updateSubmitButton();
        }
    }

    /**
     * Submission needs a bank id, a non-empty amount, a password of exactly four characters and no
     * visible charge tip. The amount's numeric value is not checked here.
     */
    private boolean canSubmit() {
        if (TextUtils.isEmpty(userBankId))
            return false;
        if (TextUtils.isEmpty(amountEdit.getText()))
            return false;
        if (TextUtils.isEmpty(fundPwdEdit.getPassWord()))
            return false;
        if (fundPwdEdit.getPassWord().length() != 4)
            return false;
        if (quantityVisible)
            return false;
        return true;
    }

    private void updateSubmitButton() {
        if (canSubmit()) {
            // Primary background when ready, gray otherwise.
            submitBtn.setBackgroundResource(R.drawable.shape_round_corner_primary_3dp);
        } else {
            submitBtn.setBackgroundResource(R.drawable.shape_round_corner_gray_3dp);
        }
    }

    private void onAmountChanged(Editable editable) {
        presenter.onAmountChanged(editable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceChange(StringHolder value) {
        // Each StringHolder posted on EventBus replaces the limit text with its value, on the main
        // thread.
        cashLimitText.setText(String.format(getString(R.string.cash_limit_tip), value.getValue()));
    }
}
