/*
 * Collects a transfer record for an offline payment channel and posts it to the recharge API with
 * recharge type "01". onCreate reads the title, record id and display extras from the Intent and
 * starts the transfer time at now. The user enters an amount and a name and may pick a time within
 * the past year and an entry from the type picker. On success the "type" extra chooses the next
 * screen: "00" goes to the success screen with the amount, and any other value opens
 * ChargeOfflineActivity again with the stored extras plus the amount. Subscriptions sit in a
 * CompositeDisposable that onDestroy clears.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.charge;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.homepage.ReChargeEntity;
import com.cp99.tz01.lottery.entity.request.UserRechargeReq;
import com.cp99.tz01.lottery.ui.fragment.charge.BankChargeSuccessActivity;
import com.cp99.tz01.lottery.util.DateUtils;
import com.cp99.tz01.lottery.util.Logger;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChargeOffPayedActivity extends BaseActivity {

    @BindView(R.id.text_bank_transfer_title)
    TextView titleText;
    @BindView(R.id.text_bank_transfer_type)
    TextView textChargeBankType;
    @BindView(R.id.text_bank_transfer_date)
    TextView dateText;
    @BindView(R.id.edit_bank_transfer_money)
    EditText moneyEdit;
    @BindView(R.id.edit_bank_transfer_username)
    EditText userNameEdit;


    private List<String> typeList;

    /**
     * Transfer time, shown to the minute and sent to the second; each picker selection replaces
     * it.
     */
    private Date payDate;

    /**
     * The "id" extra; sent as the company account id and passed on to ChargeOfflineActivity.
     */
    private String recordId;
    /**
     * The "type" extra; it only decides where onSuccess navigates.
     */
    private String payType;
    /**
     * These extras are kept only to rebuild ChargeOfflineActivity's extras on success, where they
     * go under the keys "pic", "title", "type", "value" and "subtitle".
     */
    private String picUrl;
    private String topTypeName;
    private String accountType;
    private String stepDescription;
    private String bankName;

    private io.reactivex.disposables.CompositeDisposable disposables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_transfer);
        disposables = new io.reactivex.disposables.CompositeDisposable();

        typeList = new ArrayList<>();

        // A missing extra leaves the matching string null; for the title that shows as empty text.
        titleText.setText(getIntent().getStringExtra("title"));
        recordId = getIntent().getStringExtra("id");
        payType = getIntent().getStringExtra("type");
        picUrl = getIntent().getStringExtra("pic");
        topTypeName = getIntent().getStringExtra("payTopTypeName");
        accountType = getIntent().getStringExtra("accountType");
        stepDescription = getIntent().getStringExtra("stepDescribe");
        bankName = getIntent().getStringExtra("bankName");

        // Starts at the moment the screen opens, so submitting without opening the picker sends
        // the current time.
        payDate = new Date();
        refreshDateText();
    }

    private void refreshDateText() {
        String dateStr = DateUtils.formatDate(payDate, "yyyy-MM-dd HH:mm");
        dateText.setText(dateStr);
    }

    @OnClick({R.id.back_bank_transfer, R.id.layout_bank_transfer_date,
            R.id.layout_bank_transfer_type, R.id.btn_bank_transfer_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_bank_transfer:
                finish();
                break;
            case R.id.btn_bank_transfer_submit:
                if (validateInput()) {
                    // The recharge type is fixed at "01" for this screen. A non-numeric amount such as "."
                    // makes parseDouble throw NumberFormatException, which is caught below.
                    double money;
                    try {
                        money = Double.parseDouble(moneyEdit.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtils.showCenteredToastResId(R.string.charge_bank_money_hint, ChargeOffPayedActivity.this);
                        break;
                    }
                    // recordId fills the company-account slot, and this path never sets a recharge
                    // user type on the request.
                    submitRecharge(money, "01", recordId);
                }
                break;
            case R.id.layout_bank_transfer_date:
                // The picker opens on payDate; a selection replaces it and redraws the label.
                showDatePicker(payDate, new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        ChargeOffPayedActivity.this.payDate = date;
                        refreshDateText();
                    }
                });
                break;
            case R.id.layout_bank_transfer_type:
                // The chosen entry only updates textChargeBankType's label.
                showTypePicker();
                break;
        }
    }

    /**
     * Checks the amount and then the name, toasting for the first empty one. Only emptiness is
     * checked, so text made only of spaces passes.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(moneyEdit.getText())) {
            ToastUtils.showCenteredToastResId(R.string.charge_bank_money_hint, ChargeOffPayedActivity.this);
            return false;
        }
        if (TextUtils.isEmpty(userNameEdit.getText())) {
            ToastUtils.showCenteredToastResId(R.string.charge_bank_username_tip, ChargeOffPayedActivity.this);
            return false;
        }
        return true;
    }

    /**
     * Same picker as on the bank screen: year through minute, seconds hidden by the last false,
     * opened on curr and limited to the span from one year ago up to the opening moment.
     */
    private void showDatePicker(Date curr, com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener listener) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(curr);
        Date start = new Date();
        Calendar startDate = Calendar.getInstance();

        // Logs the current time, because startDate is moved back a year only afterwards.
        Logger.logInfo(DateUtils.formatDate(startDate.getTime(), "yyyy-MM-dd HH:mm:ss"));
        Calendar endDate = Calendar.getInstance();

        // selectable range: from one year ago until now
        startDate.add(Calendar.YEAR, -1);

        com.bigkoo.pickerview.TimePickerView timePicker
                = new com.bigkoo.pickerview.TimePickerView.Builder(this, listener)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(R.color.black)
                .setSubmitColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setCancelColor(ContextCompat.getColor(this, R.color.black_333333))
                .setTitleBgColor(ContextCompat.getColor(this, R.color.white))
                .setBgColor(ContextCompat.getColor(this, R.color.white))
                .setDate(calendar)
                .setRangDate(startDate, endDate)
                .setLabel(getString(R.string.unit_year), getString(R.string.unit_month), getString(R.string.unit_day), getString(R.string.unit_hour), getString(R.string.unit_minute), getString(R.string.unit_second))
                .isCenterLabel(true)
                .isDialog(false)
                .build();
        // The picker opens on curr, the date given to the builder above.
        timePicker.setDate(calendar);
        timePicker.show();
    }

    /**
     * Builds a single-list options picker over typeList each time it is opened.
     */
    private void showTypePicker() {
        com.bigkoo.pickerview.OptionsPickerView typePicker = new com.bigkoo.pickerview.OptionsPickerView.Builder(this, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes typeList; an empty list still answers with 0.
                if (options1 < typeList.size()) {
                    textChargeBankType.setText(typeList.get(options1));
                }
            }
        })
                .setTitleText(getResources().getString(R.string.charge_bank_title))
                .setDividerColor(ContextCompat.getColor(this, R.color.white_ebebeb))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.black_333333))
                .setContentTextSize(Gravity.CENTER)
                .setCancelText(getResources().getString(R.string.cancel))
                .setSubmitText(getResources().getString(R.string.confirm))
                .build();
        // Only one list is given, so options1 is the only index the listener reads.
        typePicker.setPicker(typeList);
        typePicker.show();
    }

    /**
     * Unlike the bank screen, this reads the name and time straight from the fields. The amount
     * goes back to text through double concatenation, so 50 is sent as "50.0".
     */
    private void submitRecharge(double totalFee, String rechargeType, String companyAccountId) {
        UserRechargeReq req = new UserRechargeReq();
        req.setTotalFee(totalFee + "");
        req.setRechargeType(rechargeType);
        req.setRechargeUsername(userNameEdit.getText().toString());
        req.setRechargeTime(DateUtils.formatDate(payDate, "yyyy-MM-dd HH:mm:ss"));
        req.setCompanyAccountId(companyAccountId);
        ApiClient.getInstance().getApi()
                .recharge(RequestHeaders
                        .buildHeadersWithUserId(this), req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ReChargeEntity>(false, this) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, ChargeOffPayedActivity.this);
                        } else {
                            ToastUtils.showCenteredToast(errorMsg, ChargeOffPayedActivity.this);
                        }
                    }

                    @Override
                    public void onSuccess(ReChargeEntity reChargeEntity) {
                        // The constant comes first, so a missing "type" extra (null) safely takes
                        // the else branch.
                        if ("00".equals(payType)) {
                            Bundle bundle = new Bundle();
                            // Passes the amount as typed, such as "50", not the "50.0" that was
                            // sent.
                            bundle.putString("value", moneyEdit.getText().toString());
                            ChargeOffPayedActivity.this.openActivity(BankChargeSuccessActivity.class, bundle);
                            finish();
                        } else {
                            // Reopens the offline-payment screen with the original extras under
                            // its keys, plus the typed amount as "money".
                            Bundle bundle = new Bundle();
                            bundle.putString("id", recordId);
                            bundle.putString("pic", picUrl);
                            bundle.putString("title", topTypeName);
                            bundle.putString("type", accountType);
                            bundle.putString("value", stepDescription);
                            bundle.putString("subtitle", bankName);
                            bundle.putString("money", moneyEdit.getText().toString());
                            ChargeOffPayedActivity.this.openActivity(ChargeOfflineActivity.class, bundle);
                            // Finishing here keeps this form off the back stack in both branches.
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposes the pending recharge subscription before the superclass teardown.
        disposables.clear();
        super.onDestroy();
    }
}
