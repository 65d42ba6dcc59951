// Stand-in for the JCE wire format's helpers (Tencent's JCE/TARS wire library under this package is not served by any registry).
package com.qq.taf.jce;

public class JceUtil {
    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equals(int a, int b) {
        return a == b;
    }

    public static boolean equals(long a, long b) {
        return a == b;
    }
}
