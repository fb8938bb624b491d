/*
 * Creates or edits an invitation code. The intent supplies the "min" and "max" bonus groups, a
 * "type" flag that turns on modify mode, and the existing ExtensionEntity in "data". A seek bar
 * picks the bonus group in steps of 2 points above the minimum. An options picker mirrors the seek
 * bar: refreshRebate updates the rebate label and moves the picker, and a picker choice moves the
 * seek bar. On submit, the code, type "00"/"10", status "1"/"0" and bonus group as a string go to
 * the presenter. The presenter calls back through onSuccess, showRandomExpand, showQrCode and
 * showRebateOptions.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.extension;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.RichText;
import com.cp99.tz01.lottery.entity.agent.BonusGroupEntity;
import com.cp99.tz01.lottery.entity.agent.ExtensionEntity;
import com.cp99.tz01.lottery.entity.agent.RadomExpandEntity;
import com.cp99.tz01.lottery.util.AppUtils;
import com.cp99.tz01.lottery.util.RichTextBuilder;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.cp99.tz01.lottery.widget.ConfirmDialog;
import com.suke.widget.SwitchButton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AddExtensionActivity extends BaseActivity implements AddExtensionContract.AddExtensionView {

    @BindView(R.id.edit_extension_add_invitation_code) EditText invitationCodeEdit;
    @BindView(R.id.text_extension_add_invitation_code_disable) TextView invitationCodeText;
    @BindView(R.id.text_add_extension_title) TextView titleText;
    @BindView(R.id.rb_extension_add_type_member) RadioButton memberRadioButton;
    @BindView(R.id.rb_extension_add_type_agent) RadioButton agentRadioButton;
    @BindView(R.id.text_extension_add_status) TextView statusText;
    @BindView(R.id.btn_extension_add_status_switch) SwitchButton switchButton;
    @BindView(R.id.text_extension_add_explain) TextView explainText;
    @BindView(R.id.btn_extension_add_create) Button addBtn;
    @BindView(R.id.text_extension_add_min_bonus_group_name) TextView minBonusGroupNameText;
    @BindView(R.id.text_extension_add_min_bonus_group_percent) TextView minBonusGroupPercentText;
    @BindView(R.id.seekBar_agent_extension_add) SeekBar bonusSeekBar;
    @BindView(R.id.text_extension_add_max_bonus_group_name) TextView maxBonusGroupNameText;
    @BindView(R.id.text_extension_add_max_bonus_group_percent) TextView maxBonusGroupPercentText;
    @BindView(R.id.text_extension_add_rebate) TextView rebateText;
    @BindView(R.id.line_rebate) LinearLayout lineRebate;
    @BindView(R.id.text_extension_add_invitation_code) TextView generateCodeText;

    private AddExtensionContract.AddExtensionPresenter presenter;
    /**
     * Both groups must be present in the intent; initViews, buildExplainText and the submit path
     * read them without a null check.
     */
    private BonusGroupEntity minBonusGroup;
    private BonusGroupEntity maxBonusGroup;
    private com.bigkoo.pickerview.OptionsPickerView pickerView;

    /**
     * Created in initPicker and given to the picker; showRebateOptions appends to it.
     */
    private List<String> codes;
    /**
     * Bonus-group span in points, max minus min. When it is 0, refreshRebate does nothing.
     */
    private int bonusRange;
    private double rebateRange;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_extension);
        minBonusGroup = getIntent().getParcelableExtra("min");
        maxBonusGroup = getIntent().getParcelableExtra("max");
        boolean isModify = getIntent().getBooleanExtra("type",false);
        ExtensionEntity extension = getIntent().getParcelableExtra("data");
        // initViews runs before the presenter is created, so codes and pickerView already exist
        // when buildRebateOptions may send options back.
        initViews();
        presenter = new AddExtensionPresenterImpl(this,this);
        presenter.onCreate(savedInstanceState);
        presenter.buildRebateOptions(minBonusGroup,maxBonusGroup);
        presenter.setModifying(isModify);
        presenter.setExtension(extension);
        // In modify mode the code is shown as read-only text and the random-code button is hidden.
        // The edit field is still filled, because submit and the validity check read from it.
        if(isModify){
            titleText.setText(R.string.agent_extension_modify_invitation_code);
            addBtn.setText(R.string.sure_modify);
            ViewUtils.setVisible(generateCodeText, false);
            ViewUtils.setVisible(invitationCodeEdit, false);
            ViewUtils.setVisible(invitationCodeText, true);
            if(extension != null){
                invitationCodeEdit.setText(extension.getExpandCode());
                invitationCodeText.setText(extension.getExpandCode());
                // Only "00" checks the member option; any other type, null included, checks agent.
                if("00".equals(extension.getType())){
                    memberRadioButton.setChecked(true);
                    agentRadioButton.setChecked(false);
                }else{
                    memberRadioButton.setChecked(false);
                    agentRadioButton.setChecked(true);
                }
                // Only "1" counts as enabled; any other status shows the disabled text and grey
                // colour.
                if("1".equals(extension.getStatus())){
                    switchButton.setChecked(true);
                    statusText.setText(R.string.agent_extension_invitation_code_enable);
                    statusText.setTextColor(ContextCompat.getColor(AddExtensionActivity.this, R.color.orange_FF7614));
                }else{
                    switchButton.setChecked(false);
                    statusText.setText(R.string.agent_extension_invitation_code_disable);
                    statusText.setTextColor(ContextCompat.getColor(AddExtensionActivity.this, R.color.black_989899));
                }
                // Progress is the point distance divided by 2; for example 1930 with a minimum of
                // 1900 gives 15. Changing the progress can trigger the seek bar listener, and the
                // rebate label is set explicitly right after.
                bonusSeekBar.setProgress((extension.getBonusGroupName()-minBonusGroup.getBonusGroupName()) / 2);
                setPickerPosition((extension.getBonusGroupName()-minBonusGroup.getBonusGroupName())/2);
                // Rebate percent is (group − 1800) / 2000 × 100. For example 1930 gives 6.5,
                // followed by the group in brackets.
                rebateText.setText(String.format(getResources().getString(R.string.betting_rebate), (float)(extension.getBonusGroupName() - 1800)/2000 * 100)+"%（"+extension.getBonusGroupName()+"）");
            }
        }else{
            ViewUtils.setVisible(generateCodeText, true);
            ViewUtils.setVisible(invitationCodeEdit, true);
            ViewUtils.setVisible(invitationCodeText, false);
        }
        explainText.setText(buildExplainText());
    }

    private SpannableStringBuilder buildExplainText(){
        String[] explains = new String[3];
        // The first line of the explanation takes the user code stored in preferences.
        String format1 = String.format(getString(R.string.agent_extension_add_explain_format), PrefKeys.userCode.get(this));
        // Uses the maximum group; for example 1956 gives (156 / 2000) × 100 = 7.8.
        String format2 = String.format(getString(R.string.agent_extension_add_explain_format2), (float)(maxBonusGroup.getBonusGroupName()-1800)/2000 * 100);
        format2 = format2 + getString(R.string.agent_extension_add_explain_format3);
        String format3 = String.format(getString(R.string.agent_extension_add_explain_format4), maxBonusGroup.getBonusGroupName());
        explains[0] = format1;
        explains[1] = format2;
        explains[2] = format3;
        // Each colour lines up by index with explains, so the first line is black and the other
        // two are red.
        int[] colors = {R.color.black, R.color.red_dd1006, R.color.red_dd1006};

        List<RichText> richTextList = new ArrayList<>();
        for(int i = 0; i < explains.length; i++){
            RichText richText = new RichText();
            richText.setStr(explains[i]);
            richText.setTextColorId(colors[i]);
            richTextList.add(richText);
        }

        return RichTextBuilder.buildRichText(richTextList, this);

    }

    private void initViews(){
        InvitationCodeWatcher checker = new InvitationCodeWatcher();
        invitationCodeEdit.addTextChangedListener(checker);
        // Keeps the status label in step with the switch, using the same text and colour pairs as
        // the modify branch in onCreate.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if(isChecked){
                    statusText.setText(R.string.agent_extension_invitation_code_enable);
                    statusText.setTextColor(ContextCompat.getColor(AddExtensionActivity.this, R.color.orange_FF7614));
                }else{
                    statusText.setText(R.string.agent_extension_invitation_code_disable);
                    statusText.setTextColor(ContextCompat.getColor(AddExtensionActivity.this, R.color.black_989899));
                }
            }
        });

        // When min equals max, bonusRange is 0 and moving the bar leaves the label unchanged.
        bonusRange = maxBonusGroup.getBonusGroupName() - minBonusGroup.getBonusGroupName();
        rebateRange = maxBonusGroup.getRebate() - minBonusGroup.getRebate();
        // The picker must exist before the listener is bound and progress is set, because
        // refreshRebate moves the picker.
        initPicker();
        bindSeekBarListener();
        // With max 1956 and min 1900 the bar has 28 steps, each worth 2 points. The max is set
        // first, so the progress is not clamped to the bar's default max of 100.
        bonusSeekBar.setMax((maxBonusGroup.getBonusGroupName() - minBonusGroup.getBonusGroupName()) / 2);
        // The bar starts at its right end, the maximum group. The listener is already bound, so
        // this can call refreshRebate.
        bonusSeekBar.setProgress((maxBonusGroup.getBonusGroupName() - minBonusGroup.getBonusGroupName()) / 2);
        // Concatenating with "" turns the int into a String; setText with a bare int would be read
        // as a resource id.
        minBonusGroupNameText.setText(""+minBonusGroup.getBonusGroupName());
        minBonusGroupPercentText.setText(String.format(getResources().getString(R.string.betting_rebate), (float)(minBonusGroup.getBonusGroupName() - 1800)/2000 * 100)+"%");
        maxBonusGroupNameText.setText(""+maxBonusGroup.getBonusGroupName());
        maxBonusGroupPercentText.setText(String.format(getResources().getString(R.string.betting_rebate), (float)(maxBonusGroup.getBonusGroupName() - 1800)/2000 * 100)+"%");
        rebateText.setText(String.format(getResources().getString(R.string.betting_rebate), (float)(maxBonusGroup.getBonusGroupName() - 1800)/2000 * 100)+"%（"+maxBonusGroup.getBonusGroupName()+"）");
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

    @Override
    public void onSuccess() {
        // Returns RESULT_OK to the caller and closes the screen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showRebateOptions(List<String> options) {
        // Appends without clearing, so a second call would add the same options again.
        codes.addAll(options);
    }

    private void bindSeekBarListener(){
        bonusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                refreshRebate(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void refreshRebate(int progress){
        // Converts steps to points; for example progress 15 with a minimum of 1900 gives 1930,
        // (1930 − 1800) / 2000 = 0.065, shown as 6.5.
        int bonusGroup = progress * 2;
        if(bonusRange> 0){
            double bonusGroupRange = bonusRange;
            double rebateRange = ((float) minBonusGroup.getBonusGroupName() + bonusGroup - 1800.0F) / 2000.0F;
            // BigDecimal built from the double is rounded HALF_UP to three decimals, which is one
            // decimal place of the shown percentage.
            BigDecimal bd = new BigDecimal(rebateRange);
            BigDecimal bd1 = bd.setScale(3, BigDecimal.ROUND_HALF_UP);
            double ratio = bd1.doubleValue();
            rebateText.setText(String.format(getResources().getString(R.string.betting_rebate), 100 * ratio)+"%（"+(minBonusGroup.getBonusGroupName()+bonusGroup)+"）");
            // The picker index equals the seek bar progress, so both controls point at the same
            // group.
            setPickerPosition(progress);
        }
    }

    @Override
    public void showRandomExpand(RadomExpandEntity result) {
        // The cursor moves to the end of a non-empty code; the empty case is skipped.
        invitationCodeEdit.setText(result.getExpand());
        if(!TextUtils.isEmpty(result.getExpand())){
            invitationCodeEdit.setSelection(result.getExpand().length());
        }
    }

    @Override
    public void showQrCode(String code) {
        // The dialog cannot be cancelled, so the copy button is the only way out: it copies the
        // code, dismisses, sets RESULT_OK and finishes.
        ConfirmDialog dialog = new ConfirmDialog(this);
        View contentView = View.inflate(AddExtensionActivity.this, R.layout.layout_dialog_add_extension, null);
        TextView codeUrl = contentView.findViewById(R.id.layout_dialog_add_extension_code_url);
        codeUrl.setText(code);
        contentView.findViewById(R.id.text_dialog_add_extension_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.copyToClipboard(AddExtensionActivity.this, code, true);
                dialog.dismiss();
                setResult(RESULT_OK);
                finish();
            }
        });
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.show();
    }

    @OnClick({ R.id.back_add_extension, R.id.btn_extension_add_create, R.id.line_rebate, R.id.text_extension_add_invitation_code})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_add_extension:
                finish();
                break;
            case R.id.btn_extension_add_create:
                // Submit does nothing while the code is shorter than 5 characters. If neither
                // radio button is checked, type stays "".
                if (isInvitationCodeValid()) {
                    String status = switchButton.isChecked()?"1":"0";
                    String type = "";
                    if(memberRadioButton.isChecked()){
                        type = "00";
                    }else if(agentRadioButton.isChecked()){
                        type = "10";
                    }
                    // The group sent is min plus twice the progress; for example 1900 + 15 × 2 =
                    // "1930".
                    presenter.submit(invitationCodeEdit.getText().toString(), type, status, String.valueOf(minBonusGroup.getBonusGroupName() + bonusSeekBar.getProgress() * 2));
                }
                break;
            case R.id.line_rebate:
                AppUtils.toggleKeyboard(this, invitationCodeEdit);
                pickerView.show();
                break;
            case R.id.text_extension_add_invitation_code:
                presenter.requestRandomCode();
                break;
        }
    }

    private void setPickerPosition(int position){
        pickerView.setSelectOptions(position);
    }

    private void initPicker(){
        codes = new ArrayList<>();
        //条件选择器
        pickerView = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The picker index is used as seek bar progress. refreshRebate runs here directly,
                // and may run again through the seek bar listener when the progress changes.
                refreshRebate(options1);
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

        // The list is still empty here; rebate options are appended to it later by
        // showRebateOptions.
        pickerView.setPicker(codes);
    }


    /**
     * Re-evaluates the create button's look after every edit of the code.
     */
    private class InvitationCodeWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateAddButton();
        }
    }


    /**
     * Valid only when the field is non-empty and at least 5 characters long.
     */
    private boolean isInvitationCodeValid(){
        if(!TextUtils.isEmpty(invitationCodeEdit.getText())){
            if(invitationCodeEdit.getText().length() >= 5)
                return true;
            else
                return false;
        }
        return false;
    }

    /**
     * Only the background changes; clicks still reach onClick, which checks validity again.
     */
    private void updateAddButton(){
        if(isInvitationCodeValid()){
            addBtn.setBackgroundResource(R.drawable.shape_round_corner_primary_3dp);

        }else{
            addBtn.setBackgroundResource(R.drawable.shape_round_corner_gray_3dp);

        }
    }


}
