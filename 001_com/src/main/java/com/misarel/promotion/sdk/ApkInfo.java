/*
 * Holds one app's details for the promotion screen: name, icon, texts, download link, package
 * name, version, rating, download count, image links and the package names that count as valid.
 * The no-argument constructor fills in fixed values. The string constructor parses JSON and sets
 * isError instead of throwing when the data can't be read, so isError() is the only sign of a bad
 * string.
 */
package com.misarel.promotion.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApkInfo {
    
    private static final String TAG = "ApkInfo";

    private String name = "";
    private String icon = "";
    private String desc = "";
    private String brief = "";
    private String downloadUrl = "";
    private String packageName = "";
    private String versionCode = "";
    private String downLoadNum = "";
    private int ratingValue = 0;
    /**
     * True only after the JSON constructor catches an exception.
     */
    private boolean isError = false;
    
    private List<String> images = new ArrayList<String>();
    private List<String> validPackageNames = new ArrayList<String>();

    public ApkInfo() {
        Log.d(TAG, "ApkInfo create test");
        
        name = "开心水族箱";
        brief = "欢迎来到开心水族箱";
        icon = "http://s1.promo-cdn.example/static/androidfish/feed/image001.png";
        desc = "";
        downloadUrl = "http://apk.promo-cdn.example/apkcn/happyfish_cn_7.5.25.apk";
        packageName = "com.misarel.happyfishandroidcn";
        versionCode = "70500";
        downLoadNum = ">5000";
        ratingValue = 90;
        isError = false;
        
        validPackageNames.add("com.misarel.happyfishandroid");
        validPackageNames.add("com.tencent.tmgp.happyfishs");
    }
    
    public ApkInfo(String data) {
        Log.d(TAG, "ApkInfo create data:" + data);

        // A null string is not an error: the object keeps empty strings, a rating of 0, empty
        // lists and isError false.
        if(data == null) {
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(data);

            // Each getString or getInt throws if its key is absent, and getInt also throws if the
            // value can't be read as an int; either jumps to the catch. Fields read before the
            // failure keep their values and the rest stay at defaults. For example, JSON without
            // "brief" leaves name, icon and desc filled but downloadUrl and the fields after it
            // empty.
            name = jsonObj.getString("name");
            icon = jsonObj.getString("icon");
            // turn escaped "\n" sequences into real line breaks
            desc = jsonObj.getString("desc");
            desc = desc.replace("\\n", "\n");
            brief  = jsonObj.getString("brief");
            downloadUrl = jsonObj.getString("downloadUrl");
            packageName = jsonObj.getString("packageName");
            versionCode = jsonObj.getString("versionCode");
            ratingValue = jsonObj.getInt("ratingValue");
            // The JSON key is downloadNum even though the field is spelled downLoadNum.
            downLoadNum = jsonObj.getString("downloadNum");
            
            // The images key is optional: if it is missing or not an array, the list stays empty
            // and no error is set.
            JSONArray imgArr = jsonObj.optJSONArray("images");
            if(imgArr != null) {
                for(int i=0; i<imgArr.length(); i++) {
                    images.add(imgArr.getString(i));
                }
            }
            
            JSONArray validPackage = jsonObj.optJSONArray("validPackageNames");
            if(validPackage != null) {
                for(int i=0; i<validPackage.length(); i++) {
                    validPackageNames.add(validPackage.getString(i));
                }
            } else {
                // default package names when none are given
                validPackageNames.add("com.misarel.happyfishandroid");
                validPackageNames.add("com.tencent.tmgp.happyfishs");
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            isError = true;
        }  
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getDesc() {
        return desc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * Returns the internal list itself, so any change the caller makes alters this object's data.
     */
    public List<String> getImages() {
        return images;
    }

    public List<String> getValidPackageNames() {
        return validPackageNames;
    }

    public boolean isError() {
        return isError;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public int getRatingValue() {
        return ratingValue;
    }

    public String getBrief() {
        return brief;
    }

    public String getDownloadNum() {
        return downLoadNum;
    }
    
    
}
