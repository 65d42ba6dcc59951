// Stand-in for the JCE wire format's struct base (Tencent's JCE/TARS wire library under this package is not served by any registry).
package com.qq.taf.jce;

/** A struct written and read field by field, each field under its tag. */
public abstract class JceStruct {
    public abstract void writeTo(JceOutputStream os);

    public abstract void readFrom(JceInputStream is);

    public void display(StringBuilder sb, int level) {
    }

    public void displaySimple(StringBuilder sb, int level) {
    }
}
