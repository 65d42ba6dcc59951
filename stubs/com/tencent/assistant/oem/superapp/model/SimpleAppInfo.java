// Stand-in for the app-store "superapp" SDK's app data carried by a push notification (the SDK core is not served by any registry).
package com.tencent.assistant.oem.superapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleAppInfo implements Parcelable {
    public long apkId;
    public long appId;
    public String apkUrl;
    public long fileSize;
    public String iconUrl;
    public String appName;
    public String packageName;
    public int versionCode;
    public String versionName;
    public String channelId;
    public String recommendId;
    public String source;
    public String dataAnalysisId;

    public SimpleAppInfo() {
    }

    protected SimpleAppInfo(Parcel in) {
        apkId = in.readLong();
        appId = in.readLong();
        apkUrl = in.readString();
        fileSize = in.readLong();
        iconUrl = in.readString();
        appName = in.readString();
        packageName = in.readString();
        versionCode = in.readInt();
        versionName = in.readString();
        channelId = in.readString();
        recommendId = in.readString();
        source = in.readString();
        dataAnalysisId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(apkId);
        out.writeLong(appId);
        out.writeString(apkUrl);
        out.writeLong(fileSize);
        out.writeString(iconUrl);
        out.writeString(appName);
        out.writeString(packageName);
        out.writeInt(versionCode);
        out.writeString(versionName);
        out.writeString(channelId);
        out.writeString(recommendId);
        out.writeString(source);
        out.writeString(dataAnalysisId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SimpleAppInfo> CREATOR = new Creator<SimpleAppInfo>() {
        @Override
        public SimpleAppInfo createFromParcel(Parcel in) {
            return new SimpleAppInfo(in);
        }

        @Override
        public SimpleAppInfo[] newArray(int size) {
            return new SimpleAppInfo[size];
        }
    };
}
