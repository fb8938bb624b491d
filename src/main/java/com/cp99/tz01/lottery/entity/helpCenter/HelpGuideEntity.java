/*
 * Carries a help-guide entry's name and web address, and can be written to and read from a Parcel.
 * writeToParcel writes name and then netUrl, and the private Parcel constructor, reached only
 * through CREATOR, reads them back in that same order. Both sides must change together.
 */
package com.cp99.tz01.lottery.entity.helpCenter;

import android.os.Parcel;
import android.os.Parcelable;

public class HelpGuideEntity implements Parcelable{
    private String name;
    private String netUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(netUrl);
    }

    public static final Parcelable.Creator<HelpGuideEntity> CREATOR = new Parcelable.Creator<HelpGuideEntity>() {
        @Override
        public HelpGuideEntity createFromParcel(Parcel source) {
            return new HelpGuideEntity(source);
        }

        @Override
        public HelpGuideEntity[] newArray(int size) {
            return new HelpGuideEntity[size];
        }
    };

    /**
     * Leaves both fields null until the setters are called.
     */
    public HelpGuideEntity() {

    }

    private HelpGuideEntity(Parcel in) {
        name = in.readString();
        netUrl = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }
}
