/*
 * Parcelable description of one row in a bet layout: its row number, display name, ball string and
 * four selection flags. muti and repeatable start true through their field initializers, while
 * charAtOne and chooseAll start false. The public constructor keeps those defaults, and the Parcel
 * constructor replaces all of them with whatever was written.
 */
package com.cp99.tz01.lottery.entity.betting;

import android.os.Parcel;
import android.os.Parcelable;

public class BetLayoutRowEntity implements Parcelable {
    private int row;
    private String name; // 行显示名称
    /**
     * Starts true, unlike charAtOne and chooseAll, which start false.
     */
    private boolean muti = true;
    private String balls;
    private boolean charAtOne;
    private boolean chooseAll;
    private boolean repeatable = true;

    public BetLayoutRowEntity() {
    }

    /**
     * Order here is row, muti, balls, name, then the three flags; it differs from declaration
     * order but matches writeToParcel, and both must change together.
     */
    private BetLayoutRowEntity(Parcel in) {
        row = in.readInt();
        // Booleans travel as single bytes; any nonzero byte reads back as true.
        muti = in.readByte() != 0;
        balls = in.readString();
        name = in.readString();
        charAtOne = in.readByte() != 0;
        chooseAll = in.readByte() != 0;
        repeatable = in.readByte() != 0;
    }

    public static final Creator<BetLayoutRowEntity> CREATOR = new Creator<BetLayoutRowEntity>() {
        @Override
        public BetLayoutRowEntity createFromParcel(Parcel in) {
            return new BetLayoutRowEntity(in);
        }

        @Override
        public BetLayoutRowEntity[] newArray(int size) {
            return new BetLayoutRowEntity[size];
        }
    };

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isMuti() {
        return muti;
    }

    public void setMuti(boolean muti) {
        this.muti = muti;
    }

    public String getBalls() {
        return balls;
    }

    public void setBalls(String balls) {
        this.balls = balls;
    }

    public boolean isCharAtOne() {
        return charAtOne;
    }

    public void setCharAtOne(boolean charAtOne) {
        this.charAtOne = charAtOne;
    }

    public boolean isChooseAll() {
        return chooseAll;
    }

    public void setChooseAll(boolean chooseAll) {
        this.chooseAll = chooseAll;
    }

    public boolean isRepeatable() {
        return repeatable;
    }

    public void setRepeatable(boolean repeatable) {
        this.repeatable = repeatable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(row);
        // Writes 1 or 0 so the constructor's nonzero test restores the flag.
        dest.writeByte((byte) (muti ? 1 : 0));
        dest.writeString(balls);
        dest.writeString(name);
        dest.writeByte((byte) (charAtOne ? 1 : 0));
        dest.writeByte((byte) (chooseAll ? 1 : 0));
        dest.writeByte((byte) (repeatable ? 1 : 0));
    }
}
