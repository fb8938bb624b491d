/*
 * Joins a list of RichText segments into one styled SpannableStringBuilder, giving each segment
 * its own color, background and size spans.
 */
package com.cp99.tz01.lottery.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import com.cp99.tz01.lottery.entity.RichText;

import java.util.List;

public class RichTextBuilder {

    public static SpannableStringBuilder buildRichText(List<RichText> richTexts, Context context) {

        // Null or empty input gives null rather than an empty builder, so callers must check for
        // it.
        if (richTexts == null || richTexts.size() == 0)
            return null;

        SpannableStringBuilder spannableStringBuilder = null;

        for (RichText richText : richTexts) {

            SpannableString spannableString = new SpannableString(richText.getStr());

            // A resource id of 0 means the attribute is unset and is skipped; nonzero ids are
            // resolved through the context.
            if (richText.getTextColorId() != 0) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, richText.getTextColorId()));
                // Each span covers only its own segment; EXCLUSIVE_EXCLUSIVE keeps text inserted
                // at either edge from taking the style.
                spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (richText.getBgId() != 0) {
                BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(ContextCompat.getColor(context, richText.getBgId()));
                spannableString.setSpan(backgroundColorSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }


            if (richText.getTextSizeId() != 0) {

                // getDimension already returns pixels, and AbsoluteSizeSpan's int constructor
                // takes pixels, so no dp conversion is done here.
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) context.getResources().getDimension(richText.getTextSizeId()));
                spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if(spannableStringBuilder == null){
                spannableStringBuilder = new SpannableStringBuilder();
            }

            // Appending keeps each segment's spans at shifted offsets: a red A followed by a
            // resized BC gives ABC, with color on 0 to 1 and size on 1 to 3.
            spannableStringBuilder.append(spannableString);

        }

        return spannableStringBuilder;

    }

}
