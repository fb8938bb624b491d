package com.cp99.tz01.lottery.base;

import android.os.Environment;

/**
 * description: 应用常量
 */
public class AppConstants {

    /** 本应用在外部存储中的文件夹 (the app's external files dir, known here without a Context) */
    private static final String FILES_DIR = Environment.getExternalStorageDirectory().getPath()
            + "/Android/data/com.cp99.tz01.lottery/files";

    /** 更新包的下载路径 (AppUpdateService, HomePageFragment): the apk file itself, installed from here */
    public static final String downloadPath = FILES_DIR + "/apk/lottery.apk";
}
