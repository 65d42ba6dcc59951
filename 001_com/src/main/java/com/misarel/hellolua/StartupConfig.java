/*
 * Holds startup settings from a StartupConfig.plist as static fields exposed through static
 * getters. init(Context) loads the bundled asset file and init(File) loads a copy in a writable
 * directory. Both pass the parsed dictionary to init(PlistDictionary), which assigns every field;
 * on a parse error they only log, so the fields keep whatever values they already had. Until an
 * init succeeds, boolean settings read false, string settings read null and PackageMode reads
 * "normal". A later successful init replaces all fields, so calling the File variant after the
 * Context one lets the writable copy override the bundled one.
 */
package com.misarel.hellolua;

import android.content.Context;
import android.util.Log;

import com.misarel.android.PlistDictionary;

import java.io.File;

public class StartupConfig
{
    /**
     * These static fields are written without synchronization, so init should finish before other
     * threads call the getters.
     */
    private static boolean LocalDevelopMode;
    private static boolean DisplayFps;
    private static String ResolutionPolicy;
    private static boolean ExternalLibLoaderEnabled;
    private static boolean LogServiceEnabled;
    private static String LogUploadUrl;
    private static boolean CIServiceEnabled;
    private static String CIServiceUrl;
    private static String DcUrl;
    private static String DcUniqueKey;
    private static String StaticSettingsUrl;
    private static String DynamicHost;
    private static boolean LuaDebugEnable;
    private static String LuaDebugIdeIp;
    private static String LuaDebugMode;
    private static String GspAppId;
    private static String GspSecretKey;
    private static String QzoneAppId;
    private static String FacebookAppId;
    private static String PlatformName;
    private static String AppNameType;
    private static boolean IsPrePackage;
    private static String InsideVersion;
    /**
     * The only field with a default value. init(PlistDictionary) overwrites it with whatever
     * getString returns for PackageMode, so the default holds only until an init succeeds.
     */
    private static String PackageMode = "normal";
    private static boolean CmgameTiShen;
    private static String DateVersion;
    private static boolean IsPermPhoneStateOpen;
    private static boolean IsPermExtStorageOpen;


    /**
     * Fields are assigned in order from the dictionary. If a getter throws partway through,
     * earlier fields keep their new values and later ones their old values, since the callers'
     * catch does not roll anything back.
     */
    public static void init(PlistDictionary dict)
    {
        LocalDevelopMode = dict.getBool("LocalDevelopMode");
        DisplayFps = dict.getBool("DisplayFps");
        ResolutionPolicy = dict.getString("ResolutionPolicy");
        ExternalLibLoaderEnabled = dict.getBool("ExternalLibLoaderEnabled");
        LogServiceEnabled = dict.getBool("LogServiceEnabled");
        LogUploadUrl = dict.getString("LogUploadUrl");
        CIServiceEnabled = dict.getBool("CIServiceEnabled");
        CIServiceUrl = dict.getString("CIServiceUrl");
        DcUrl = dict.getString("DcUrl");
        DcUniqueKey = dict.getString("DcUniqueKey");
        StaticSettingsUrl = dict.getString("StaticSettingsUrl");
        LuaDebugEnable = dict.getBool("LuaDebugEnable");
        LuaDebugIdeIp = dict.getString("LuaDebugIdeIp");
        LuaDebugMode = dict.getString("LuaDebugMode");
        GspAppId = dict.getString("GspAppId");
        GspSecretKey = dict.getString("GspSecretKey");
        QzoneAppId = dict.getString("QzoneAppId");
        FacebookAppId = dict.getString("FacebookAppId");
        PlatformName = dict.getString("PlatformName");
        AppNameType = dict.getString("AppNameType");
        DynamicHost = dict.getString("DynamicHost");
        IsPrePackage = dict.getBool("IsPrePackage");
        InsideVersion = dict.getString("InsideVersion");
        CmgameTiShen = dict.getBool("CmgameTiShen");
        DateVersion = dict.getString("DateVersion");
        IsPermPhoneStateOpen = dict.getBool("IsPermPhoneStateOpen");
        IsPermExtStorageOpen = dict.getBool("IsPermExtStorageOpen");
        PackageMode = dict.getString("PackageMode");
    }

    public static void init(Context context)
    {
        try
        {
            // The cast assumes the plist's root is a dictionary. Any other root raises
            // ClassCastException, which is caught and logged like a parse failure.
            PlistDictionary dict = (PlistDictionary)PlistDictionary.mapFromAssetsFile(context, "StartupConfig.plist");
            init(dict);
        }
        catch (Exception ignore)
        {
            Log.e("StartupConfig", "Unable to parse StartupConfig.plist", ignore);
        }
    }

    public static void init(File writeableDir)
    {
        try
        {
            // Reads writeableDir/StartupConfig.plist. A missing file is caught and logged, leaving
            // the fields untouched.
            PlistDictionary dict = (PlistDictionary)PlistDictionary.mapFromFile(
                    new File(writeableDir, "StartupConfig.plist"));
            init(dict);
        }
        catch (Exception ignore)
        {
            Log.e("StartupConfig", "Unable to parse StartupConfig.plist", ignore);
        }
    }

    /**
     * Getters return the current static values and do no loading of their own, so they reflect the
     * last successful init.
     */
    public static boolean isLocalDevelopMode()
    {
        return LocalDevelopMode;
    }

    public static boolean isDisplayFps()
    {
        return DisplayFps;
    }

    public static String getResolutionPolicy()
    {
        return ResolutionPolicy;
    }

    public static boolean isExternalLibLoaderEnabled()
    {
        return ExternalLibLoaderEnabled;
    }

    public static boolean isLogServiceEnabled()
    {
        return LogServiceEnabled;
    }

    public static String getLogUploadUrl()
    {
        return LogUploadUrl;
    }

    public static boolean isCIServiceEnabled()
    {
        return CIServiceEnabled;
    }

    public static String getCIServiceUrl()
    {
        return CIServiceUrl;
    }

    public static String getDcUrl()
    {
        return DcUrl;
    }

    public static String getDcUniqueKey()
    {
        return DcUniqueKey;
    }

    public static String getStaticSettingsUrl()
    {
        return StaticSettingsUrl;
    }

    public static String getDynamicHost()
    {
        return DynamicHost;
    }

    public static boolean isLuaDebugEnable()
    {
        return LuaDebugEnable;
    }

    public static String getLuaDebugIdeIp() {
        return LuaDebugIdeIp;
    }

    public static String getLuaDebugMode() {
        return LuaDebugMode;
    }

    public static String getGspAppId()
    {
        return GspAppId;
    }

    public static String getGspSecretKey()
    {
        return GspSecretKey;
    }

    public static String getQzoneAppId()
    {
        return QzoneAppId;
    }

    public static String getFacebookAppId()
    {
        return FacebookAppId;
    }

    public static String getPlatformName()
    {
        return PlatformName;
    }

    public static String getAppNameType() {
        return AppNameType;
    }

    public static boolean isPrePackage() {
        return IsPrePackage;
    }

    public static String getInsideVersion() {
        return InsideVersion;
    }

    /**
     * Returns "normal" only before any successful init; after one, it returns the plist value.
     */
    public static String getPackageMode() {
        return PackageMode;
    }

    public static boolean isCmgameTiShen() {
        return CmgameTiShen;
    }

    public static String getDateVersion(){
        return DateVersion;
    }

    /**
     * Named with a capital I, unlike the is* getters, so callers must use IsPermPhoneStateOpen and
     * IsPermExtStorageOpen exactly as written.
     */
    public static boolean IsPermPhoneStateOpen(){
        return IsPermPhoneStateOpen;
    }

    public static boolean IsPermExtStorageOpen(){
        return IsPermExtStorageOpen;
    }
}
