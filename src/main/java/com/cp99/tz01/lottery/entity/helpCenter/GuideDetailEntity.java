package com.cp99.tz01.lottery.entity.helpCenter;

/**
 * An essay of a help guide.
 */
public class GuideDetailEntity {

    /**
     * essayId opens the essay; title is its label in the list.
     */
    private String essayId;
    private String title;

    public String getEssayId() {
        return essayId;
    }

    public String getTitle() {
        return title;
    }
}
