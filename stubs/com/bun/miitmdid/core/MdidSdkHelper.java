// Stand-in for the MSA OAID SDK's entry point (the vendor SDK is not served by any registry).
package com.bun.miitmdid.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.pojo.IdSupplierImpl;

/**
 * The MSA device-id service. No such service stands behind the stand-in, so by default the
 * device is not supported: InitSdk answers with an unsupported supplier and RESULT_NOT_SUPPORTED.
 * A test may call setDeviceIds to give the device ids; InitSdk then hands them to the listener and
 * answers RESULT_OK. The licence certificate (InitCert) is never accepted: it is the
 * vendor's licence check, which a stand-in does not pass.
 */
public class MdidSdkHelper {
    /** The ids were handed to the listener during the call. */
    public static final int RESULT_OK = 1008610;
    /** The stand-in's failure code: the device has no MSA service. */
    public static final int RESULT_NOT_SUPPORTED = 1008612;

    private static volatile String[] deviceIds = null;

    /**
     * Test hook: the OAID, VAID and AAID the device's MSA service holds. A null or empty oaid
     * (the default) means the device is not supported.
     */
    public static void setDeviceIds(String oaid, String vaid, String aaid) {
        if (oaid == null || oaid.length() == 0) {
            deviceIds = null;
        } else {
            deviceIds = new String[]{oaid, vaid == null ? "" : vaid, aaid == null ? "" : aaid};
        }
    }

    /** The ids set by setDeviceIds, or null when the device is not supported. */
    public static String[] deviceIds() {
        String[] ids = deviceIds;
        return ids == null ? null : ids.clone();
    }

    /**
     * Reads the ids and hands them to the listener. The newer generation (onSupport) hears before
     * InitSdk returns; the older one (OnSupport, whose caller MsaProxy keeps its callback only after
     * InitSdk has returned) hears later, on the main looper.
     */
    public static int InitSdk(Context context, boolean isLogOn, final IIdentifierListener listener) {
        final IdSupplierImpl supplier = new IdSupplierImpl();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.OnSupport(supplier.isSupported(), supplier);
                }
            });
            listener.onSupport(supplier);
        }
        return supplier.isSupported() ? RESULT_OK : RESULT_NOT_SUPPORTED;
    }

    /** Loads the app's licence certificate: never accepted here. */
    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    /** The stand-in answers at once, so there is nothing to time out. */
    public static void setGlobalTimeout(long timeoutMillis) {
    }
}
