package com.cp99.tz01.lottery.entity.homepage;

/**
 * Reply of a recharge order: qrCodeUrl is what the payment QR code encodes (online channels).
 */
public class ReChargeEntity {

    /**
     * The only field read from the reply; Gson ignores any other keys of the JSON.
     */
    private String qrCodeUrl;

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }
}
