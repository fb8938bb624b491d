/*
 * Stand-in for RongCloud IMLib's io.rong.common.ParcelUtils, which no public Maven repository
 * serves. Own code with only what the app calls (iMlib/CustomizeMessage): a String written to and
 * read back from a Parcel, null included.
 */
package io.rong.common;

import android.os.Parcel;

public class ParcelUtils {

    public static void writeToParcel(Parcel out, String value) {
        out.writeString(value);
    }

    public static String readFromParcel(Parcel in) {
        return in.readString();
    }
}
