package com.cp99.tz01.lottery.widget.gridPassword;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.widget.gridPassword.imebugfixer.ImeDelBugFixedEditText;

/**
 * Fund password input: a row of cells, one per digit, showing a dot for each digit typed. The
 * digits go into a one-pixel-wide ImeDelBugFixedEditText at the end of the row, which takes the
 * keyboard input; the view itself stays clickable so the screen can focus it.
 */
public class GridPasswordView extends LinearLayout {

    /**
     * Sets both the number of cells and the input's length limit.
     */
    private static final int PASSWORD_LENGTH = 4;

    private final TextView[] cells = new TextView[PASSWORD_LENGTH];
    private ImeDelBugFixedEditText inputView;
    private OnPasswordChangedListener listener;
    private boolean active;

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            cell.setTextColor(ContextCompat.getColor(context, R.color.black_333333));
            cells[i] = cell;
            // Zero width with weight 1 splits the row evenly among the cells.
            addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        inputView = new ImeDelBugFixedEditText(context);
        // Number password type, so the keyboard shows digits and the typed text is masked.
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Input stops at four digits, so the finish callback fires only at exactly that length.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        // No background, so the one-pixel input leaves no visible line in the row.
        inputView.setBackground(null);
        // One pixel wide: from API 28 a view with no size can't take focus.
        addView(inputView, new LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        // Each delete press removes the last digit; a press on an empty input does nothing.
        inputView.setDelKeyEventListener(new ImeDelBugFixedEditText.DelKeyListener() {
            @Override
            public void onDelete() {
                Editable text = inputView.getText();
                if (text.length() > 0) {
                    text.delete(text.length() - 1, text.length());
                }
            }
        });
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = s.toString();
                for (int i = 0; i < PASSWORD_LENGTH; i++) {
                    // Cells show a dot per digit, never the digit itself; cells past the typed
                    // length are cleared.
                    cells[i].setText(i < password.length() ? "\u25CF" : "");
                }
                if (listener != null) {
                    listener.onTextChanged(password);
                    // Fires on every change that leaves four digits, including text set in one go,
                    // and always after onTextChanged.
                    if (password.length() == PASSWORD_LENGTH) {
                        listener.onInputFinish(password);
                    }
                }
            }
        });
        // Draws the inactive borders before the first layout.
        updateCells();
    }

    /**
     * Draws each cell's border, in the primary colour while the view is active.
     */
    private void updateCells() {
        int color = ContextCompat.getColor(getContext(), active ? R.color.colorPrimary : R.color.black_e5e5e5);
        for (TextView cell : cells) {
            // A new drawable per cell, so no two cells share one border.
            GradientDrawable border = new GradientDrawable();
            border.setColor(ContextCompat.getColor(getContext(), R.color.white));
            // About 1 dp, never under 1 px; e.g. density 2.75 rounds to a 3 px stroke.
            border.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), color);
            cell.setBackground(border);
        }
    }

    /**
     * Moves the keyboard focus to this view's input and shows the soft keyboard.
     */
    public void requestInputFocus() {
        inputView.requestFocus();
        // Caret at the end, so a new digit is appended and a delete takes the last one.
        inputView.setSelection(inputView.getText().length());
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without an input method manager only the focus moves.
        if (imm != null) {
            imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void setActive(boolean active) {
        this.active = active;
        updateCells();
    }

    public void setInputEnabled(boolean enabled) {
        // Disabling stops typing but keeps the digits already entered.
        inputView.setEnabled(enabled);
    }

    public String getPassWord() {
        // The raw digits, from none up to four.
        return inputView.getText().toString();
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    public interface OnPasswordChangedListener {
        /**
         * Called on every change, with the digits typed so far.
         */
        void onTextChanged(String psw);

        /**
         * Called when the last digit has been typed.
         */
        void onInputFinish(String psw);
    }
}
