package com.misarel.android;

import java.io.Serializable;

/**
 * One installed app, as listed by ApplicationHelper.getAppInfo(). The natural order (package name,
 * then app name, then version name; null first) does not depend on the order the package
 * manager returns, so a sorted list always serializes to the same bytes.
 */
public class AppInfo implements Serializable, Comparable<AppInfo> {
    private static final long serialVersionUID = 1L;

    public String appName;
    public String packageName;
    public String versionName;

    public AppInfo() {
    }

    @Override
    public int compareTo(AppInfo other) {
        int ret = compare(packageName, other.packageName);
        if (ret == 0) {
            ret = compare(appName, other.appName);
        }
        if (ret == 0) {
            ret = compare(versionName, other.versionName);
        }
        return ret;
    }

    private static int compare(String a, String b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppInfo)) {
            return false;
        }
        return compareTo((AppInfo) o) == 0;
    }

    @Override
    public int hashCode() {
        int h = packageName == null ? 0 : packageName.hashCode();
        h = 31 * h + (appName == null ? 0 : appName.hashCode());
        h = 31 * h + (versionName == null ? 0 : versionName.hashCode());
        return h;
    }

    @Override
    public String toString() {
        return "AppInfo{" + appName + ", " + packageName + ", " + versionName + "}";
    }
}
