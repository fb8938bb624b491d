package com.cp99.tz01.lottery.entity.homepage;

/**
 * The bank a card number belongs to.
 */
public class BankInfoEntity {

    /**
     * Only the bank name comes back from a card number lookup.
     */
    private String bankName;

    public String getBankName() {
        return bankName;
    }
}
