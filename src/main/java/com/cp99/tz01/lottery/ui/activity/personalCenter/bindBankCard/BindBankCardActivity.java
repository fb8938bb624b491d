/*
 * Collects the data needed to bind a bank card: account name, card number, bank name,
 * opening-branch name and agreement consent. If a real name is stored in preferences, it is shown
 * read-only in place of the name input. Each text or checkbox change runs isFormValid again to
 * colour the confirm button. Any edit to the card number clears the bank fields and shows the
 * query row again. Tapping the card-info row sends a number of 16 to 19 characters to
 * presenter.queryBankInfo, which answers through showBankInfo or showBankNameInput. Confirm builds
 * a BindBankCardReq for presenter.submitBindCard, whose success calls finishWithSuccess.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.bindBankCard;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.RichText;
import com.cp99.tz01.lottery.entity.homepage.BankInfoEntity;
import com.cp99.tz01.lottery.entity.request.BindBankCardReq;
import com.cp99.tz01.lottery.util.ChineseOnlyTextWatcher;
import com.cp99.tz01.lottery.util.RichTextBuilder;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

import java.util.ArrayList;

/**
 * 绑定银行卡界面
 */
public class BindBankCardActivity extends BaseActivity implements ChineseOnlyTextWatcher.OnTextFilteredListener, BindBankCardContract.View2 {
    /**
     * Created in onCreate before initViews runs.
     */
    private BindBankCardContract.Presenter presenter;

    /**
     * Read once in initViews, and decides whether isFormValid and the confirm handler use
     * realNameText or realNameEdit. Those two places must keep choosing the same view.
     */
    private String realName;
    @BindView(R.id.edit_bind_bank_real_name)
    EditText realNameEdit;
    @BindView(R.id.text_bind_bank_real_name)
    TextView realNameText;
    @BindView(R.id.layout_bind_bank_query_bankNo)
    RelativeLayout queryBankNo;

    @BindView(R.id.edit_bind_bank_number)
    EditText bankNumberEdit;
    @BindView(R.id.layout_bind_bank_bankName)
    LinearLayout bankNameLayout;
    @BindView(R.id.edit_bind_bank_bankName)
    EditText bankNameEdit;
    @BindView(R.id.image_bind_bank_card_bankicon)
    ImageView bankIconImage;

    @BindView(R.id.edit_bind_bank_name)
    EditText openbankNameEdit;

    @BindView(R.id.checkbox_bind_bank_card)
    CheckBox agreementCheck;
    @BindView(R.id.text_bind_bank_card_tip)
    TextView tipText;
    @BindView(R.id.btn_bind_bank_card_confirm)
    Button confirmBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card);

        presenter = new BindBankCardPresenter(this, this);
        presenter.onCreate(savedInstanceState);

        initViews();
    }

    private void initViews() {
        // Not read again later, even if a bind during this screen stores a new name.
        realName = PrefKeys.realName.get(this);
        if (!TextUtils.isEmpty(realName)) {// 已有实名时只显示，不可编辑
            ViewUtils.setVisible(realNameEdit, false);
            ViewUtils.setVisible(realNameText, true);
            realNameText.setText(realName);
        } else {
            ViewUtils.setVisible(realNameEdit, true);
            ViewUtils.setVisible(realNameText, false);
        }
        tipText.setText(buildTipText());

        // Limits the card number to 19 characters, the same upper bound that the card-info query
        // checks.
        bankNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});

        // Passes this activity as the listener, so its onTextFiltered callback colours the confirm
        // button again for each of the three name-type fields.
        realNameEdit.addTextChangedListener(new ChineseOnlyTextWatcher(realNameEdit, this));
        bankNameEdit.addTextChangedListener(new ChineseOnlyTextWatcher(bankNameEdit, this));
        openbankNameEdit.addTextChangedListener(new ChineseOnlyTextWatcher(openbankNameEdit, this));
        // Uses its own watcher, because a number change also has to reset the bank lookup and
        // clear the other fields.
        bankNumberEdit.addTextChangedListener(new BankNumberWatcher());
        agreementCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Consent is part of the validity check, so toggling the box can switch the button
                // colour.
                updateConfirmButton();
            }
        });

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
        // On pause, stop and destroy the presenter is called before super; on start and resume it
        // is called after super.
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

    @OnClick({R.id.back_bind_bank_card, R.id.layout_bind_bank_card_info, R.id.btn_bind_bank_card_confirm})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_bind_bank_card:
                finish();
                break;
            case R.id.btn_bind_bank_card_confirm:
                // An invalid form makes the tap do nothing, with no message to the user.
                if (isFormValid()) {
                    BindBankCardReq req = new BindBankCardReq();
                    // The account name comes from whichever name view initViews made visible.
                    if (!TextUtils.isEmpty(realName)) {
                        req.setAccountName(realNameText.getText().toString());
                    } else {
                        req.setAccountName(realNameEdit.getText().toString());
                    }
                    req.setBankNo(bankNumberEdit.getText().toString());
                    req.setBankName(bankNameEdit.getText().toString());
                    req.setOpenBankName(openbankNameEdit.getText().toString());
                    presenter.submitBindCard(req);
                }
                break;
            case R.id.layout_bind_bank_card_info:
                if (!TextUtils.isEmpty(bankNumberEdit.getText())) {
                    // Compares character counts: 15 characters shows the input-tip toast, and any
                    // count from 16 to 19 sends the query.
                    if (bankNumberEdit.length() >= 16 && bankNumberEdit.length() <= 19) {
                        presenter.queryBankInfo(bankNumberEdit.getText().toString());
                    } else {
                        ToastUtils.showCenteredToastResId(R.string.bind_bank_card_number_input_tip, BindBankCardActivity.this);
                    }
                } else {
                    // An empty number shows the number hint instead of querying.
                    ToastUtils.showCenteredToastResId(R.string.bind_bank_card_number_hint, BindBankCardActivity.this);
                }
                break;
        }
    }

    /**
     * 表单是否有效
     */
    private boolean isFormValid() {
        // The form is valid only when the active name source, card number, opening-branch name and
        // bank name are all non-empty and the agreement box is checked.
        if (!TextUtils.isEmpty(realName)) {
            if (TextUtils.isEmpty(realNameText.getText())) {
                return false;
            }
        } else {
            if (TextUtils.isEmpty(realNameEdit.getText())) {
                return false;
            }
        }

        if (TextUtils.isEmpty(bankNumberEdit.getText())) {
            return false;
        }

        if (TextUtils.isEmpty(openbankNameEdit.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(bankNameEdit.getText())) {
            return false;
        }
        return agreementCheck.isChecked();
    }

    private void updateConfirmButton() {
        if (isFormValid()) {
            // Only the background changes; the button stays clickable either way, and the click
            // handler checks validity again.
            confirmBtn.setBackgroundResource(R.drawable.shape_round_corner_primary_3dp);
        } else {
            confirmBtn.setBackgroundResource(R.drawable.shape_round_corner_gray_3dp);
        }
    }

    @Override
    public void showBankInfo(BankInfoEntity bankInfo) {
        ViewUtils.setVisible(bankNameLayout, true);
        ViewUtils.setVisible(queryBankNo, false);
        // A lookup with no bank name leaves the field blank but visible, for the user to fill in.
        if (!TextUtils.isEmpty(bankInfo.getBankName())) {
            bankNameEdit.setText(bankInfo.getBankName());
        } else {
            bankNameEdit.setText("");
        }
    }

    @Override
    public void showBankNameInput(boolean show) {
        // The bank-name layout and the query row are always shown one at a time: true shows the
        // name input, false shows the query row.
        ViewUtils.setVisible(bankNameLayout, show);
        ViewUtils.setVisible(queryBankNo, !show);
    }

    @Override
    public void finishWithSuccess() {
        // Reports RESULT_OK to the caller before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onTextFiltered(Editable s) {
        updateConfirmButton();
    }

    /**
     * Builds the tip from two strings at two text sizes; inputStr and inputSizes are paired by
     * index and must stay the same length.
     */
    private SpannableStringBuilder buildTipText() {
        String str1 = getString(R.string.bind_bank_card_confirm_tip1);
        String str2 = getString(R.string.bind_bank_card_confirm_tip2);
        String[] inputStr = {str1, str2};
        int[] inputSizes = {R.dimen.smaller_textsize, R.dimen.small_textsize};
        ArrayList<RichText> richTextList = new ArrayList<>();
        for (int i = 0; i < inputStr.length; i++) {
            RichText t = new RichText();
            t.setStr(inputStr[i]);
            t.setTextSizeId(inputSizes[i]);
            richTextList.add(t);
        }
        return RichTextBuilder.buildRichText(richTextList, this);
    }

    private class BankNumberWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any number edit makes the previous lookup stale: it resets the icon, clears the bank
            // and branch names, hides the bank-name input and then checks the form again.
            bankIconImage.setImageResource(R.mipmap.ic_bank);
            bankNameEdit.setText("");
            showBankNameInput(false);
            openbankNameEdit.setText("");
            updateConfirmButton();
        }
    }
}
