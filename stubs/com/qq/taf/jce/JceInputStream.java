// Stand-in for the JCE wire format's reader (Tencent's JCE/TARS wire library under this package is not served by any registry).
package com.qq.taf.jce;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Reads what JceOutputStream wrote. A missing tag gives the default, or throws
 * IllegalStateException when the field is required.
 */
public class JceInputStream {
    private final byte[] data;

    public JceInputStream(byte[] data) {
        this.data = data;
    }

    public String readString(int tag, boolean required) {
        Object v = find(tag, JceOutputStream.TYPE_STRING, required);
        return v == null ? "" : (String) v;
    }

    public int read(int def, int tag, boolean required) {
        Object v = find(tag, JceOutputStream.TYPE_INT, required);
        return v == null ? def : (Integer) v;
    }

    public long read(long def, int tag, boolean required) {
        Object v = find(tag, JceOutputStream.TYPE_LONG, required);
        return v == null ? def : (Long) v;
    }

    private Object find(int tag, int type, boolean required) {
        ByteBuffer buf = ByteBuffer.wrap(data);
        while (buf.remaining() >= 2) {
            int t = buf.get() & 0xff;
            int ty = buf.get();
            Object v;
            if (ty == JceOutputStream.TYPE_INT) {
                v = buf.getInt();
            } else if (ty == JceOutputStream.TYPE_LONG) {
                v = buf.getLong();
            } else {
                byte[] b = new byte[buf.getInt()];
                buf.get(b);
                v = new String(b, StandardCharsets.UTF_8);
            }
            if (t == tag) {
                if (ty != type) {
                    throw new IllegalStateException("type mismatch at tag " + tag);
                }
                return v;
            }
        }
        if (required) {
            throw new IllegalStateException("required field missing, tag " + tag);
        }
        return null;
    }
}
