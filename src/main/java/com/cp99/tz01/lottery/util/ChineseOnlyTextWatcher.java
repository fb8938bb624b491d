/*
 * Rewrites an EditText's content after each edit so that only the characters kept by filterPattern
 * remain, trims the result, and then tells an optional listener.
 */
package com.cp99.tz01.lottery.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class ChineseOnlyTextWatcher implements TextWatcher {

    private OnTextFilteredListener listener;

    private EditText editText = null;

    /**
     * 非汉字字符过滤
     */
    private String filterPattern = "";

    public ChineseOnlyTextWatcher(EditText editText, OnTextFilteredListener listener) {
        this.editText = editText;
        // This is a negated character class, so each character it matches is deleted. CJK
        // ideographs U+4E00 to U+9FA5, the bullet and the middle dot survive; for example, 张三 abc
        // becomes 张三.
        this.filterPattern = "[^\u4E00-\u9FA5|^\u2022|^\u00B7|^\u00B7]";
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {

        String string = s.toString();

        String resultStr = filter(filterPattern, string);

        if (editText != null) {
            // Detaching first stops the replace below from re-entering afterTextChanged, and the
            // watcher is reattached right after.
            editText.removeTextChangedListener(ChineseOnlyTextWatcher.this);
            s.replace(0, s.length(), resultStr.trim());
            editText.addTextChangedListener(ChineseOnlyTextWatcher.this);
        }


        // Runs even when editText is null, in which case s is passed on unfiltered.
        if (listener != null)
            listener.onTextFiltered(s);
    }


    private String filter(String filterPattern, String str) {

        return str.replaceAll(filterPattern, "");

    }


    public interface OnTextFilteredListener {
        void onTextFiltered(Editable editable);
    }
}
