/*
 * Shows a filter panel for cash records: the user picks a begin and end date and ticks statuses in
 * a grid filled from the dictionary entries loaded for "TAKE_FEE". Pressing confirm builds a
 * CashRecordReq from the ticked item values and both dates and passes it to the listener; cancel
 * just notifies it. buildRequest lets the host build the same request at any time, but it only
 * adds the dates once confirm has gone through with a listener set. Without setListener, cancel
 * and confirm do nothing.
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
import com.cp99.tz01.lottery.entity.request.CashRecordReq;
import com.cp99.tz01.lottery.util.DateUtils;
import com.cp99.tz01.lottery.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CashRecordFragment extends BaseFragment implements DictContract.DictView{

    private DictContract.DictPresenter presenter;
    @BindView(R.id.text_screen_date_begin)
    TextView beginDateText;
    @BindView(R.id.text_screen_date_end)
    TextView endDateText;
    @BindView(R.id.grid_screen)
    GridView mGridView;
    /**
     * Both dates start as today; each is replaced only when the user picks a date in the picker.
     */
    private Date beginDate;
    private Date endDate;
    private OnScreenListener listener;
    private ScreenGridAdapter adapter;
    /**
     * Becomes true on the first confirm that reaches a listener and is never reset, so later
     * buildRequest calls keep sending dates.
     */
    private boolean dateFilterSet;

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_screen, container, false);
    }

    @Override
    public void initView(View rootView) {
        // The dictionary presenter is created here and released in onDestroy.
        presenter = new DictPresenterImpl(getContext(), this);
        beginDate = new Date();
        // Sharing one Date object is harmless here, because picking a date assigns a new object
        // rather than changing the old one.
        endDate = beginDate;
        beginDateText.setText(DateUtils.formatDate(beginDate, "yyyy-MM-dd"));
        endDateText.setText(DateUtils.formatDate(endDate, "yyyy-MM-dd"));
        dateFilterSet = false;

        adapter = new ScreenGridAdapter(getContext());
        mGridView.setAdapter(adapter);
        // Loads the status options; they arrive through showDicts and fill the grid.
        presenter.loadDict("TAKE_FEE");
    }

    public void setListener(OnScreenListener listener){
        this.listener = listener;
    }

    /**
     * Receives clicks from the two date cards and the cancel and confirm buttons, telling them
     * apart by view id.
     */
    @OnClick({R.id.cardview_screen_date_begin, R.id.cardview_screen_date_end, R.id.text_screen_cancel, R.id.text_screen_confirm})
    void onClick(View v){
        switch (v.getId()){
            case R.id.cardview_screen_date_begin:
                // The picker opens on the current begin date, and a pick updates both the field
                // and its text as "yyyy-MM-dd".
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
                if(listener != null){
                    listener.onCancel();
                }

                break;
            case R.id.text_screen_confirm:
                if(listener != null){
                    // Set before the request is built, so a later buildRequest also sends these
                    // dates.
                    dateFilterSet = true;//设置日期范围
                    CashRecordReq req = new CashRecordReq();
                    // Statuses come from the grid's ticked items at the moment of confirm; an
                    // empty list means nothing is ticked.
                    req.setStatusArray(getCheckedStatuses());
                    req.setStartTime(DateUtils.formatDate(beginDate, "yyyy-MM-dd"));
                    req.setEndTime(DateUtils.formatDate(endDate, "yyyy-MM-dd"));
                    listener.onConfirm(req);
                }
                break;
        }
    }

    /**
     * Turns the given date into a Calendar so the picker can open on it.
     */
    private void showDatePicker(Date data, TimePickerView.OnTimeSelectListener listener) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(data);

        // The boolean array selects year, month and day only; hour, minute and second are hidden
        // even though labels are passed for all six.
        TimePickerView pvTime = new TimePickerView.Builder(getContext(), listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getContext().getString(R.string.cancel))
                .setSubmitText(getContext().getString(R.string.confirm))
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTitleColor(R.color.black)
                .setSubmitColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setCancelColor(ContextCompat.getColor(getContext(), R.color.black_333333))
                .setTitleBgColor(ContextCompat.getColor(getContext(), R.color.white))
                .setBgColor(ContextCompat.getColor(getContext(), R.color.white))
                .setDate(calendar)
                .setLabel(getString(R.string.unit_year), getString(R.string.unit_month), getString(R.string.unit_day), getString(R.string.unit_hour), getString(R.string.unit_minute), getString(R.string.unit_second))
                .isCenterLabel(true)
                .isDialog(false)
                .build();
        // The picker opens on the passed-in date given to the builder.
        pvTime.setDate(calendar);
        pvTime.show();
    }

    /**
     * Lets the host build a request without a confirm click, for example for a first load of the
     * record list.
     */
    public CashRecordReq buildRequest(){
        CashRecordReq req = new CashRecordReq();
        // Before any confirm the statuses are still sent, but start and end are empty strings
        // rather than today's date.
        if(dateFilterSet){
            req.setStatusArray(getCheckedStatuses());
            req.setStartTime(DateUtils.formatDate(beginDate, "yyyy-MM-dd"));
            req.setEndTime(DateUtils.formatDate(endDate, "yyyy-MM-dd"));
        }else {
            req.setStatusArray(getCheckedStatuses());
            req.setStartTime("");
            req.setEndTime("");
        }
        return req;
    }

    /**
     * Collects the item values of the ticked dictionary entries in the adapter's order; with no
     * items loaded yet the result is an empty list.
     */
    private List<String> getCheckedStatuses() {
        List<String> statuses = new ArrayList<>();
        List<DictEntity> allStatuses = adapter.getItems();
        if(allStatuses != null){
            for(DictEntity entity : allStatuses){
                if(entity.isChecked()){
                    statuses.add(entity.getItemValue());
                }
            }
        }
        return statuses;
    }

    @Override
    public void showDicts(List<DictEntity> entities) {
        // An empty result shows a no-data toast but still goes on to clear the grid.
        if (entities.size() == 0) {
            ToastUtils.showCenteredToastResId(R.string.no_data_respond, getContext());
        }
        // Guards against a dictionary response that arrives when the adapter has not been set.
        if(adapter != null){
            adapter.setItems(entities);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter cancel its pending request so no result reaches this fragment after
        // it is destroyed.
        presenter.onDestroy();
    }

    /**
     * Implemented by the host; onConfirm receives the request built from the current panel state.
     */
    public interface OnScreenListener {
        void onCancel();
        void onConfirm(CashRecordReq req);
    }

}
