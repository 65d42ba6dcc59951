package com.misarel.android.utils;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflection helpers for optional classes that are present only in some builds (operator
 * payment SDKs and the like).
 */
public class RefInvoke {
    private static final String TAG = "RefInvoke";

    /**
     * Calls the static method className.methodName with the given parameter types and arguments
     * (null for none) and returns its result. Any failure (class or method absent, an exception
     * thrown by the method) is logged and gives null.
     */
    public static Object invokeStaticMethod(String className, String methodName, Class[] paramTypes, Object[] args) {
        try {
            Class<?> cls = Class.forName(className);
            Method method = findMethod(cls, methodName, paramTypes == null ? new Class[0] : paramTypes);
            return method.invoke(null, args == null ? new Object[0] : args);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "class not found: " + className);
        } catch (NoSuchMethodException e) {
            Log.w(TAG, "method not found: " + className + "." + methodName);
        } catch (InvocationTargetException e) {
            Log.e(TAG, className + "." + methodName + " failed", e.getCause());
        } catch (Exception e) {
            Log.e(TAG, "unable to invoke " + className + "." + methodName, e);
        }
        return null;
    }

    /**
     * A public method of cls or its supertypes, else a declared method of cls or its
     * superclasses of any access (made accessible).
     */
    private static Method findMethod(Class<?> cls, String name, Class[] types) throws NoSuchMethodException {
        try {
            return cls.getMethod(name, types);
        } catch (NoSuchMethodException e) {
            for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
                try {
                    Method m = c.getDeclaredMethod(name, types);
                    m.setAccessible(true);
                    return m;
                } catch (NoSuchMethodException ignore) {
                }
            }
            throw e;
        }
    }
}
