/*
 * Filter screen for recharge records: it fills a checkable grid with the "RECHARGE_TYPE"
 * dictionary and lets the user pick a begin and end day. A DictPresenterImpl created in initView
 * loads the entries and returns them through showDicts. Confirm turns the checked item values and
 * both dates into a RechargeRecordReq for the listener, and buildRequest gives the host the same
 * kind of request on demand, with blank dates until a confirm has happened. Cancel only notifies
 * the listener.
 */
package com.cp99.tz01.lottery.ui.fragment.screen;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.ScreenGridAdapter;
import com.cp99.tz01.lottery.base.BaseFragment;
import com.cp99.tz01.lottery.entity.homepage.DictEntity;
import com.cp99.tz01.lottery.entity.request.RechargeRecordReq;
import com.cp99.tz01.lottery.util.DateUtils;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 充值记录筛选界面
 */

public class RechargeRecordFragment extends BaseFragment implements DictContract.DictView {

    @BindView(R.id.text_screen_date_begin)
    TextView beginDateText;
    @BindView(R.id.text_screen_date_end)
    TextView endDateText;
    @BindView(R.id.grid_screen)
    GridView mGridView;

    private ScreenGridAdapter adapter;
    private DictContract.DictPresenter presenter;
    /**
     * Set by the host; while null, cancel and confirm clicks do nothing.
     */
    private RechargeQueryListener listener;

    private Date beginDate;
    private Date endDate;
    /**
     * Becomes true on the first confirm that reaches a listener and is reset only by initView;
     * buildRequest uses it to choose between blank and real dates.
     */
    private boolean confirmed;


    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_screen, container, false);
    }

    @Override
    public void initView(View view) {
        presenter = new DictPresenterImpl(getContext(), this);
        beginDate = new Date();
        // Both fields point to one Date for today; the picker callbacks assign new references and
        // nothing here mutates that Date, so the two stay independent.
        endDate = beginDate;
        // 日期
        beginDateText.setText(DateUtils.formatDate(beginDate, "yyyy-MM-dd"));
        endDateText.setText(DateUtils.formatDate(endDate, "yyyy-MM-dd"));
        confirmed = false;
        // 充值方式
        adapter = new ScreenGridAdapter(getContext());
        mGridView.setAdapter(adapter);
        // The reply comes back asynchronously through showDicts, so the grid is filled only after
        // initView returns.
        presenter.loadDict("RECHARGE_TYPE");
    }

    public void setListener(RechargeQueryListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.cardview_screen_date_begin, R.id.cardview_screen_date_end,
            R.id.text_screen_cancel, R.id.text_screen_confirm})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.cardview_screen_date_begin:
                // Opens the picker on the current begin date; its listener updates both the field
                // and its label.
                showDatePicker(beginDate, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        beginDate = date;
                        beginDateText.setText(DateUtils.formatDate(beginDate, "yyyy-MM-dd"));
                    }
                });
                break;
            case R.id.cardview_screen_date_end:
                showDatePicker(endDate, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        endDate = date;
                        endDateText.setText(DateUtils.formatDate(endDate, "yyyy-MM-dd"));
                    }
                });
                break;
            case R.id.text_screen_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.text_screen_confirm:
                if (listener != null) {
                    // Flagged before building, so later buildRequest calls also carry the chosen
                    // dates.
                    confirmed = true;
                    RechargeRecordReq request = new RechargeRecordReq();
                    request.setRechargeTypeArray(getCheckedTypes());
                    // Dates are sent as yyyy-MM-dd day strings; the time of day picked up from new
                    // Date() is dropped.
                    request.setStartTime(DateUtils.formatDate(beginDate, "yyyy-MM-dd"));
                    request.setEndTime(DateUtils.formatDate(endDate, "yyyy-MM-dd"));
                    listener.onConfirm(request);
                }
                break;
        }
    }

    // 日期选择器
    private void showDatePicker(Date currentDate, TimePickerView.OnTimeSelectListener listener) {
        final Calendar currentDateCal = Calendar.getInstance();
        currentDateCal.setTime(currentDate);
        // The six type flags map to year, month, day, hour, minute, second; only the first three
        // are on, so the user picks a whole day, and isCyclic lets each wheel wrap around.
        TimePickerView pvTime = new TimePickerView.Builder(getContext(), listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getContext().getString(R.string.cancel)).setSubmitText(getContext().getString(R.string.confirm)).setTitleText("")
                .setOutSideCancelable(true).isCyclic(true).setTitleColor(R.color.black)
                .setSubmitColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setCancelColor(ContextCompat.getColor(getContext(), R.color.black_333333))
                .setTitleBgColor(ContextCompat.getColor(getContext(), R.color.white))
                .setBgColor(ContextCompat.getColor(getContext(), R.color.white))
                .setDate(currentDateCal)
                .setLabel(getString(R.string.unit_year), getString(R.string.unit_month), getString(R.string.unit_day),
                        getString(R.string.unit_hour), getString(R.string.unit_minute), getString(R.string.unit_second))
                .isCenterLabel(true).isDialog(false).build();
        // The picker opens on the passed date given to the builder above.
        pvTime.setDate(currentDateCal);
        pvTime.show();
    }

    public RechargeRecordReq buildRequest() {
        RechargeRecordReq request = new RechargeRecordReq();
        // For example, with nothing confirmed yet and two checked types, the request carries both
        // type values and empty start and end strings; after a confirm it carries the chosen days.
        if (confirmed == true) {   // 已确认筛选，带上所选日期
            request.setRechargeTypeArray(getCheckedTypes());
            request.setStartTime(DateUtils.formatDate(beginDate, "yyyy-MM-dd"));
            request.setEndTime(DateUtils.formatDate(endDate, "yyyy-MM-dd"));
        } else {  // 初始查询
            request.setRechargeTypeArray(getCheckedTypes());
            request.setStartTime("");
            request.setEndTime("");
        }
        return request;
    }

    // 获取选中充值类型
    private List<String> getCheckedTypes() {
        List<String> typeCodes = new ArrayList<>();
        // Expects initView to have run, since adapter is created there.
        List<DictEntity> types = adapter.getItems();
        if (types != null) {
            // Keeps grid order; e.g. items valued "1", "2", "3" with the first and third checked
            // yield ["1", "3"]; no items or none checked yields an empty list.
            for (DictEntity type : types) {
                if (type.isChecked()) {
                    typeCodes.add(type.getItemValue());
                }
            }
        }
        return typeCodes;
    }

    @Override
    public void showDicts(List<DictEntity> dicts) {
        // The presenter sends an empty list both for a missing reply and after a failure, so this
        // toast can follow the failure toast.
        if (dicts.size() == 0) {
            ToastUtils.showCenteredToastResId(R.string.no_data_respond, getContext());
        }
        // The adapter may be null if a reply arrives before initView has run.
        if (adapter != null) {
            adapter.setItems(dicts);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives the user's cancel or the confirmed request.
     */
    public interface RechargeQueryListener {
        void onCancel();
        void onConfirm(RechargeRecordReq request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending dictionary request and releases this fragment from the presenter;
        // presenter is only set in initView.
        presenter.onDestroy();
    }
}
