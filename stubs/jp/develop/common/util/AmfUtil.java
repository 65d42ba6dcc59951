// Stand-in for the AMF reader of the jp.develop common library (not served; a plain stand-in).
package jp.develop.common.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads one AMF3 value. Arrays become a JSONArray and objects a JSONObject (their toString() is
 * JSON text), strings a String, integers an Integer, doubles and dates a Double (dates in epoch
 * ms), booleans a Boolean, null and undefined null, XML its text and a ByteArray a byte[].
 * An array that has only named entries becomes a JSONObject. Anything else throws IOException.
 */
public class AmfUtil {
    private static final int UNDEFINED = 0x00;
    private static final int NULL = 0x01;
    private static final int FALSE = 0x02;
    private static final int TRUE = 0x03;
    private static final int INTEGER = 0x04;
    private static final int DOUBLE = 0x05;
    private static final int STRING = 0x06;
    private static final int XML_DOC = 0x07;
    private static final int DATE = 0x08;
    private static final int ARRAY = 0x09;
    private static final int OBJECT = 0x0A;
    private static final int XML = 0x0B;
    private static final int BYTE_ARRAY = 0x0C;

    private final DataInputStream in;
    private final List<String> strings = new ArrayList<String>();
    private final List<Object> objects = new ArrayList<Object>();
    private final List<Traits> traits = new ArrayList<Traits>();

    private static final class Traits {
        final boolean dynamic;
        final String[] names;

        Traits(boolean dynamic, String[] names) {
            this.dynamic = dynamic;
            this.names = names;
        }
    }

    private AmfUtil(InputStream stream) {
        in = new DataInputStream(stream);
    }

    public static Object decode(InputStream stream) throws IOException {
        if (stream == null) {
            throw new IOException("no AMF data");
        }
        try {
            return new AmfUtil(stream).readValue();
        } catch (JSONException e) {
            throw new IOException("bad AMF value: " + e.getMessage(), e);
        }
    }

    private Object readValue() throws IOException, JSONException {
        int marker = in.read();
        switch (marker) {
            case -1:
                throw new EOFException("AMF data ends early");
            case UNDEFINED:
            case NULL:
                return null;
            case FALSE:
                return Boolean.FALSE;
            case TRUE:
                return Boolean.TRUE;
            case INTEGER:
                // 29-bit two's complement.
                int value = readU29();
                return (value & 0x10000000) != 0 ? value - 0x20000000 : value;
            case DOUBLE:
                return in.readDouble();
            case STRING:
                return readString();
            case XML_DOC:
            case XML:
                return readXml();
            case DATE:
                return readDate();
            case ARRAY:
                return readArray();
            case OBJECT:
                return readObject();
            case BYTE_ARRAY:
                return readByteArray();
            default:
                throw new IOException("unsupported AMF3 marker 0x" + Integer.toHexString(marker));
        }
    }

    private int readU29() throws IOException {
        int result = 0;
        for (int i = 0; i < 4; i++) {
            int b = in.readUnsignedByte();
            if (i == 3) {
                return (result << 8) | b;
            }
            result = (result << 7) | (b & 0x7F);
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        return result;
    }

    private String readString() throws IOException {
        int ref = readU29();
        if ((ref & 1) == 0) {
            return strings.get(ref >> 1);
        }
        int length = ref >> 1;
        if (length == 0) {
            return "";
        }
        byte[] bytes = new byte[length];
        in.readFully(bytes);
        String s = new String(bytes, StandardCharsets.UTF_8);
        strings.add(s);
        return s;
    }

    private Object readXml() throws IOException {
        int ref = readU29();
        if ((ref & 1) == 0) {
            return objects.get(ref >> 1);
        }
        byte[] bytes = new byte[ref >> 1];
        in.readFully(bytes);
        String s = new String(bytes, StandardCharsets.UTF_8);
        objects.add(s);
        return s;
    }

    private Object readDate() throws IOException {
        int ref = readU29();
        if ((ref & 1) == 0) {
            return objects.get(ref >> 1);
        }
        Double ms = in.readDouble();
        objects.add(ms);
        return ms;
    }

    private Object readByteArray() throws IOException {
        int ref = readU29();
        if ((ref & 1) == 0) {
            return objects.get(ref >> 1);
        }
        byte[] bytes = new byte[ref >> 1];
        in.readFully(bytes);
        objects.add(bytes);
        return bytes;
    }

    private Object readArray() throws IOException, JSONException {
        int ref = readU29();
        if ((ref & 1) == 0) {
            return objects.get(ref >> 1);
        }
        int denseCount = ref >> 1;
        JSONObject named = null;
        int index = objects.size();
        objects.add(null);
        for (String key = readString(); key.length() > 0; key = readString()) {
            if (named == null) {
                named = new JSONObject();
            }
            named.put(key, wrap(readValue()));
        }
        JSONArray dense = new JSONArray();
        for (int i = 0; i < denseCount; i++) {
            dense.put(wrap(readValue()));
        }
        Object result = dense;
        if (named != null && denseCount == 0) {
            result = named;
        }
        objects.set(index, result);
        return result;
    }

    private Object readObject() throws IOException, JSONException {
        int ref = readU29();
        if ((ref & 1) == 0) {
            return objects.get(ref >> 1);
        }
        Traits t;
        if ((ref & 2) == 0) {
            t = traits.get(ref >> 2);
        } else {
            if ((ref & 4) != 0) {
                throw new IOException("externalizable AMF3 objects are not supported");
            }
            boolean dynamic = (ref & 8) != 0;
            int count = ref >> 4;
            readString(); // class name; anonymous objects have ""
            String[] names = new String[count];
            for (int i = 0; i < count; i++) {
                names[i] = readString();
            }
            t = new Traits(dynamic, names);
            traits.add(t);
        }
        JSONObject object = new JSONObject();
        objects.add(object);
        for (String name : t.names) {
            object.put(name, wrap(readValue()));
        }
        if (t.dynamic) {
            for (String key = readString(); key.length() > 0; key = readString()) {
                object.put(key, wrap(readValue()));
            }
        }
        return object;
    }

    private static Object wrap(Object value) {
        return value == null ? JSONObject.NULL : value;
    }
}
