/*
 * Parcelable state for one ball button: its text, its odds and numbers as strings, and whether it
 * is checked and shows its rate. Fields are written as three strings then two flag bytes, and the
 * Parcel constructor reads them back in that same order.
 */
package com.cp99.tz01.lottery.entity.betting;

import android.os.Parcel;
import android.os.Parcelable;

// 投注球
public class BettingBallEntity implements Parcelable {
    private String text;
    private String odds;
    private String numbers;
    /**
     * Both flags default to false; the accessors drop the is prefix, so setChecked writes
     * isChecked.
     */
    private boolean isChecked;
    private boolean isShowRate;

    public BettingBallEntity() {
    }

    /**
     * Must mirror writeToParcel: three strings, then the checked and show-rate bytes, where any
     * nonzero byte becomes true.
     */
    private BettingBallEntity(Parcel in) {
        text = in.readString();
        odds = in.readString();
        numbers = in.readString();
        isChecked = in.readByte() != 0;
        isShowRate = in.readByte() != 0;
    }

    public static final Creator<BettingBallEntity> CREATOR = new Creator<BettingBallEntity>() {
        @Override
        public BettingBallEntity createFromParcel(Parcel in) {
            return new BettingBallEntity(in);
        }

        @Override
        public BettingBallEntity[] newArray(int size) {
            return new BettingBallEntity[size];
        }
    };

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getOdds() {
        return odds;
    }

    /**
     * Odds are kept as text, so no number formatting or parsing happens here.
     */
    public void setOdds(String odds) {
        this.odds = odds;
    }

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isShowRate() {
        return isShowRate;
    }

    public void setShowRate(boolean showRate) {
        isShowRate = showRate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(odds);
        dest.writeString(numbers);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (isShowRate ? 1 : 0));
    }
}
