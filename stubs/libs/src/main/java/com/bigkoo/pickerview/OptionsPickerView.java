/*
 * Stand-in for Android-PickerView 3.2's OptionsPickerView (com.bigkoo.pickerview), which no public
 * Maven repository serves. Own code with only what the app calls: the Builder's setters,
 * setPicker, setSelectOptions and show(). The dialog lists the options (their toString(), read
 * from the list when shown, so later additions to it count); tapping one selects it, confirming
 * hands its index to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's OptionsPickerView, which draws up to three linked wheel columns, this stub
 * shows a single scrolling ListView column, and its listener always receives 0 for options2 and
 * options3.
 */
public class OptionsPickerView<T> extends BasePickerView {

    /** Told the chosen index (options1; this picker has one column) when confirm is tapped. */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private static final int COLOR_TEXT_OUT = 0xFF888888;

    private final OnOptionsSelectListener listener;
    private List<T> options = new ArrayList<>();
    private int selectedOption;
    private int contentTextSize = 18;
    private int dividerColor = 0xFFDDDDDD;
    private int textColorCenter = 0xFF2A2A2A;

    private OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * The library also has setPicker forms that take second and third lists for linked columns;
     * this stub has only the one-list form.
     */
    public void setPicker(List<T> optionsItems) {
        this.options = optionsItems;
    }

    /** The index selected when the picker opens. */
    public void setSelectOptions(int option1) {
        this.selectedOption = option1;
    }

    @Override
    protected View createContent() {
        selectedOption = Math.max(0, Math.min(selectedOption, options.size() - 1));
        final ListView list = new ListView(context);
        list.setDivider(new ColorDrawable(dividerColor));
        list.setDividerHeight(1);
        list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return options.size();
            }

            @Override
            public Object getItem(int position) {
                return options.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView item = convertView != null ? (TextView) convertView : new TextView(context);
                item.setText(String.valueOf(options.get(position)));
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
                item.setGravity(Gravity.CENTER);
                item.setPadding(0, dp(10), 0, dp(10));
                item.setTextColor(position == selectedOption ? textColorCenter : COLOR_TEXT_OUT);
                return item;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedOption = position;
                ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
            }
        });
        list.setSelection(selectedOption);
        list.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(220)));
        return list;
    }

    @Override
    protected void onSubmit(View submitView) {
        if (listener != null && !options.isEmpty()) {
            listener.onOptionsSelect(selectedOption, 0, 0, submitView);
        }
    }

    /** Sets up an OptionsPickerView; build() returns it. */
    public static class Builder {

        private final OptionsPickerView<Object> picker;

        public Builder(Context context, OnOptionsSelectListener listener) {
            picker = new OptionsPickerView<>(context, listener);
        }

        public Builder setSubmitText(String text) {
            picker.submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            picker.cancelText = text;
            return this;
        }

        public Builder setTitleText(String text) {
            picker.titleText = text;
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

        /** Text size of the options, in sp. */
        public Builder setContentTextSize(int size) {
            picker.contentTextSize = size;
            return this;
        }

        public Builder setDividerColor(int color) {
            picker.dividerColor = color;
            return this;
        }

        /** Text colour of the selected option. */
        public Builder setTextColorCenter(int color) {
            picker.textColorCenter = color;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T> OptionsPickerView<T> build() {
            return (OptionsPickerView<T>) (OptionsPickerView<?>) picker;
        }
    }
}
