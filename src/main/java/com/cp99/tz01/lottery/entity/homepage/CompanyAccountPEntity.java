/*
 * Wraps a list of CompanyAccountEntity items, keeping the caller's list reference rather than a
 * copy.
 */
package com.cp99.tz01.lottery.entity.homepage;

import java.util.List;

public class CompanyAccountPEntity {
    private List<CompanyAccountEntity> companyAccountList;

    public List<CompanyAccountEntity> getCompanyAccountList() {
        return companyAccountList;
    }

    public void setCompanyAccountList(List<CompanyAccountEntity> companyAccountList) {
        this.companyAccountList = companyAccountList;
    }
}
