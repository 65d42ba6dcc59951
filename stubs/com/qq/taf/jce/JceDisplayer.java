// Stand-in for the JCE wire format's text dump (Tencent's JCE/TARS wire library under this package is not served by any registry).
package com.qq.taf.jce;

/** Appends fields as "name: value" lines (display) or "value|" (displaySimple). */
public class JceDisplayer {
    private final StringBuilder sb;
    private final int level;

    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    public JceDisplayer display(Object value, String name) {
        for (int i = 0; i < level; i++) {
            sb.append('\t');
        }
        sb.append(name).append(": ").append(value).append('\n');
        return this;
    }

    public JceDisplayer displaySimple(Object value, boolean more) {
        sb.append(value);
        if (more) {
            sb.append('|');
        }
        return this;
    }
}
