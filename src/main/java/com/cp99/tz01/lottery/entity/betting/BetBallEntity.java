/*
 * Plain holder pairing one chosen bet ball with the row it was picked from; it has no logic, and
 * selectedLine stays 0 until set.
 */
package com.cp99.tz01.lottery.entity.betting;

public class BetBallEntity {
    // 选中的投注球，如大
    private String chooseBall;
    // 选中的所在行数
    private int selectedLine;

    public String getChooseBall() {
        return chooseBall;
    }

    public void setChooseBall(String chooseBall) {
        this.chooseBall = chooseBall;
    }

    public int getSelectedLine() {
        return selectedLine;
    }

    public void setSelectedLine(int selectedLine) {
        this.selectedLine = selectedLine;
    }
}
