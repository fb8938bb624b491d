/*
 * Holds one top-level deposit category, which is its display icon, description and name, plus the
 * list of payment channel entries grouped under it. It is a plain holder with getters and setters
 * and no Parcelable support, so only the OnOffChargeEntity elements it holds can be passed through
 * a Parcel on their own.
 */
package com.cp99.tz01.lottery.entity.charge;

import java.util.ArrayList;

/**
 * Deposit类型
 */

public class ChargeEntity {
    private String payTopTypeIcon;  //款方图标
    private String payTopTypeDescribe; //款方描述
    private String payTopTypeName; //款方名称
    private ArrayList<OnOffChargeEntity> onAndOffList;  //线上和线下列表

    public String getPayTopTypeIcon() {
        return payTopTypeIcon;
    }

    public void setPayTopTypeIcon(String payTopTypeIcon) {
        this.payTopTypeIcon = payTopTypeIcon;
    }

    public String getPayTopTypeDescribe() {
        return payTopTypeDescribe;
    }

    public void setPayTopTypeDescribe(String payTopTypeDescribe) {
        this.payTopTypeDescribe = payTopTypeDescribe;
    }

    public String getPayTopTypeName() {
        return payTopTypeName;
    }

    public void setPayTopTypeName(String payTopTypeName) {
        this.payTopTypeName = payTopTypeName;
    }

    public ArrayList<OnOffChargeEntity> getOnAndOffList() {
        return onAndOffList;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getOnAndOffList.
     */
    public void setOnAndOffList(ArrayList<OnOffChargeEntity> onAndOffList) {
        this.onAndOffList = onAndOffList;
    }
}
