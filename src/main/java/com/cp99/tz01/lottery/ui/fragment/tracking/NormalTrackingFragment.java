/*
 * Shows a list of tracking entries for one id and lets the user set how many periods to fetch and
 * a multiple to apply to them. initView builds the presenter and the list, attaches input filters
 * and watchers, then asks the presenter for the list. The presenter answers through
 * showTrackingList, and totals come back through onTrackingUpdated, which passes them to the
 * registered NormalTrackingListener. Changing the period count starts a new query, while changing
 * the multiple only recalculates the entries already in the adapter. The period watcher and
 * showTrackingList share the initialized flag, so a count written back from code does not start
 * another query.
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

//普通追号
public class NormalTrackingFragment extends BaseFragment implements OnRangeChangeListener, TrackingContract.TrackingView {
    @BindView(R.id.recycler_normal_tracking)
    RecyclerView mRecyclerView;
    @BindView(R.id.edit_normal_tracking_period_num)
    EditText periodNumEdit;
    @BindView(R.id.edit_normal_tracking_period_multiple)
    EditText multipleEdit;

    /**
     * Read from the "id" argument in onCreate and sent with every list query; null if the fragment
     * has no arguments.
     */
    private String trackingId;
    private TrackingContract.TrackingPresenter presenter;
    private NormalTrackingAdapter adapter;
    /**
     * Read from the "value" argument and handed to the presenter through getBaseValue; stays 0
     * when the fragment has no arguments.
     */
    private double baseValue;
    /**
     * Optional; totals are dropped while it is unset.
     */
    private NormalTrackingListener listener;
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
        return inflater.inflate(R.layout.fragment_normal_tracking, container, false);
    }

    /**
     * Presenter and adapter are created here, before setupListeners and loadTracking, so the
     * watchers and the first query can use both.
     */
    @Override
    public void initView(View rootView) {
        presenter = new LotTrackingPresenter(getContext(), this);
        // Reset so that the first change of the period field after setup does not query by itself;
        // the watcher only sets the flag back to true.
        initialized = false;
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
        setupListeners();
        loadTracking();
    }

    /**
     * An empty multiple is sent as 0, but the period field is parsed with no empty check, so it
     * must hold digits whenever this is called.
     */
    public void loadTracking() {
        presenter.queryTrackingList(TextUtils.isEmpty(multipleEdit.getText()) ? 0 : Integer.parseInt(multipleEdit.getText().toString()), trackingId, Integer.parseInt(periodNumEdit.getText().toString()));
    }

    private void setupListeners() {
        periodNumEdit.setFilters(new InputFilter[]{new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A "0" typed into an empty field is replaced by "1", so the value never starts at
                // 0; returning null below keeps the input as typed.
                if (source.equals("0") && dest.toString().length() == 0) {
                    return "1";
                }
                // Any insertion that would leave more than six characters in the field is
                // dropped, so at most six digits reach parseInt and the value stays within int
                // range.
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
                // A false flag means the text was just written by showTrackingList, or this is the
                // first change after setup. That one change is absorbed and the flag set back to
                // true, with no new query.
                if (initialized && adapter != null) {
                    onPeriodNumChanged(s);
                } else {
                    initialized = true;
                }
            }
        });
        periodNumEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // An empty field is refilled with "1" when it loses focus; once initialized, that
                // change goes through the watcher and queries a single period.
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
                // The multiple only rescales the entries already shown: the presenter recalculates
                // the adapter's current items without a new query, and an empty field counts as 0.
                presenter.calculateTracking(TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s.toString()), adapter.getItems());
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
    }

    /**
     * Empty text clears the list and refreshes the totals over the now empty items; any other
     * value queries that many periods with the current multiple.
     */
    private void onPeriodNumChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            if (null != adapter) {
                adapter.clearItems();
                presenter.refreshTracking(adapter.getItems());
            }
        } else
            presenter.queryTrackingList(TextUtils.isEmpty(multipleEdit.getText()) ? 0 : Integer.parseInt(multipleEdit.getText().toString()), trackingId, Integer.parseInt(s.toString()));
    }

    /**
     * Called with a query result. Example: the field asks for 50 periods but 30 come back, so the
     * flag is cleared, the field is set to "30" with the cursor at its end, and the watcher
     * absorbs that change. A null list clears the entries, and in every case the totals are
     * refreshed from the adapter afterwards.
     */
    @Override
    public void showTrackingList(List<LotTrackingEntity> list) {
        if (null != list) {
            if (!TextUtils.isEmpty(periodNumEdit.getText())) {
                if (list.size() < Integer.parseInt(periodNumEdit.getText().toString())) {
                    // Must be cleared before setText, because setText runs the watcher before it
                    // returns.
                    initialized = false;
                    periodNumEdit.setText("" + list.size());
                    periodNumEdit.setSelection(periodNumEdit.getText().length());
                } else
                    initialized = true;
            }
            if (null != adapter) {
                adapter.replaceItems(list);
                presenter.refreshTracking(adapter.getItems());
            }
        } else if (null != adapter) {
            adapter.clearItems();
            presenter.refreshTracking(adapter.getItems());
        }
    }

    @Override
    public void notifyListChanged() {
        if (null != adapter)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * Both positions are ignored; any range change recomputes the totals over the whole item list.
     */
    @Override
    public void onRangeChanged(int position, int excludedPosition) {
        presenter.refreshTracking(adapter.getItems());
    }

    @Override
    public double getBaseValue() {
        return baseValue;
    }

    /**
     * Forwarded only when a listener has been set through setListener.
     */
    @Override
    public void onTrackingUpdated(int number, double amount) {
        if (null != listener)
            listener.onNormalTotalsChanged(number, amount);
    }

    public List<LotTrackingEntity> getTrackingList() {
        return adapter.getItems();
    }

    public void setListener(NormalTrackingListener listener) {
        this.listener = listener;
    }

    /**
     * Clearing focus on an empty field fires its focus listener, which fills it with "1".
     */
    public void clearEditFocus() {
        periodNumEdit.clearFocus();
        multipleEdit.clearFocus();
    }

    /**
     * Receives the period count and the total amount after each recalculation.
     */
    public interface NormalTrackingListener {
        void onNormalTotalsChanged(int number, double amount);
    }
}
