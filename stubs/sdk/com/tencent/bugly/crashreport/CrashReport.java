/*
 * Stand-in for the crash-report SDK (Bugly, not served by the registry): no reports are sent here.
 */
package com.tencent.bugly.crashreport;

public class CrashReport {

    public static void setUserId(String userId) {
    }
}
