/*
 * Describes the latest app version: the build code, the display version, the download URL, the
 * description text and the forced-update flag.
 */
package com.cp99.tz01.lottery.entity.homepage;

/**
 * 最新版本
 */
public class VersionEntity {

    /**
     * This is kept as a String, so comparing it with an installed version code needs a numeric
     * parse first.
     */
    private String build;  // version code
    private String updateForce;  // "1" forced update
    private String version;
    private String softUrl;
    private String versionDesc;

    public String getBuild() {
        return build;
    }

    public String getUpdateForce() {
        return updateForce;
    }

    public String getVersion() {
        return version;
    }

    public String getSoftUrl() {
        return softUrl;
    }

    public String getVersionDesc() {
        return versionDesc;
    }
}
