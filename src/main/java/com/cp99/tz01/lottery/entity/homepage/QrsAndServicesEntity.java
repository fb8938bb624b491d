/*
 * Pairs a list of QrcodesEntity with a single ServicesEntity held in the field servicer. Neither
 * is created by default, so both read as null until their setters run.
 */
package com.cp99.tz01.lottery.entity.homepage;

import java.util.List;

public class QrsAndServicesEntity {

    private List<QrcodesEntity> qrcodes;
    private ServicesEntity servicer;

    public List<QrcodesEntity> getQrcodes() {
        return qrcodes;
    }

    public void setQrcodes(List<QrcodesEntity> qrcodes) {
        this.qrcodes = qrcodes;
    }

    public ServicesEntity getServicer() {
        return servicer;
    }

    public void setServicer(ServicesEntity servicer) {
        this.servicer = servicer;
    }
}
