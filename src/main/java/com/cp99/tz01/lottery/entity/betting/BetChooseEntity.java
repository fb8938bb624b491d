package com.cp99.tz01.lottery.entity.betting;

/**
 * Row and column of a ball on the betting sheet.
 */
public class BetChooseEntity {

    /**
     * Row and column together identify one picked ball.
     */
    private int row;
    private int column;

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }
}
