/*
 * Holds the FAQ screen's look and tab list, built from loosely typed maps. create fills the tab
 * list first and then the UI settings, each key falling back to a default when absent. Values are
 * read as text through String.valueOf, so numbers and flags may arrive as any type whose text
 * parses. Tab lookups scan the list in order and return the first match or null, and the remaining
 * members are plain getters and setters.
 */
package com.misarel.android.faq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FAQConfig {
    private String navBarBg;
    /**
     * These 40 defaults match the fallbacks in initUiConfig, so a config never passed through it
     * still has both heights.
     */
    private int navBarHeight = 40;
    private String backBtnSrc;
    private String closeBtnSrc;

    private String tabNormalBg;
    private String tabSelectBg;
    private int tabBarHeight = 40;
    private List<FAQTabData> tabConfig;
    private boolean disableKeyBack = false;
    private boolean disableBackBtn = false;
    private boolean disableCloseBtn = false;

    /**
     * A missing key or null value yields the default; any other value becomes its text, for
     * example Integer 56 gives "56" and Boolean true gives "true".
     */
    private static String getStringValue(HashMap<String, Object> map, String key, String defaultValue) {
        Object result = map.get(key);
        if (result != null) {
            return String.valueOf(result);
        }
        return defaultValue;
    }

    /**
     * Both 56 and "56" give 56, but a Double 56.0 prints as "56.0" and Integer.parseInt throws
     * NumberFormatException, which is not caught here.
     */
    private static int getIntValue(HashMap<String, Object> map, String key, int defaultValue) {
        String result = getStringValue(map, key, null);
        if (result != null) {
            return Integer.parseInt(result);
        }
        return defaultValue;
    }

    //init by code
    public static FAQConfig create(ArrayList<HashMap<String, Object>> tabConfigList, HashMap<String, Object> uiConfig) {
        FAQConfig config = new FAQConfig();
        config.initTabConfig(tabConfigList);
        config.initUiConfig(uiConfig);
        return config;
    }

    public void initUiConfig(HashMap<String, Object> uiConfig) {
        // A null map is treated as empty, so every setting takes its default.
        if (uiConfig == null) {
            uiConfig = new HashMap<>();
        }
        setBackBtnSrc(getStringValue(uiConfig, "back_btn_img", "drawable/faq_back_btn"));
        setCloseBtnSrc(getStringValue(uiConfig, "close_btn_img", "drawable/faq_close_btn"));
        setNavBarBg(getStringValue(uiConfig, "nav_bar_bg_img", "drawable/faq_bar_bg_0"));
        setTabNormalBg(getStringValue(uiConfig, "tab_btn_normal_bg_img", "drawable/faq_bar_bg_0"));
        setTabSelectBg(getStringValue(uiConfig, "tab_btn_select_bg_img", "drawable/faq_bar_bg_1"));
        setNavBarHeight(getIntValue(uiConfig, "nav_bar_height", 40));
        setTabBarHeight(getIntValue(uiConfig, "tab_bar_height", 40));
        // Only text equal to "true" ignoring case turns a flag on: "TRUE" or Boolean.TRUE do,
        // while "1" or "yes" leave it false.
        setDisableKeyBack(getStringValue(uiConfig, "disable_keyback", "false").equalsIgnoreCase("true"));
        setDisableBackBtn(getStringValue(uiConfig, "disable_back_btn", "false").equalsIgnoreCase("true"));
        setDisableCloseBtn(getStringValue(uiConfig, "disable_close_btn", "false").equalsIgnoreCase("true"));
    }

    public void initTabConfig(ArrayList<HashMap<String, Object>> tabList) {
        // A null or empty list leaves tabConfig unchanged, which is null on a new config, so both
        // lookups then return null.
        if (tabList != null && tabList.size() > 0) {
            List<FAQTabData> tabDataList = new ArrayList<>();
            for (HashMap<String, Object> tabMap : tabList) {
                // List order is kept and duplicate tags are not rejected, so getTabConfigByTag
                // returns the earliest tab with that tag.
                tabDataList.add(FAQTabData.fromMap(tabMap));
            }
            this.setTabConfig(tabDataList);
        }
    }

    public FAQTabData getTabConfigByTag(int tag) {
        if (tabConfig != null) {
            for (FAQTabData data : tabConfig) {
                if (tag == data.getTag()) {
                    return data;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first tab marked as default; if none is marked, null.
     */
    public FAQTabData getDefaultTab() {
        if (tabConfig != null) {
            for (FAQTabData data : tabConfig) {
                if (data.isDefaultTag()) {
                    return data;
                }
            }
        }
        return null;
    }

    public String getNavBarBg() {
        return navBarBg;
    }

    public void setNavBarBg(String navBarBg) {
        this.navBarBg = navBarBg;
    }

    public String getBackBtnSrc() {
        return backBtnSrc;
    }

    public void setBackBtnSrc(String backBtnSrc) {
        this.backBtnSrc = backBtnSrc;
    }

    public String getCloseBtnSrc() {
        return closeBtnSrc;
    }

    public void setCloseBtnSrc(String closeBtnSrc) {
        this.closeBtnSrc = closeBtnSrc;
    }

    public String getTabNormalBg() {
        return tabNormalBg;
    }

    public void setTabNormalBg(String tabNormalBg) {
        this.tabNormalBg = tabNormalBg;
    }

    public String getTabSelectBg() {
        return tabSelectBg;
    }

    public void setTabSelectBg(String tabSelectBg) {
        this.tabSelectBg = tabSelectBg;
    }

    public List<FAQTabData> getTabConfig() {
        return tabConfig;
    }

    /**
     * Keeps the list reference as given.
     */
    public void setTabConfig(List<FAQTabData> tabConfig) {
        this.tabConfig = tabConfig;
    }

    public int getNavBarHeight() {
        return navBarHeight;
    }

    public void setNavBarHeight(int navBarHeight) {
        this.navBarHeight = navBarHeight;
    }

    public int getTabBarHeight() {
        return tabBarHeight;
    }

    public void setTabBarHeight(int tabBarHeight) {
        this.tabBarHeight = tabBarHeight;
    }

    public boolean isDisableKeyBack() {
        return disableKeyBack;
    }

    public void setDisableKeyBack(boolean disableKeyBack) {
        this.disableKeyBack = disableKeyBack;
    }

    public boolean isDisableBackBtn() {
        return disableBackBtn;
    }

    public void setDisableBackBtn(boolean disableBackBtn) {
        this.disableBackBtn = disableBackBtn;
    }

    public boolean isDisableCloseBtn() {
        return disableCloseBtn;
    }

    public void setDisableCloseBtn(boolean disableCloseBtn) {
        this.disableCloseBtn = disableCloseBtn;
    }
}
