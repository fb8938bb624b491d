/*
 * Stand-in for Android-PickerView 3.2's TimePickerView (com.bigkoo.pickerview), which no public
 * Maven repository serves. Own code with only what the app calls: the Builder's setters, setDate
 * and show(). The dialog holds one NumberPicker for each field that setType turns on (year, month,
 * day, hour, minute, second); the choice is kept within setRangDate's range, and confirming hands
 * it to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    /** Told the chosen date when the confirm text is tapped. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, true, true, true};
    private String[] labels = {"", "", "", "", "", ""};
    private boolean cyclic;
    private boolean centerLabel = true;
    private Calendar date = Calendar.getInstance();
    private Calendar startDate;
    private Calendar endDate;

    private NumberPicker[] wheels;
    private Calendar selected;

    private TimePickerView(Context context, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    /** The date the picker opens on. */
    public void setDate(Calendar date) {
        this.date = (Calendar) date.clone();
    }

    @Override
    protected View createContent() {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, dp(8), 0, dp(8));
        wheels = new NumberPicker[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) {
                continue;
            }
            final String label = labels[i];
            // This stub uses the platform NumberPicker in place of the library's wheel views.
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refresh(readWheels());
                }
            });
            if (!centerLabel) {
                wheel.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return value + label;
                    }
                });
            }
            wheels[i] = wheel;
            row.addView(wheel);
            if (centerLabel) {
                TextView labelView = new TextView(context);
                labelView.setText(label);
                labelView.setPadding(dp(2), 0, dp(6), 0);
                row.addView(labelView);
            }
        }
        refresh(date);
        return row;
    }

    /** The date the wheels show now; a day past the end of the chosen month becomes its last day. */
    private Calendar readWheels() {
        Calendar c = (Calendar) selected.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && FIELDS[i] != Calendar.DAY_OF_MONTH) {
                c.set(FIELDS[i], wheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        int day = wheels[2] != null ? wheels[2].getValue() : selected.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    /** Makes the given date, moved into the range, the selection and sets the wheels to it. */
    private void refresh(Calendar c) {
        selected = (Calendar) c.clone();
        if (startDate != null && selected.before(startDate)) {
            selected = (Calendar) startDate.clone();
        }
        if (endDate != null && selected.after(endDate)) {
            selected = (Calendar) endDate.clone();
        }
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            int min;
            int max;
            switch (FIELDS[i]) {
                case Calendar.YEAR:
                    min = startDate != null ? startDate.get(Calendar.YEAR) : 1900;
                    max = endDate != null ? endDate.get(Calendar.YEAR) : 2100;
                    break;
                case Calendar.MONTH:
                    min = 1;
                    max = 12;
                    break;
                case Calendar.DAY_OF_MONTH:
                    min = 1;
                    max = selected.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                case Calendar.HOUR_OF_DAY:
                    min = 0;
                    max = 23;
                    break;
                default:
                    min = 0;
                    max = 59;
                    break;
            }
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setValue(selected.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            wheel.setWrapSelectorWheel(cyclic);
        }
    }

    @Override
    protected void onSubmit(View submitView) {
        if (listener != null) {
            listener.onTimeSelect(selected.getTime(), submitView);
        }
    }

    /** Sets up a TimePickerView; build() returns it. */
    public static class Builder {

        private final TimePickerView picker;

        public Builder(Context context, OnTimeSelectListener listener) {
            picker = new TimePickerView(context, listener);
        }

        /** Which of year, month, day, hour, minute, second get a wheel. */
        public Builder setType(boolean[] type) {
            picker.type = type;
            return this;
        }

        public Builder setCancelText(String text) {
            picker.cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            picker.submitText = text;
            return this;
        }

        public Builder setTitleText(String text) {
            picker.titleText = text;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            picker.outSideCancelable = cancelable;
            return this;
        }

        /** Whether the wheels wrap around from their last value to their first. */
        public Builder isCyclic(boolean cyclic) {
            picker.cyclic = cyclic;
            return this;
        }

        /** Labels beside the wheels (true) or after every value on them (false). */
        public Builder isCenterLabel(boolean centerLabel) {
            picker.centerLabel = centerLabel;
            return this;
        }

        /** A centred dialog (true) or a panel at the bottom of the screen (false). */
        public Builder isDialog(boolean dialog) {
            picker.dialogMode = dialog;
            return this;
        }

        public Builder setTitleColor(int color) {
            picker.titleColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            picker.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            picker.cancelColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            picker.titleBgColor = color;
            return this;
        }

        public Builder setBgColor(int color) {
            picker.bgColor = color;
            return this;
        }

        public Builder setDate(Calendar date) {
            picker.setDate(date);
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            picker.startDate = startDate;
            picker.endDate = endDate;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            picker.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public TimePickerView build() {
            return picker;
        }
    }
}
