/*
 * Shows the receiving bank account for an offline bank-transfer top-up and posts the user's
 * transfer record to the recharge API. onCreate fills the account fields and the prefilled amount
 * from the launching Intent, sets up the grid of recharge user types and loads its items from the
 * dictionary API in the background. The user picks a grid item, enters a depositor name and may
 * move the transfer time within the past year. Submit validates the inputs, parses the amount and
 * sends the request; on success it opens the success screen with the amount and closes this one.
 * Both API subscriptions go into one CompositeDisposable, which onDestroy clears.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.charge;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.ChargeBankTypeAdapter;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.entity.charge.OnOffChargeEntity;
import com.cp99.tz01.lottery.entity.homepage.DictEntity;
import com.cp99.tz01.lottery.entity.homepage.DictPEntity;
import com.cp99.tz01.lottery.entity.homepage.ReChargeEntity;
import com.cp99.tz01.lottery.entity.request.DictReq;
import com.cp99.tz01.lottery.entity.request.UserRechargeReq;
import com.cp99.tz01.lottery.ui.fragment.charge.BankChargeSuccessActivity;
import com.cp99.tz01.lottery.util.AppUtils;
import com.cp99.tz01.lottery.util.DateUtils;
import com.cp99.tz01.lottery.util.Logger;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;
import com.cp99.tz01.lottery.widget.NestingGridView;

import java.util.Calendar;
import java.util.Date;

public class ChargeBankActivity extends BaseActivity {

    @BindView(R.id.text_charge_bank_bankno)
    TextView bankNameText;
    @BindView(R.id.text_charge_bank_payee)
    TextView payeeText;
    @BindView(R.id.text_charge_bank_account_no)
    TextView bankNoText;
    @BindView(R.id.text_charge_bank_open_bank)
    TextView openBankText;
    @BindView(R.id.grid_charge_bank_type)
    NestingGridView gridItem;
    @BindView(R.id.text_charge_bank_date)
    TextView dateText;
    @BindView(R.id.edit_charge_bank_money)
    TextView moneyEdit;
    @BindView(R.id.edit_charge_bank_username)
    EditText bankUserNameEdit;

    /**
     * Set only when the Intent carries a "data" parcel; without it the field stays null and is
     * sent as null in the recharge request.
     */
    private String companyAccountId;
    /**
     * Taken from the parcel's getOnOrOff and sent as the request's recharge type; null when no
     * parcel was passed.
     */
    private String onOffType;
    /**
     * Collects the subscriptions of both API calls so onDestroy can dispose them together.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Holds the dictionary items and the selected position; submit reads the item at that
     * position, so the position must point into the loaded list.
     */
    private ChargeBankTypeAdapter adapter;
    /**
     * Transfer time shown in dateText and sent on submit; it starts at the moment the screen opens
     * and each picker selection replaces it.
     */
    private Date date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_bank);
        disposables = new io.reactivex.disposables.CompositeDisposable();
        Intent intent = getIntent();
        // The account details arrive as a parcelable under "data"; without it the four text views
        // keep their layout text and both ids stay null.
        OnOffChargeEntity data = intent.getParcelableExtra("data");
        if (data != null) {
            this.companyAccountId = data.getCompanyAccountId();
            bankNameText.setText(data.getBankName());
            payeeText.setText(data.getAccountName());
            bankNoText.setText(data.getBankNo());
            openBankText.setText(data.getOpenBankName());
            onOffType = data.getOnOrOff();
        }
        // Prefilled amount from the "value" extra; a missing extra gives null, which the TextView
        // shows as empty, so validateInput then rejects submit until the user types one.
        String charges = intent.getStringExtra("value");
        moneyEdit.setText(charges);

        date = new Date();
        adapter = new ChargeBankTypeAdapter(this);
        gridItem.setAdapter(adapter);
        // A tap only moves the highlighted cell; the selected item's value is read later, at
        // submit time.
        gridItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapter != null) {
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // The date label is filled before the dictionary request starts, so it shows even while
        // the grid is still empty.
        refreshDateText();
        loadDictItems("RECHARGE_USER_TYPE");
    }

    /**
     * Shows the time to the minute only, while submit sends the same Date with seconds; for
     * example a time of 14:05:37 shows as 14:05 but is sent with :37.
     */
    private void refreshDateText() {
        String dateStr = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm");
        dateText.setText(dateStr);
    }

    /**
     * One handler for all seven clickable ids, dispatched on the view id; the generated binding
     * routes every listed view here.
     */
    @OnClick({R.id.back_charge_bank, R.id.layout_charge_bank_date, R.id.btn_charge_bank_submit,
            R.id.text_charge_bank_copy_bankno, R.id.text_charge_bank_copy_payee,
            R.id.text_charge_bank_copy_account_no, R.id.text_charge_bank_copy_open_bank})
    public void onViewClicked(View view) {
        // Scratch holder for the text copied by the four copy cases.
        String str ="";
        switch (view.getId()) {
            case R.id.back_charge_bank:
                finish();
                break;
            case R.id.btn_charge_bank_submit:
                // The amount is only checked for being non-empty. Text such as "abc" or "." makes
                // parseDouble throw NumberFormatException, which is caught below.
                if (validateInput() && adapter != null && adapter.getItems() != null) {
                    // The grid check above means submit runs only after the dictionary response
                    // has set items on the adapter.
                    double totalFee;
                    try {
                        totalFee = Double.parseDouble(moneyEdit.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtils.showCenteredToastResId(R.string.charge_bank_money_hint, ChargeBankActivity.this);
                        break;
                    }
                    // The user type is the itemValue of the highlighted grid item, and the time is
                    // formatted with seconds here, unlike the on-screen label.
                    submitRecharge(totalFee, this.onOffType, bankUserNameEdit.getText().toString(), DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss"), ((DictEntity) adapter.getItems().get(adapter.getSelectedPosition())).getItemValue(), this.companyAccountId);
                }
                break;
            case R.id.layout_charge_bank_date:
                // The picker opens on the current value of date; a selection replaces the field
                // and redraws the label.
                showDatePicker(date, new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        ChargeBankActivity.this.date = date;
                        refreshDateText();
                    }
                });
                break;
            // Each copy case copies the text the view currently shows, not the parcel's fields, so
            // the clipboard matches what the user sees.
            case R.id.text_charge_bank_copy_bankno:
                str = bankNameText.getText().toString();
                AppUtils.copyToClipboard(this, str, true);
                break;
            case R.id.text_charge_bank_copy_payee:
                str = payeeText.getText().toString();
                AppUtils.copyToClipboard(this, str, true);
                break;
            case R.id.text_charge_bank_copy_account_no:
                str = bankNoText.getText().toString();
                AppUtils.copyToClipboard(this, str, true);
                break;
            case R.id.text_charge_bank_copy_open_bank:
                str = openBankText.getText().toString();
                AppUtils.copyToClipboard(this, str, true);
                break;
        }
    }

    /**
     * Checks the amount first and then the depositor name, toasting for the first empty one and
     * returning false. Only emptiness is checked, so text of spaces passes here.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(moneyEdit.getText())) {
            ToastUtils.showCenteredToastResId(R.string.charge_bank_money_hint, ChargeBankActivity.this);
            return false;
        }
        if (TextUtils.isEmpty(bankUserNameEdit.getText())) {
            ToastUtils.showCenteredToastResId(R.string.charge_bank_username_tip, ChargeBankActivity.this);
            return false;
        }
        return true;
    }

    /**
     * Builds a picker for year, month, day, hour and minute (the last false in setType hides
     * seconds), opened on curr and limited to the past year up to now.
     */
    private void showDatePicker(Date curr, com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener listener) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(curr);
        Date start = new Date();
        Calendar startDate = Calendar.getInstance();
        // Logs the current time, because startDate has not yet been moved back a year at this
        // point.
        Logger.logInfo(DateUtils.formatDate(startDate.getTime(), "yyyy-MM-dd HH:mm:ss"));
        // Both bounds are read from the clock when the picker opens, so the latest selectable
        // moment is the opening time; opened at 10:00, nothing after 10:00 that day can be chosen.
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
        // The picker opens on calendar, the date given to the builder above.
        timePicker.setDate(calendar);
        timePicker.show();
    }

    /**
     * Fills a UserRechargeReq from its arguments and posts it with user-id headers, running the
     * call on the io scheduler and the callbacks on the main thread.
     */
    private void submitRecharge(double totalFee, String rechargeType, String rechargeUsername, String rechargeTime, String rechargeUserType, String companyAccountId) {
        UserRechargeReq req = new UserRechargeReq();
        // The amount goes back to text through double concatenation, so an entry of 100 is sent as
        // "100.0" and 10000000 as "1.0E7".
        req.setTotalFee(totalFee + "");
        req.setRechargeType(rechargeType);
        req.setRechargeUsername(rechargeUsername);
        req.setRechargeTime(rechargeTime);
        req.setRechargeUserType(rechargeUserType);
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
                        // An empty message falls back to the generic network-error string;
                        // otherwise the server's text is shown as is.
                        if (TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, ChargeBankActivity.this);
                        } else {
                            ToastUtils.showCenteredToast(errorMsg, ChargeBankActivity.this);
                        }
                    }

                    @Override
                    public void onSuccess(ReChargeEntity reChargeEntity) {
                        Bundle bundle = new Bundle();
                        // Passes the amount as typed rather than the parsed totalFee, so the
                        // success screen gets "100" and not "100.0".
                        bundle.putString("value", moneyEdit.getText().toString());
                        ChargeBankActivity.this.openActivity(BankChargeSuccessActivity.class, bundle);
                        // Closing here means back navigation from the success screen skips this
                        // form.
                        finish();
                    }
                });
    }

    /**
     * Fetches the dictionary list named dictName with base headers and, on success, fills the grid
     * and selects its first item.
     */
    private void loadDictItems(String dictName) {
        DictReq req = new DictReq();
        req.setDictName(dictName);
        ApiClient.getInstance().getApi()
                .queryDictItemList(RequestHeaders
                        .buildBaseHeaders(this), req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<DictPEntity>(this) {
                    @Override
                    public void onSubscribed(io.reactivex.disposables.Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(DictPEntity dictPEntity) {
                        // A null response or a null list leaves the adapter untouched, so the grid
                        // stays as it was.
                        if (dictPEntity != null && dictPEntity.getItemList() != null && adapter != null) {
                            adapter.setItems(dictPEntity.getItemList());
                            // Selecting position 0 gives submit a default when the user never taps
                            // a cell.
                            adapter.setSelectedPosition(0);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (TextUtils.isEmpty(errorMsg)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, ChargeBankActivity.this);
                        } else {
                            ToastUtils.showCenteredToast(errorMsg, ChargeBankActivity.this);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposes both subscriptions before the superclass teardown, so a late response does not
        // reach a destroyed screen.
        disposables.clear();
        super.onDestroy();
    }
}
