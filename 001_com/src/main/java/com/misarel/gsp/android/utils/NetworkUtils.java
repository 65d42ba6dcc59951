/*
 * Maps the device's active network, taken from ConnectivityManager's active NetworkInfo, to short
 * type strings. isConnect uses the caller's context, while getNetworkType uses the context held by
 * GspMetaInfo and splits mobile networks by radio subtype into generations. A null context, a
 * missing ConnectivityManager or a SecurityException all give no network info, so they read as not
 * connected, or "none".
 */
package com.misarel.gsp.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.misarel.gsp.android.GspMetaInfo;

/**
 * Network state helpers of the GSP library.
 */
public class NetworkUtils {

    /**
     * These are the only values getNetworkType returns; TYPE_MOBILE is the fallback for a mobile
     * subtype not listed in mobileType.
     */
    public static final String TYPE_NONE = "none";
    public static final String TYPE_WIFI = "wifi";
    public static final String TYPE_2G = "2g";
    public static final String TYPE_3G = "3g";
    public static final String TYPE_4G = "4g";
    public static final String TYPE_5G = "5g";
    public static final String TYPE_MOBILE = "mobile";
    public static final String TYPE_ETHERNET = "ethernet";
    public static final String TYPE_OTHER = "other";

    /**
     * True when the active network is connected. A missing context or ConnectivityManager counts as
     * not connected.
     */
    public static boolean isConnect(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that is still connecting has info but isConnected false, so it counts as not
        // connected.
        return info != null && info.isConnected();
    }

    /**
     * Type of the active network ("wifi", "4g", "none" ...), for the context given to
     * GspMetaInfo.init. "none" when not connected or GspMetaInfo has no context yet.
     */
    public static String getNetworkType() {
        NetworkInfo info = activeNetwork(GspMetaInfo.getContext());
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        // Any transport type not listed here gives "other".
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return TYPE_WIFI;
            case ConnectivityManager.TYPE_ETHERNET:
                return TYPE_ETHERNET;
            case ConnectivityManager.TYPE_MOBILE:
                return mobileType(info.getSubtype());
            default:
                return TYPE_OTHER;
        }
    }

    /**
     * subtype is NetworkInfo.getSubtype(), a TelephonyManager NETWORK_TYPE_* value; for example
     * HSPAP gives "3g" and NR gives "5g". IWLAN is grouped with LTE as "4g", and any unlisted or
     * unknown subtype gives "mobile".
     */
    private static String mobileType(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return TYPE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return TYPE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return TYPE_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return TYPE_5G;
            default:
                return TYPE_MOBILE;
        }
    }

    /**
     * Returns null rather than throwing, so both public methods need only one null check.
     */
    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (SecurityException e) {
            // ACCESS_NETWORK_STATE not granted.
            return null;
        }
    }
}
