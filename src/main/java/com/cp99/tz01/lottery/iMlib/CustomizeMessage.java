/*
 * A chat message payload that carries two strings, extra and content, in two wire forms: encode
 * and the byte-array constructor turn it into and out of a UTF-8 JSON object, while writeToParcel
 * and CREATOR pass it through an Android Parcel. Senders build an instance with obtain.
 */
package com.cp99.tz01.lottery.iMlib;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息内容格式为
 * {
 * 	"extra": "XXXXX",
 * 	"content": "XXXXX"
 * }
 */
@MessageTag(value = "TG:LotteryMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomizeMessage extends MessageContent {


    private String mContent;
    private String mExtra;

    public CustomizeMessage(){

    }

    @Override
    public byte[] encode() {

        JSONObject jsonObject = new JSONObject();

        try {
            // If a getter returns null, org.json's put drops that key rather than storing null, so
            // an unset field is simply absent from the JSON.
            jsonObject.put("extra",getExtra());
            jsonObject.put("content",getContent());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only when UTF-8 encoding is unavailable.
        return null;
    }

    public CustomizeMessage(byte[] data){
        String jsonStr = null;

        try {
            jsonStr = new String(data,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Each key is checked first, so a missing key leaves its field null instead of the
            // empty string that optString would return.
            if (jsonObject.has("extra")){
                setExtra(jsonObject.optString("extra"));
            }
            if (jsonObject.has("content")){
                setContent(jsonObject.optString("content"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is extra then content; the Parcel constructor must read in the same order,
        // or the two values come back swapped.
        ParcelUtils.writeToParcel(dest, mExtra);
        ParcelUtils.writeToParcel(dest, mContent);
    }

    /**
     * Either argument may be null; encode then leaves that key out.
     */
    public static CustomizeMessage obtain(String extra, String content){
        CustomizeMessage customizeMessage = new CustomizeMessage();
        customizeMessage.mExtra = extra;
        customizeMessage.mContent = content;

        return customizeMessage;
    }

    /**
     * Used only by CREATOR, reading fields in writeToParcel's order.
     */
    private CustomizeMessage(Parcel in){
        this.setExtra(ParcelUtils.readFromParcel(in));
        this.setContent(ParcelUtils.readFromParcel(in));
    }

    public static final Creator<CustomizeMessage> CREATOR = new Creator<CustomizeMessage>() {
        @Override
        public CustomizeMessage createFromParcel(Parcel parcel) {
            return new CustomizeMessage(parcel);
        }

        @Override
        public CustomizeMessage[] newArray(int i) {
            return new CustomizeMessage[i];
        }
    };

    public String getExtra() {
        return mExtra;
    }

    public String getContent() {
        return mContent;
    }

    private void setExtra(String extra) {
        this.mExtra = extra;
    }

    private void setContent(String content) {
        this.mContent = content;
    }
}
