// Stand-in for the JCE wire format's writer (Tencent's JCE/TARS wire library under this package is not served by any registry).
package com.qq.taf.jce;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Writes each field as its tag, a type byte (0 int, 1 long, 2 string) and the value. */
public class JceOutputStream {
    static final int TYPE_INT = 0;
    static final int TYPE_LONG = 1;
    static final int TYPE_STRING = 2;

    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);

    public void write(int value, int tag) {
        try {
            out.writeByte(tag);
            out.writeByte(TYPE_INT);
            out.writeInt(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void write(long value, int tag) {
        try {
            out.writeByte(tag);
            out.writeByte(TYPE_LONG);
            out.writeLong(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void write(String value, int tag) {
        if (value == null) {
            return;
        }
        try {
            byte[] b = value.getBytes(StandardCharsets.UTF_8);
            out.writeByte(tag);
            out.writeByte(TYPE_STRING);
            out.writeInt(b.length);
            out.write(b);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
