/*
 * Follows the same flow as the normal tracking screen, with two more numeric fields,
 * intervalPeriodEdit and multiplyPeriodEdit, sent to the presenter along with the multiple.
 * initView creates a ProgressiveTrackingPresenter and the list, then loadTracking asks for the
 * entries. Results arrive in showRecords, and totals arrive in showTotal, which passes them to the
 * SeniorTrackingListener. Editing the period count queries again, while editing the multiple,
 * intervalPeriodEdit or multiplyPeriodEdit calls applyMultiples on the items already in the
 * adapter. The period watcher and showRecords share the initialized flag, so a count written back
 * from code does not start a second query.
 */
package com.cp99.tz01.lottery.ui.fragment.tracking;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.NormalTrackingAdapter;
import com.cp99.tz01.lottery.base.BaseFragment;
import com.cp99.tz01.lottery.entity.betting.LotTrackingEntity;
import com.cp99.tz01.lottery.scroll.OnRangeChangeListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

//高级追号
public class SeniorTrackingFragment extends BaseFragment implements OnRangeChangeListener, TrackingContract2.View2 {
    @BindView(R.id.recycler_senior_tracking)
    RecyclerView mRecyclerView;
    @BindView(R.id.edit_senior_tracking_period_num)
    EditText periodNumEdit;
    @BindView(R.id.edit_senior_tracking_period_multiple)
    EditText multipleEdit;
    @BindView(R.id.edit_senior_tracking_period_every)
    EditText intervalPeriodEdit;
    @BindView(R.id.edit_senior_tracking_period_multiply)
    EditText multiplyPeriodEdit;

    /**
     * Taken from the "id" argument and passed with each loadTracking call.
     */
    private String trackingId;
    private TrackingContract2.Presenter presenter;
    private NormalTrackingAdapter adapter;
    /**
     * From the "value" argument and given to the presenter through getSlipsAmount; stays 0 when
     * there are no arguments.
     */
    private double baseValue;
    /**
     * Optional receiver of totals; when it is unset, showTotal drops them.
     */
    private SeniorTrackingListener listener;
    // false while the period count is set from code, so the watcher skips one reload
    private boolean initialized;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            baseValue = getArguments().getDouble("value");
            trackingId = getArguments().getString("id");
        }
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_senior_tracking, container, false);
    }

    /**
     * Listeners are attached before the adapter exists. Three of the watchers read
     * adapter.getItems(), so no field text may be set between setupListeners and the adapter
     * assignment below.
     */
    @Override
    public void initView(View rootView) {
        presenter = new ProgressiveTrackingPresenter(getContext(), this);
        // Starts false, so the first period-field change after setup only sets the flag back to
        // true and does not query.
        initialized = false;
        setupListeners();
        periodNumEdit.clearFocus();
        periodNumEdit.setSelected(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NormalTrackingAdapter(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.white_eeeeee)
                .sizeResId(R.dimen.line_recycler_devieder)
                .build());
        loadTracking();
    }

    /**
     * Every empty field is sent as 0, including the period count, so this can run with any field
     * blank.
     */
    public void loadTracking() {
        presenter.loadTracking(TextUtils.isEmpty(multipleEdit.getText()) ? 0 : Integer.parseInt(multipleEdit.getText().toString()),
                TextUtils.isEmpty(intervalPeriodEdit.getText()) ? 0 : Integer.parseInt(intervalPeriodEdit.getText().toString()),
                TextUtils.isEmpty(multiplyPeriodEdit.getText()) ? 0 : Integer.parseInt(multiplyPeriodEdit.getText().toString()),
                trackingId,
                TextUtils.isEmpty(periodNumEdit.getText()) ? 0 : Integer.parseInt(periodNumEdit.getText().toString()));
    }

    /**
     * All four fields get the same filter: a "0" typed into an empty field becomes "1", and any
     * edit that would leave more than six characters is dropped, which keeps parseInt within int
     * range. Each field also refills itself with "1" when it loses focus while empty.
     */
    private void setupListeners() {
        periodNumEdit.setFilters(new InputFilter[]{new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals("0") && dest.toString().length() == 0) {
                    return "1";
                }
                if (dest.length() - (dend - dstart) + (end - start) > 6) {
                    return "";
                }
                return null;
            }
        }});
        periodNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A false flag marks text just written by showRecords, or the first change after
                // setup. That change is absorbed and the flag set back to true.
                if (initialized && adapter != null)
                    onPeriodNumChanged(s);
                else {
                    initialized = true;
                }
            }
        });
        periodNumEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The refill to "1" passes through the watcher above, so once initialized it
                // queries a single period.
                if (!hasFocus && TextUtils.isEmpty(periodNumEdit.getText())) {
                    periodNumEdit.setText("1");
                }
            }
        });

        multipleEdit.setFilters(new InputFilter[]{new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals("0") && dest.toString().length() == 0) {
                    return "1";
                }
                if (dest.length() - (dend - dstart) + (end - start) > 6) {
                    return "";
                }
                return null;
            }
        }});
        multipleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A new multiple is applied to the entries already shown, together with the
                // current values of the other two fields; nothing is queried again, and empty
                // fields count as 0.
                presenter.applyMultiples(TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s.toString()),
                        TextUtils.isEmpty(intervalPeriodEdit.getText()) ? 0 : Integer.parseInt(intervalPeriodEdit.getText().toString()),
                        !TextUtils.isEmpty(multiplyPeriodEdit.getText()) ? Integer.parseInt(multiplyPeriodEdit.getText().toString()) : 0,
                        adapter.getItems());
            }
        });
        multipleEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && TextUtils.isEmpty(multipleEdit.getText())) {
                    multipleEdit.setText("1");
                }
            }
        });

        intervalPeriodEdit.setFilters(new InputFilter[]{new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals("0") && dest.toString().length() == 0) {
                    return "1";
                }
                if (dest.length() - (dend - dstart) + (end - start) > 6) {
                    return "";
                }
                return null;
            }
        }});
        intervalPeriodEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same recalculation as for the multiple, using the new intervalPeriodEdit value
                // and the current multiple and multiplyPeriodEdit values.
                presenter.applyMultiples(TextUtils.isEmpty(multipleEdit.getText()) ? 0 : Integer.parseInt(multipleEdit.getText().toString()),
                        TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s.toString()),
                        !TextUtils.isEmpty(multiplyPeriodEdit.getText()) ? Integer.parseInt(multiplyPeriodEdit.getText().toString()) : 0,
                        adapter.getItems());
            }
        });
        intervalPeriodEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && TextUtils.isEmpty(intervalPeriodEdit.getText())) {
                    intervalPeriodEdit.setText("1");
                }
            }
        });

        multiplyPeriodEdit.setFilters(new InputFilter[]{new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals("0") && dest.toString().length() == 0) {
                    return "1";
                }
                if (dest.length() - (dend - dstart) + (end - start) > 6) {
                    return "";
                }
                return null;
            }
        }});
        multiplyPeriodEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same recalculation, using the new multiplyPeriodEdit value with the current
                // multiple and intervalPeriodEdit values.
                presenter.applyMultiples(TextUtils.isEmpty(multipleEdit.getText()) ? 0 : Integer.parseInt(multipleEdit.getText().toString()),
                        TextUtils.isEmpty(intervalPeriodEdit.getText()) ? 0 : Integer.parseInt(intervalPeriodEdit.getText().toString()),
                        !TextUtils.isEmpty(s) ? Integer.parseInt(s.toString()) : 0,
                        adapter.getItems());
            }
        });
        multiplyPeriodEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && TextUtils.isEmpty(multiplyPeriodEdit.getText())) {
                    multiplyPeriodEdit.setText("1");
                }
            }
        });
    }

    /**
     * Empty text empties the list and refreshes the totals; otherwise the entries are queried
     * again for that many periods with the three current values.
     */
    private void onPeriodNumChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            if (null != adapter) {
                adapter.clearItems();
                presenter.refreshTracking(adapter.getItems());
            }
        } else
            presenter.loadTracking(TextUtils.isEmpty(multipleEdit.getText()) ? 0 : Integer.parseInt(multipleEdit.getText().toString()),
                    TextUtils.isEmpty(intervalPeriodEdit.getText()) ? 0 : Integer.parseInt(intervalPeriodEdit.getText().toString()),
                    TextUtils.isEmpty(multiplyPeriodEdit.getText()) ? 0 : Integer.parseInt(multiplyPeriodEdit.getText().toString()),
                    trackingId,
                    Integer.parseInt(s.toString()));
    }

    /**
     * Called with a query result. If fewer entries arrive than the field asks for, say 20 of 40,
     * the flag is cleared, the field is set to "20" so the watcher skips the reload, and the
     * cursor moves to the end. A null result clears the entries, and the totals are refreshed from
     * the adapter's items in each case.
     */
    @Override
    public void showRecords(List<LotTrackingEntity> entities) {
        if (null != entities) {
            if (!TextUtils.isEmpty(periodNumEdit.getText())) {
                if (entities.size() < Integer.parseInt(periodNumEdit.getText().toString())) {
                    // Cleared first, because setText runs the watcher before it returns.
                    initialized = false;
                    periodNumEdit.setText("" + entities.size());
                    periodNumEdit.setSelection(periodNumEdit.getText().length());
                } else
                    initialized = true;
            }
            if (null != adapter) {
                adapter.replaceItems(entities);
                presenter.refreshTracking(adapter.getItems());
            }
        } else if (null != adapter) {
            adapter.clearItems();
            presenter.refreshTracking(adapter.getItems());
        }
    }

    /**
     * Redraws every row from the adapter's current items without replacing them.
     */
    @Override
    public void onBatchDone() {
        if (null != adapter)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after the fragment's own teardown.
        presenter.onDestroy();
    }

    /**
     * Positions are ignored; the totals are recomputed over the whole list.
     */
    @Override
    public void onRangeChanged(int position, int excludedPosition) {
        presenter.refreshTracking(adapter.getItems());
    }

    /**
     * Supplies the "value" argument to the presenter.
     */
    @Override
    public double getSlipsAmount() {
        return baseValue;
    }

    @Override
    public void showTotal(int number, double amount) {
        if (null != listener)
            listener.onSeniorTotalsChanged(number, amount);
    }

    public List<LotTrackingEntity> getTrackingList() {
        // Throws NullPointerException if called before initView.
        return adapter.getItems();
    }

    public void setListener(SeniorTrackingListener listener) {
        this.listener = listener;
    }

    /**
     * An empty field that loses focus here is refilled with "1"; for the period field that also
     * starts a reload once initialized.
     */
    public void clearEditFocus() {
        periodNumEdit.clearFocus();
        multipleEdit.clearFocus();
        intervalPeriodEdit.clearFocus();
        multiplyPeriodEdit.clearFocus();
    }

    public interface SeniorTrackingListener {
        void onSeniorTotalsChanged(int number, double amount);
    }
}
