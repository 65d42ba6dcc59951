package com.misarel.android;

import android.content.Context;
import android.util.Base64;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A {@code <dict>} of an XML property list (Apple plist format). Values are mapped as follows:
 * {@code <dict>} → PlistDictionary, {@code <array>} → List&lt;Object&gt;, {@code <string>} and
 * {@code <date>} → String, {@code <integer>} → Long, {@code <real>} → Double,
 * {@code <true/>}/{@code <false/>} → Boolean, {@code <data>} → byte[] (Base64-decoded).
 * <p>
 * The static readers return the root object of the plist; callers cast it to PlistDictionary
 * when the root is a dict.
 */
public class PlistDictionary extends HashMap<String, Object> {
    private static final long serialVersionUID = 1L;

    /**
     * Parses the plist asset {@code name} of the app.
     */
    public static Object mapFromAssetsFile(Context context, String name) throws IOException, XmlPullParserException {
        InputStream in = context.getAssets().open(name);
        try {
            return mapFromStream(in);
        } finally {
            in.close();
        }
    }

    /**
     * Parses the plist file {@code file}.
     */
    public static Object mapFromFile(File file) throws IOException, XmlPullParserException {
        InputStream in = new FileInputStream(file);
        try {
            return mapFromStream(in);
        } finally {
            in.close();
        }
    }

    /**
     * Parses a plist from {@code in} (UTF-8 unless the XML declaration says otherwise). The
     * stream is not closed.
     */
    private static Object mapFromStream(InputStream in) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(in, null);

        // Skip the prolog up to the first element. It is either <plist> wrapping one value, or a
        // bare value.
        int event = parser.next();
        while (event != XmlPullParser.START_TAG) {
            if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("empty plist");
            }
            event = parser.next();
        }
        if (!"plist".equals(parser.getName())) {
            return readValue(parser);
        }
        Object root = null;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                if (root != null) {
                    throw new XmlPullParserException("more than one root value in <plist>", parser, null);
                }
                root = readValue(parser);
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unterminated <plist>", parser, null);
            }
        }
        return root;
    }

    /**
     * Reads the value whose start tag the parser is on, and leaves the parser on its end tag.
     */
    private static Object readValue(XmlPullParser parser) throws IOException, XmlPullParserException {
        String tag = parser.getName();
        if ("dict".equals(tag)) {
            return readDict(parser);
        } else if ("array".equals(tag)) {
            return readArray(parser);
        } else if ("string".equals(tag) || "date".equals(tag)) {
            return readText(parser);
        } else if ("integer".equals(tag)) {
            String text = readText(parser).trim();
            try {
                return Long.valueOf(text);
            } catch (NumberFormatException e) {
                throw new XmlPullParserException("bad <integer> '" + text + "'", parser, e);
            }
        } else if ("real".equals(tag)) {
            String text = readText(parser).trim();
            try {
                return Double.valueOf(text);
            } catch (NumberFormatException e) {
                throw new XmlPullParserException("bad <real> '" + text + "'", parser, e);
            }
        } else if ("true".equals(tag) || "false".equals(tag)) {
            skipToEnd(parser);
            return Boolean.valueOf("true".equals(tag));
        } else if ("data".equals(tag)) {
            try {
                return Base64.decode(readText(parser).trim(), Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                throw new XmlPullParserException("bad <data>", parser, e);
            }
        }
        throw new XmlPullParserException("unknown plist element <" + tag + ">", parser, null);
    }

    private static PlistDictionary readDict(XmlPullParser parser) throws IOException, XmlPullParserException {
        PlistDictionary dict = new PlistDictionary();
        String key = null;
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unterminated <dict>", parser, null);
            }
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            if ("key".equals(parser.getName())) {
                if (key != null) {
                    throw new XmlPullParserException("<key>" + key + "</key> has no value", parser, null);
                }
                key = readText(parser);
            } else {
                if (key == null) {
                    throw new XmlPullParserException("value without <key> in <dict>", parser, null);
                }
                dict.put(key, readValue(parser));
                key = null;
            }
        }
        if (key != null) {
            throw new XmlPullParserException("<key>" + key + "</key> has no value", parser, null);
        }
        return dict;
    }

    private static List<Object> readArray(XmlPullParser parser) throws IOException, XmlPullParserException {
        List<Object> list = new ArrayList<Object>();
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unterminated <array>", parser, null);
            }
            if (event == XmlPullParser.START_TAG) {
                list.add(readValue(parser));
            }
        }
        return list;
    }

    /**
     * Text content of a simple element such as {@code <string>}; "" for an empty element.
     */
    private static String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        String text = parser.nextText();
        return text == null ? "" : text;
    }

    private static void skipToEnd(XmlPullParser parser) throws IOException, XmlPullParserException {
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                throw new XmlPullParserException("unexpected element in <" + parser.getName() + ">", parser, null);
            }
            if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unterminated element", parser, null);
            }
        }
    }

    /**
     * The boolean at {@code key}: a Boolean as is, a number as non-zero, a string as
     * "true"/"yes"/"1" (any case). An absent key or any other value gives false.
     */
    public boolean getBool(String key) {
        Object value = get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        if (value instanceof String) {
            String s = ((String) value).trim();
            return "true".equalsIgnoreCase(s) || "yes".equalsIgnoreCase(s) || "1".equals(s);
        }
        return false;
    }

    /**
     * The string at {@code key}. A number or boolean is given in its text form; an absent key, a
     * dict, an array or data gives null.
     */
    public String getString(String key) {
        Object value = get(key);
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof Number || value instanceof Boolean) {
            return value.toString();
        }
        return null;
    }
}
