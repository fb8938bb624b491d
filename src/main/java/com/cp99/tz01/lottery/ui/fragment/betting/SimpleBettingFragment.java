/*
 * Shows the current bet as a small panel: a horizontal list holding one bet-number entry between
 * arrow images, a single-bet amount field, a tip line, and a tracking section with multiple and
 * period fields plus a stop-when-win checkbox. The host pushes state in through methods such as
 * showBetNumber, setTipText, toggleTracking and reset, and reads values back through the getters.
 * Edits flow out through BettingListener: TextWatchers parse each field and report the number,
 * with the period capped at 10. InputFilters on all three fields turn a lone leading 0 into 1 and
 * block input once a field holds six characters, and losing focus on an empty field writes 1.
 */
package com.cp99.tz01.lottery.ui.fragment.betting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.SimpleBettingAdapter;
import com.cp99.tz01.lottery.base.BaseFragment;
import com.cp99.tz01.lottery.entity.RichText;
import com.cp99.tz01.lottery.util.Logger;
import com.cp99.tz01.lottery.util.RichTextBuilder;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.cp99.tz01.lottery.widget.HorizontalComputeRecycler;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 投注内容小窗口
 */

public class SimpleBettingFragment extends BaseFragment {

    /**
     * Views assigned by SimpleBettingFragment_ViewBinding and set back to null by its unbind; the
     * public methods that null-check them do nothing in that state.
     */
    @BindView(R.id.layout_simple_betting_sel_number)
    LinearLayout    selNumberLayout;
    @BindView(R.id.image_simple_betting_left_arrow)
    ImageView       leftArrowImage;
    @BindView(R.id.image_simple_betting_right_arrow)
    ImageView       rightArrowImage;
    @BindView(R.id.recycler_simple_betting_horizontal)
    HorizontalComputeRecycler mRecyclerView;
    @BindView(R.id.layout_simple_betting_multi)
    LinearLayout    multiLayout;
    @BindView(R.id.edit_simple_betting_single_bet)
    EditText        singleBetEdit;
    @BindView(R.id.text_simple_betting_tip)
    TextView        tipText;
    @BindView(R.id.layout_simple_betting_tracking)
    LinearLayout    trackingLayout;
    @BindView(R.id.edit_simple_betting_track_multi)
    EditText        trackMultiEdit;
    @BindView(R.id.edit_simple_betting_track_period)
    EditText        trackPeriodEdit;
    @BindView(R.id.check_simple_betting_track)
    CheckBox        trackCheckBox;

    /**
     * Receives parsed field values; it may stay null, and every notification below checks for that
     * first.
     */
    private BettingListener listener;

    private SimpleBettingAdapter    adapter;
    private CompositeDisposable disposable;

    /**
     * Caps the tracking period at 10. Typing 15 fails the check and rewrites the text to "10",
     * which runs this watcher again and reports 10; digits too long for an int parse as
     * Integer.MAX_VALUE and are capped the same way. Empty text reports 0.
     */
    private TextWatcher trackPeriodWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(editable)) {
                int value;
                try {
                    value = Integer.parseInt(editable.toString());
                } catch (NumberFormatException e) {
                    value = Integer.MAX_VALUE;
                }
                if (value > 10) {
                    trackPeriodEdit.setText("10");
                    // Puts the cursor after the rewritten "10" so typing continues at the end.
                    trackPeriodEdit.setSelection(trackPeriodEdit.getText().length());
                } else {
                    notifyTrackPeriod(editable);
                }
            } else {
                notifyTrackPeriod(editable);
            }
        }
    };

    /**
     * Reports the tracking multiple: 0 for empty text, otherwise whatever getTrackMultiple parses.
     */
    private TextWatcher trackMultiWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (listener != null) {
                // Only the input filter below bounds the text. A string of digits that does not
                // fit in an int is reported as 1, as getTrackMultiple returns.
                listener.onTrackMultiChanged(TextUtils.isEmpty(editable) ? 0 : getTrackMultiple());
            }
        }
    };

    /**
     * Reports the single-bet amount: 0 for empty text, and unparseable text also ends up as 0
     * through getSingleBetAmount.
     */
    private TextWatcher singleBetWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (listener != null) {
                listener.onSingleBetChanged(TextUtils.isEmpty(editable) ? 0 : getSingleBetAmount());
            }
        }
    };

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_simple_betting, container, false);
    }

    @Override
    public void initView(View view) {
        // Created here and disposed in onDestroy, which checks for null in case initView never
        // ran.
        disposable = new CompositeDisposable();
        // Without a "code" argument initWithCode is skipped, so singleBetEdit gets no watcher, no
        // default of 2, and no filter or focus handling.
        if (getArguments() != null) {
            initWithCode(getArguments().getString("code"));
        }
        setupRecyclerView();
        trackMultiEdit.setFocusable(true);
        trackMultiEdit.setFocusableInTouchMode(true);
        // Losing focus on an empty field writes 1; if the multiple watcher is attached, that
        // change is reported as 1.
        trackMultiEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b && TextUtils.isEmpty(trackMultiEdit.getText())) {
                    trackMultiEdit.setText("1");
                }
            }
        });
        // If the inserted text equals "0" and the field is empty, 1 is inserted instead. Once the
        // existing text is longer than 5 characters, any insertion is replaced with nothing, so
        // typing one key at a time stops at six characters. Returning null keeps the input as
        // typed.
        trackMultiEdit.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals("0") && dest.toString().length() == 0) {
                    return "1";
                }
                if (dest.toString().length() > 5) {
                    return "";
                }
                return null;
            }
        }});

        trackPeriodEdit.setFocusable(true);
        trackPeriodEdit.setFocusableInTouchMode(true);
        trackPeriodEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b && TextUtils.isEmpty(trackPeriodEdit.getText())) {
                    trackPeriodEdit.setText("1");
                }
            }
        });
        // Same rules as the multiple field; the period watcher then caps the value at 10.
        trackPeriodEdit.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals("0") && dest.toString().length() == 0) {
                    return "1";
                }
                if (dest.toString().length() > 5) {
                    return "";
                }
                return null;
            }
        }});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void setupRecyclerView() {
        mRecyclerView.setLeftView(leftArrowImage);
        mRecyclerView.setRightView(rightArrowImage);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new SimpleBettingAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Returns the panel to its empty state: one blank bet entry and the tracking, multiple and
     * selected-number sections hidden. Hiding trackingLayout here does not remove the watchers
     * that toggleTracking added.
     */
    public void reset() {
        clearBetList();
        if (trackingLayout != null && ViewUtils.isVisible(trackingLayout)) {
            ViewUtils.setVisible(trackingLayout, false);
        }
        if (multiLayout != null && ViewUtils.isVisible(multiLayout)) {
            ViewUtils.setVisible(multiLayout, false);
        }
        setSelNumberVisible(false);
    }

    public void clearBets() {
        clearBetList();
    }

    /**
     * Changes visibility only when the requested state differs from the current one.
     */
    public void setSelNumberVisible(boolean isVisible) {
        if (selNumberLayout != null) {
            //已经显示的状态, 不需要进行显示
            if (ViewUtils.isVisible(selNumberLayout)) {
                if (!isVisible) {
                    ViewUtils.setVisible(selNumberLayout, false);
                };
            } else {
                if (isVisible) {
                    ViewUtils.setVisible(selNumberLayout, true);
                }
            }
        }
    }

    /**
     * Despite the name, shows or hides multiLayout, again only when the requested state differs
     * from the current one.
     */
    public void setEnabledState(boolean isVisible) {
        if (multiLayout != null) {
            if (ViewUtils.isVisible(multiLayout)) {
                if (!isVisible) {
                    ViewUtils.setVisible(multiLayout, false);
                }
            } else {
                if (isVisible) {
                    ViewUtils.setVisible(multiLayout, true);
                }
            }
        }
    }

    /**
     * The adapter receives a list holding one empty string rather than an empty list, the same
     * value showBetNumber uses for a missing number.
     */
    public void clearBetList() {
        if (adapter != null) {
            List<String> bets = new ArrayList<>();
            bets.add("");
            adapter.replaceItems(bets);
        }
    }

    /**
     * The watcher is attached before the default text of 2 is set, so a listener already
     * registered receives onSingleBetChanged(2). The filter and focus handling are installed
     * afterwards.
     */
    public void initWithCode(String code) {
        singleBetEdit.addTextChangedListener(singleBetWatcher);
        singleBetEdit.setText("2");
        setupSingleBetEdit();
    }

    private void setupSingleBetEdit() {
        singleBetEdit.setFocusable(true);
        singleBetEdit.setFocusableInTouchMode(true);
        singleBetEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b && TextUtils.isEmpty(singleBetEdit.getText())) {
                    singleBetEdit.setText("1");
                }
            }
        });
        singleBetEdit.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals("0") && dest.toString().length() == 0) {
                    return "1";
                }
                if (dest.toString().length() > 5) {
                    return "";
                }
                return null;
            }
        }});
    }

    /**
     * Clearing focus from a focused empty field fires its focus listener, which writes 1.
     */
    public void clearFocusAll() {
        if (trackMultiEdit != null) {
            trackMultiEdit.clearFocus();
        }
        if (trackPeriodEdit != null) {
            trackPeriodEdit.clearFocus();
        }
        if (trackPeriodEdit != null) {
            singleBetEdit.clearFocus();
        }
    }

    /**
     * Empty or unparseable text gives 0. This differs from getTrackMultiple, which falls back to 1.
     */
    public int getTrackPeriod() {
        if (TextUtils.isEmpty(trackPeriodEdit.getText())){
            return 0;
        }
        try {
            return Integer.parseInt(trackPeriodEdit.getText().toString());
        } catch (Exception e) {
            Logger.logInfo(e.getMessage());
            return 0;
        }
    }

    /**
     * Empty text, a missing view or a value that does not parse all give 1.
     */
    public int getTrackMultiple() {
        if (trackMultiEdit != null && !TextUtils.isEmpty(trackMultiEdit.getText())) {
            try {
                return Integer.parseInt(trackMultiEdit.getText().toString());
            } catch (Exception e) {
                Logger.logInfo(e.getMessage());
                return 1;
            }
        }
        return 1;
    }

    public boolean isTrackStopWhenWin() {
        return trackCheckBox.isChecked();
    }

    /**
     * Ignored while tracking is hidden. The new text passes through the field's filter and, if
     * attached, the period watcher, so 25 ends up as 10.
     */
    public void setTrackPeriod(int num) {
        if (isTrackingShown()) {
            trackPeriodEdit.setText(String.valueOf(num));
            trackPeriodEdit.setSelection(String.valueOf(num).length());
        }
    }

    /**
     * Lowers the period by one: "3" becomes "2", while empty text or a value of 0 or less is set
     * to "0". Each setText passes through the field's filter and, if attached, the period watcher,
     * which reports the new value.
     */
    public void decrementTrackPeriod() {
        if (isTrackingShown()) {
            if (TextUtils.isEmpty(trackPeriodEdit.getText())) {
                trackPeriodEdit.setText("0");
            } else if (getTrackPeriod() > 0) {
                trackPeriodEdit.setText(getTrackPeriod() - 1 + "");
            } else {
                trackPeriodEdit.setText("0");
            }
        }
    }

    /**
     * A null or empty betNumber shows one blank entry, as clearBetList does.
     */
    public void showBetNumber(String betNumber) {
        if (adapter != null) {
            List<String> bets = new ArrayList<>();
            if (!TextUtils.isEmpty(betNumber)) {
                bets.add(betNumber);
            } else {
                bets.add("");
            }
            adapter.replaceItems(bets);
        }
    }

    /**
     * Focus is cleared first, so a focused empty field gets its default of 1 before the section
     * changes. Hiding removes both watchers so later edits are not reported; showing adds them
     * before setting the period to 10, so the listener receives 10.
     */
    public void toggleTracking() {
        clearFocusAll();
        if (ViewUtils.isVisible(trackingLayout)) {
            trackMultiEdit.removeTextChangedListener(trackMultiWatcher);
            trackPeriodEdit.removeTextChangedListener(trackPeriodWatcher);
            ViewUtils.setVisible(trackingLayout, false);
        } else {
            trackMultiEdit.addTextChangedListener(trackMultiWatcher);
            trackPeriodEdit.addTextChangedListener(trackPeriodWatcher);
            //当打开追号的时候, 默认追号10期
            trackPeriodEdit.setText("10");
            ViewUtils.setVisible(trackingLayout, true);
        }
    }

    public boolean isTrackingShown() {
        return trackingLayout != null && ViewUtils.isVisible(trackingLayout);
    }

    /**
     * Empty text reports 0. Any other text reaching here has already parsed to 10 or less in the
     * period watcher.
     */
    private void notifyTrackPeriod(Editable editable) {
        if (listener != null) {
            listener.onTrackPeriodChanged(TextUtils.isEmpty(editable) ? 0 : Integer.parseInt(editable.toString()));
        }
    }

    public void setTipText(String tip) {
        if (tipText != null) {
            tipText.setText(buildTipText(tip));
        }
    }

    /**
     * Empty text, a missing view or a value that does not parse all give 0.
     */
    public int getSingleBetAmount() {
        if (singleBetEdit != null && !TextUtils.isEmpty(singleBetEdit.getText())) {
            try {
                return Integer.parseInt(singleBetEdit.getText().toString());
            } catch (Exception e) {
                Logger.logInfo(e.getMessage());
                return 0;
            }
        }
        return 0;
    }

    /**
     * 拼装提示文字
     */
    private SpannableStringBuilder buildTipText(String count) {
        // Builds three coloured segments: the tip label, the amount in the primary colour, then
        // the currency unit. Null or empty input shows 0. texts and colors are matched by index,
        // so the two arrays must keep the same length.
        count = TextUtils.isEmpty(count) ? "0" : count;
        String[] texts = new String[]{getString(R.string.betting_setting_tip),
                count,
                getString(R.string.unit_yuan)};
        int[] colors = new int[]{R.color.black_999999,
                R.color.colorPrimary,
                R.color.black_999999};
        ArrayList<RichText> richText = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            RichText text = new RichText();
            text.setStr(texts[i]);
            text.setTextColorId(colors[i]);
            richText.add(text);
        }
        return RichTextBuilder.buildRichText(richText, getContext());
    }

    /**
     * Edits made while no listener is set are not reported; this includes the default of 2 from
     * initWithCode if the listener is set afterwards.
     */
    public void setListener(BettingListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback carries the parsed field value, with 0 for empty text.
     */
    public interface BettingListener {
        void onTrackPeriodChanged(int number);
        void onSingleBetChanged(int number);
        void onTrackMultiChanged(int number);
    }
}
