/*
 * Parcelable help question that can move between screens in an Intent. List replies leave content
 * out, so it stays null until a reply for a single question fills it.
 */
package com.cp99.tz01.lottery.entity.helpCenter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A help question; content is escaped HTML and only sent for one question.
 */
public class HelpQuestionEntity implements Parcelable {

    private String essayId;
    private String title;
    private String content;

    public HelpQuestionEntity() {
    }

    /**
     * Reads essayId, title, content in the order writeToParcel writes them; a mismatch would swap
     * the fields silently.
     */
    private HelpQuestionEntity(Parcel in) {
        essayId = in.readString();
        title = in.readString();
        content = in.readString();
    }

    public static final Creator<HelpQuestionEntity> CREATOR = new Creator<HelpQuestionEntity>() {
        @Override
        public HelpQuestionEntity createFromParcel(Parcel in) {
            return new HelpQuestionEntity(in);
        }

        @Override
        public HelpQuestionEntity[] newArray(int size) {
            return new HelpQuestionEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(essayId);
        dest.writeString(title);
        // writeString accepts null, so a list entry without content still parcels.
        dest.writeString(content);
    }

    public String getEssayId() {
        return essayId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        // Unescape the HTML before rendering it, or the tags show up as text.
        return content;
    }
}
