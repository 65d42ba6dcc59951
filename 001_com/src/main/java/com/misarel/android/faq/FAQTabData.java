package com.misarel.android.faq;

import java.util.HashMap;

/**
 * One FAQ tab, built from a loosely typed map (from Lua through LuaJava, where numbers arrive as
 * Double and flags as Boolean or strings).
 * <p>
 * Map keys: "tag" (int), "is_default" (bool), "badge" (text), "btn_img" / "btn_focus_img" (tab
 * button image, normal and selected), "title_img" (nav bar title image), "url" (page shown when
 * the tab is selected), "open_url" (page shown instead of "url" when the screen first opens).
 * Image strings use the forms FAQLogicBase reads: "/abs/path", "apk:/asset", "drawable/name",
 * or an asset path.
 */
public class FAQTabData {
    private int tag;
    private boolean defaultTag;
    private String badgeValue;
    private String btnImage;
    private String btnFocusImage;
    private String tileImage;
    private String url;
    private String openUrl;

    public static FAQTabData fromMap(HashMap<String, Object> map) {
        FAQTabData data = new FAQTabData();
        if (map == null) {
            return data;
        }
        data.tag = toInt(map.get("tag"), 0);
        data.defaultTag = toBool(map.get("is_default"));
        data.badgeValue = toStr(map.get("badge"));
        data.btnImage = toStr(map.get("btn_img"));
        data.btnFocusImage = toStr(map.get("btn_focus_img"));
        // A tab without its own focus image keeps its normal image when selected.
        if (data.btnFocusImage == null) {
            data.btnFocusImage = data.btnImage;
        }
        data.tileImage = toStr(map.get("title_img"));
        data.url = toStr(map.get("url"));
        data.openUrl = toStr(map.get("open_url"));
        return data;
    }

    private static String toStr(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    /** Accepts Number (40 or 40.0) and numeric text ("3", "3.0"). */
    private static int toInt(Object value, int defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value != null) {
            try {
                return (int) Double.parseDouble(String.valueOf(value).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /** Boolean true, "true" in any case, or a nonzero number. */
    private static boolean toBool(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        return value != null && ("true".equalsIgnoreCase(String.valueOf(value).trim())
                || "1".equals(String.valueOf(value).trim()));
    }

    public int getTag() {
        return tag;
    }

    public boolean isDefaultTag() {
        return defaultTag;
    }

    public String getBadgeValue() {
        return badgeValue;
    }

    public void setBadgeValue(String badgeValue) {
        this.badgeValue = badgeValue;
    }

    public String getBtnImage() {
        return btnImage;
    }

    public String getBtnFocusImage() {
        return btnFocusImage;
    }

    /** The nav bar title image of this tab (null: no title image). */
    public String getTileImage() {
        return tileImage;
    }

    public String getUrl() {
        return url;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    @Override
    public String toString() {
        return "FAQTabData{tag=" + tag + ", default=" + defaultTag + ", badge=" + badgeValue
                + ", btnImage=" + btnImage + ", btnFocusImage=" + btnFocusImage
                + ", titleImage=" + tileImage + ", url=" + url + ", openUrl=" + openUrl + "}";
    }
}
