package com.cp99.tz01.lottery.entity.betting;

/**
 * One chart cell; type "ball" draws the value on a ball of the given colour.
 */
public class TrendBodyEntity {

    private String type;
    /**
     * Text as sent; nothing here parses it.
     */
    private String value;
    private String color;  // #rrggbb

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    /**
     * The value is the only cell field the client can change after parsing.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public String getColor() {
        return color;
    }
}
