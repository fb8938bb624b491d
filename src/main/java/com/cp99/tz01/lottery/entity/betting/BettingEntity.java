/*
 * Parcelable row of a betting sheet: a row name, a list of layout buttons, a list of ball entries,
 * and display settings. The settings are choose-all, show-rate, show-top, a column count and
 * whether rates sit inside the number. writeToParcel writes the name, both typed lists, three flag
 * bytes, the column count and a last flag byte. The private constructor reads them back in that
 * order, using each element type's CREATOR to rebuild list items. A parcelled round trip therefore
 * also needs BetLayoutBtnEntity and BettingBallEntity to read exactly what they write.
 */
package com.cp99.tz01.lottery.entity.betting;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 投注单列表
 */
public class BettingEntity implements Parcelable {

    private String rowName;
    private List<BetLayoutBtnEntity> btnEntityList;
    private List<BettingBallEntity> ballEntityList;
    private boolean mChooseAll;
    private boolean mIsShowRate;
    private boolean mIsShowTop;
    /**
     * Defaults to 0 until set; it is carried as a plain int between the flag bytes.
     */
    private int numColumns;
    private boolean mIsRateInside; //数字赔率是否在里面

    public BettingEntity() {
    }

    private BettingEntity(Parcel in) {
        rowName = in.readString();
        // Each list is created here and then filled by readTypedList, so the rebuilt object owns
        // new list instances rather than the writer's.
        btnEntityList = new ArrayList<>();
        in.readTypedList(btnEntityList, BetLayoutBtnEntity.CREATOR);
        ballEntityList = new ArrayList<>();
        in.readTypedList(ballEntityList, BettingBallEntity.CREATOR);
        mChooseAll = in.readByte() != 0;
        mIsShowRate = in.readByte() != 0;
        mIsShowTop = in.readByte() != 0;
        // Read between the flag bytes exactly where writeToParcel puts the int; moving either line
        // misaligns the final flag.
        numColumns = in.readInt();
        mIsRateInside = in.readByte() != 0;
    }

    public static final Creator<BettingEntity> CREATOR = new Creator<BettingEntity>() {
        @Override
        public BettingEntity createFromParcel(Parcel in) {
            return new BettingEntity(in);
        }

        @Override
        public BettingEntity[] newArray(int size) {
            return new BettingEntity[size];
        }
    };

    public String getRowName() {
        return rowName;
    }

    public void setRowName(String rowName) {
        this.rowName = rowName;
    }

    public List<BetLayoutBtnEntity> getBtnEntityList() {
        return btnEntityList;
    }

    public void setBtnEntityList(List<BetLayoutBtnEntity> btnEntityList) {
        this.btnEntityList = btnEntityList;
    }

    public List<BettingBallEntity> getBallEntityList() {
        return ballEntityList;
    }

    public void setBallEntityList(List<BettingBallEntity> ballEntityList) {
        this.ballEntityList = ballEntityList;
    }

    public boolean isChooseAll() {
        return mChooseAll;
    }

    public void setChooseAll(boolean chooseAll) {
        mChooseAll = chooseAll;
    }

    public boolean isIsShowRate() {
        return mIsShowRate;
    }

    public void setIsShowRate(boolean isShowRate) {
        mIsShowRate = isShowRate;
    }

    public boolean isIsShowTop() {
        return mIsShowTop;
    }

    public void setIsShowTop(boolean isShowTop) {
        mIsShowTop = isShowTop;
    }

    public int getNumColumns() {
        return numColumns;
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
    }

    public boolean isRateInside() {
        return mIsRateInside;
    }

    public void setIsRateInside(boolean isRateInside) {
        mIsRateInside = isRateInside;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rowName);
        dest.writeTypedList(btnEntityList);
        dest.writeTypedList(ballEntityList);
        dest.writeByte((byte) (mChooseAll ? 1 : 0));
        dest.writeByte((byte) (mIsShowRate ? 1 : 0));
        dest.writeByte((byte) (mIsShowTop ? 1 : 0));
        dest.writeInt(numColumns);
        dest.writeByte((byte) (mIsRateInside ? 1 : 0));
    }
}
