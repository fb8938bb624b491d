package com.cp99.tz01.lottery.entity.helpCenter;

import java.util.List;

/**
 * One page of help questions.
 */
public class HelpQuestionPEntity {

    /**
     * Entries here come without content; fetch a single question to get it.
     */
    private List<HelpQuestionEntity> list;

    public List<HelpQuestionEntity> getList() {
        return list;
    }
}
