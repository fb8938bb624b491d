/*
 * Decodes a Base64 string into a Bitmap.
 */
package com.cp99.tz01.lottery.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class BitmapDecoder {

    public static Bitmap decodeBase64Bitmap(String base64String) {

        byte[] bytes = Base64.decode(base64String, Base64.DEFAULT);

        // Yields null when the decoded bytes are not an image BitmapFactory can read.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

    }
}
