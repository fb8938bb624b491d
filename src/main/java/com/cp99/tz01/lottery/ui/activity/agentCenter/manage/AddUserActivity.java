/*
 * Lets an agent create a sub-user. onCreate inflates the layout, builds the rebate picker and form
 * watchers, and then asks a presenter for bonus groups. The presenter answers through
 * showBonusGroups, showRebateList, showRebate and setRebateIndex. The seek bar and the picker both
 * choose a bonus-group step index. A picker choice is copied into the seek bar, and the seek bar's
 * progress is what the create button sends. Lifecycle events are forwarded to the presenter, and a
 * successful add closes the screen with RESULT_OK.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.manage;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.agent.BonusGroupEntity;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddUserActivity extends BaseActivity implements BonusGroupContract.BonusGroupView {

    @BindView(R.id.line_rebate) LinearLayout lineRebate;
    @BindView(R.id.edit_manage_add_username) EditText usernameEdit;
    @BindView(R.id.edit_manage_add_password) EditText passwordEdit;
    @BindView(R.id.image_manage_add_password_switch) ImageView passwordSwitchImage;
    @BindView(R.id.rb_manage_add_type_member) RadioButton memberRadioButton;
    @BindView(R.id.rb_manage_add_type_agent) RadioButton agentRadioButton;
    @BindView(R.id.text_manage_add_rebate) TextView rebateText;

    @BindView(R.id.text_manage_add_min_bonus_group_name) TextView minBonusGroupNameText;
    @BindView(R.id.text_manage_add_min_bonus_group_percent) TextView minBonusGroupPercentText;
    @BindView(R.id.seekBar_agent_manage_add) SeekBar bonusSeekBar;
    @BindView(R.id.text_manage_add_max_bonus_group_name) TextView maxBonusGroupNameText;
    @BindView(R.id.text_manage_add_max_bonus_group_percent) TextView maxBonusGroupPercentText;

    @BindView(R.id.btn_manage_add_create) Button addBtn;

    private com.bigkoo.pickerview.OptionsPickerView picker;
    /**
     * This is the same list object that setupPicker hands to the picker; showRebateList appends
     * into it.
     */
    private List<String> pickerOptions;
    /**
     * Flipped by each tap on the eye icon; false selects the masked password form.
     */
    private boolean passwordVisible = false;

    private BonusGroupContract.BonusGroupPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user);
        // Must come after setContentView and before the presenter loads, because the picker it
        // builds is used by showBonusGroups and showRebateList.
        bindListeners();

        presenter = new AddSubUserPresenter(this, this);
        presenter.onCreate(savedInstanceState);
        // Loading starts straight away; its results arrive through the BonusGroupView callbacks
        // below.
        presenter.loadBonusGroups();
    }

    private void bindListeners() {
        setupPicker();

        // Both fields share one watcher, so an edit to either one re-checks the whole form.
        FormTextWatcher formTextWatcher = new FormTextWatcher();
        usernameEdit.addTextChangedListener(formTextWatcher);
        passwordEdit.addTextChangedListener(formTextWatcher);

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
        // On the way down the presenter is notified before the superclass, the reverse of onStart
        // and onResume.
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

    @Override
    public void onSubUserAdded() {
        // Called by the presenter after the add succeeds; RESULT_OK goes back to whatever started
        // this screen for a result.
        setResult(RESULT_OK);
        finish();
    }

    // Rebate percent of a bonus group: (group - 1800) / 2000
    @Override
    public void showBonusGroups(BonusGroupEntity minGroup, BonusGroupEntity maxGroup) {
        // The listener is attached before setProgress below. So when the initial position is
        // applied, the presenter's updateRebate receives it with fromUser false.
        setupBonusSeekBar();

        // This is the index of the top group, with one index step for every 2 of group value.
        // Example: min 1800 and max 1960 give (1960 - 1800) / 2 = 80, so there are options 0..80
        // and the picker starts on 80, the max group. An odd difference is truncated by integer
        // division.
        picker.setSelectOptions((maxGroup.getBonusGroupName() - minGroup.getBonusGroupName()) / 2);

        // setMax runs before setProgress; a SeekBar clamps progress to its current max.
        bonusSeekBar.setMax((maxGroup.getBonusGroupName() - minGroup.getBonusGroupName()) / 2);
        // Starting at the top index makes maxGroup the default, which matches the rebate line set
        // at the end of this method.
        bonusSeekBar.setProgress((maxGroup.getBonusGroupName() - minGroup.getBonusGroupName()) / 2);

        // Appending "" turns the int into a String. This selects setText(CharSequence) rather than
        // setText(int), which would treat the number as a resource id.
        minBonusGroupNameText.setText((minGroup.getBonusGroupName() + ""));
        // 2000.0F forces float division; with an int divisor, most groups would give 0. Example:
        // group 1960 gives 160 / 2000 × 100 = 8.0, which is passed to the betting_rebate format,
        // and "%" is appended.
        minBonusGroupPercentText.setText(String.format(getResources().getString(R.string.betting_rebate),
                ((minGroup.getBonusGroupName() - 1800) / 2000.0F * 100.0F)) + "%");

        maxBonusGroupNameText.setText((maxGroup.getBonusGroupName() + ""));
        maxBonusGroupPercentText.setText(String.format(getResources().getString(R.string.betting_rebate),
                ((maxGroup.getBonusGroupName() - 1800) / 2000.0F * 100.0F)) + "%");

        // Uses the max group, matching the seek bar's starting position. For group 1960 the line
        // shows 8.0, then "%", then "（1960）" in full-width brackets.
        rebateText.setText(String.format(getResources().getString(R.string.betting_rebate),
                ((maxGroup.getBonusGroupName() - 1800) / 2000.0F * 100.0F)) +
                "%（" + maxGroup.getBonusGroupName() + "）");
    }

    @Override
    public void showRebate(int bonusGroupName, double rebate) {
        // Here rebate arrives as a fraction and is scaled by 100. The result is formatted the same
        // way as the initial line in showBonusGroups.
        rebateText.setText(String.format(getResources().getString(R.string.betting_rebate), (rebate * 100d)) +
                "%（" + bonusGroupName + "）");
    }

    @Override
    public void setRebateIndex(int index) {
        // Only moves the picker's preselected row; the seek bar is not touched here.
        picker.setSelectOptions(index);
    }

    @Override
    public void showRebateList(List<String> rebates) {
        // Adds into the list object already registered with the picker, instead of calling
        // setPicker again.
        pickerOptions.addAll(rebates);
    }

    private void setupBonusSeekBar() {
        bonusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser distinguishes drags from programmatic setProgress calls. Both kinds are
                // passed to the presenter.
                presenter.updateRebate(progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @OnClick({R.id.back_agent_add_user, R.id.line_rebate, R.id.btn_manage_add_create, R.id.image_manage_add_password_switch})
    void onClick(View view) {
        int id = view.getId();
        // One handler serves all four bound click targets, and every case ends in break.
        switch (id) {
            case R.id.back_agent_add_user: {
                finish();
            }
            break;

            case R.id.image_manage_add_password_switch: {
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    passwordSwitchImage.setImageResource(R.mipmap.ic_agent_pwd_visible);

                    // HideReturnsTransformationMethod shows the text as typed, while
                    // PasswordTransformationMethod masks it.
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Swapping the transformation method resets the cursor, so it is moved back to
                    // the end of the text.
                    passwordEdit.setSelection(passwordEdit.getText().toString().length());
                } else {
                    passwordSwitchImage.setImageResource(R.mipmap.ic_agent_pwd_invisible);

                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordEdit.setSelection(passwordEdit.getText().toString().length());
                }
            }
            break;

            case R.id.line_rebate: {
                picker.show();
            }
            break;

            case R.id.btn_manage_add_create: {

                // Bonus groups are checked first; without them a toast is shown and the form is
                // not validated.
                if (presenter.hasBonusGroups()) {
                    // An invalid form does nothing on tap; the grey background set by
                    // updateAddButton is the only sign of this.
                    if (isFormValid()) {
                        // User type code: "00" member, "10" agent
                        String userType = "";
                        if (memberRadioButton.isChecked()) {
                            userType = "00";
                        } else if (agentRadioButton.isChecked()) {
                            userType = "10";
                        }
                        // The seek bar progress is sent as a step index, not as a group number.
                        // Picker choices reach the seek bar through setProgress in setupPicker.
                        presenter.addSubUser(
                                userType,
                                usernameEdit.getText().toString(),
                                bonusSeekBar.getProgress(),
                                passwordEdit.getText().toString()
                        );
                    }
                } else {
                    ToastUtils.showCenteredToastResId(R.string.agent_manage_add_user_empty, this);
                }
            }
            break;
        }
    }

    private void setupPicker() {
        pickerOptions = new ArrayList<>();
        // Rebate picker
        picker = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The presenter is told the new index first. The seek bar is then moved so that a
                // later create reads the same index.
                presenter.updateRebate(options1, false);

                bonusSeekBar.setProgress(options1);
            }
        }).setDividerColor(ContextCompat.getColor(this, R.color.white_ebebeb))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.orange_ff7a21))
                .setContentTextSize(17)
                .setCancelText(getResources().getString(R.string.cancel))
                .setCancelColor(ContextCompat.getColor(this, R.color.black_888888))
                .setSubmitColor(ContextCompat.getColor(this, R.color.red_e1ococ))
                .setSubmitText(getResources().getString(R.string.confirm))
                .build();
        // Registers the still-empty list; options arrive later through showRebateList.
        picker.setPicker(pickerOptions);
    }

    private boolean isFormValid() {
        // The username must be 6 to 14 characters inclusive, and the password at least 6. For
        // example, a 5- or 15-character username fails. Only length is checked.
        if (TextUtils.isEmpty(usernameEdit.getText())) return false;
        if (usernameEdit.getText().length() < 6 ||
                usernameEdit.getText().length() > 14) return false;

        if (TextUtils.isEmpty(passwordEdit.getText())) return false;
        return passwordEdit.getText().length() >= 6;
    }

    private void updateAddButton() {
        // Only the background changes; the button stays clickable, and a click runs isFormValid
        // again.
        if (isFormValid())
            addBtn.setBackgroundResource(R.drawable.shape_round_corner_primary_3dp);
        else
            addBtn.setBackgroundResource(R.drawable.shape_round_corner_gray_3dp);
    }

    private class FormTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only afterTextChanged does anything; it runs after every edit to either field.
            updateAddButton();
        }
    }
}
