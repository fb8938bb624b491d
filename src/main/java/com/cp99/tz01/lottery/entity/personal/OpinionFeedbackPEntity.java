/*
 * Pairs a list of OpinionFeedbackEntity items with an int total.
 */
package com.cp99.tz01.lottery.entity.personal;

import java.util.List;

public class OpinionFeedbackPEntity {
    private List<OpinionFeedbackEntity> userFeedbackList;
    /**
     * total is not computed from the list; it starts at 0 and holds only what the setter stores,
     * so it can differ from the list's size.
     */
    private int total;

    public List<OpinionFeedbackEntity> getUserFeedbackList() {
        return userFeedbackList;
    }

    public void setUserFeedbackList(List<OpinionFeedbackEntity> userFeedbackList) {
        this.userFeedbackList = userFeedbackList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
