/*
 * Static info and error logging hooks; both bodies are empty, so calls do nothing.
 */
package com.cp99.tz01.lottery.util;

public class Logger {


    public static void logInfo(String info) {
    }

    public static void logError(String errorInfo) {
    }

}
