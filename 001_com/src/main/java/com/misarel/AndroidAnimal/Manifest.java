/*
 * Holds two permission-name string constants, grouped under a nested class named permission.
 */
package com.misarel.AndroidAnimal;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.misarel.hellolua.permission.C2D_MESSAGE";
        public static final String SENDMAIL="oem.permission.SENDMAIL";
    }
}
