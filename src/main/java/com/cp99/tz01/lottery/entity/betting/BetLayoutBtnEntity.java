/*
 * Parcelable button model shared by a play layout's toolbar and its position bar, so it can be
 * passed in an Intent or Bundle. Only selected has a setter, so it is the only field the client
 * changes after loading.
 */
package com.cp99.tz01.lottery.entity.betting;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A button of a play layout's toolbar (operator label and method name) or of its position
 * bar (operator label and selection).
 */
public class BetLayoutBtnEntity implements Parcelable {

    private String operator;
    private String methodName;  // all, clear, small, big, odd, even
    private boolean selected;

    public BetLayoutBtnEntity() {
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them; changing one order
     * without the other shifts every later field.
     */
    private BetLayoutBtnEntity(Parcel in) {
        operator = in.readString();
        methodName = in.readString();
        // selected travels as a byte: 1 for true, 0 for false.
        selected = in.readByte() != 0;
    }

    /**
     * Static CREATOR that Android uses to rebuild single instances and typed arrays from a Parcel.
     */
    public static final Creator<BetLayoutBtnEntity> CREATOR = new Creator<BetLayoutBtnEntity>() {
        @Override
        public BetLayoutBtnEntity createFromParcel(Parcel in) {
            return new BetLayoutBtnEntity(in);
        }

        @Override
        public BetLayoutBtnEntity[] newArray(int size) {
            return new BetLayoutBtnEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operator);
        dest.writeString(methodName);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public String getOperator() {
        return operator;
    }

    public String getMethodName() {
        return methodName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
