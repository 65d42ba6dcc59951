/*
 * Fetches device identifiers through the MSA identifier SDK and hands them to a callback as one
 * text block, caching the text in a static field. getIds returns the cached text at once if it is
 * present. Otherwise it creates a proxy, whose constructor registers itself as the SDK listener.
 * The SDK's OnSupport call then formats the support flag and the OAID, VAID and AAID, stores the
 * result and reports success.
 */
package com.misarel.android.msa;

import android.app.Activity;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MsaProxy implements IIdentifierListener {
    /**
     * Shared by all instances; null until the first OnSupport with a callback and supplier
     * completes, after which getIds never queries the SDK again.
     */
    private static String ids;
    ResultCallback<String> callback;

    public MsaProxy(Activity activity, ResultCallback<String> pCallback){
        MdidSdkHelper.InitSdk(activity.getApplicationContext(), true, this);
        callback = pCallback;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
        // With no callback the identifiers are neither reported nor cached.
        if(callback == null)
            return;

        if (idSupplier == null) {
            callback.onFail(new Exception("idSupplier is null"));
            return;
        }

        // Produces four newline-terminated lines, e.g. "support: true\nOAID: x\nVAID: y\nAAID:
        // z\n"; a null getter result is appended as the text "null".
        StringBuilder sb = new StringBuilder();
        sb.append("support: ").append(idSupplier.isSupported() ? "true" : "false").append("\n");
        sb.append("OAID: ").append(idSupplier.getOAID()).append("\n");
        sb.append("VAID: ").append(idSupplier.getVAID()).append("\n");
        sb.append("AAID: ").append(idSupplier.getAAID()).append("\n");
        ids = sb.toString();
        callback.onSuccess(ids);
    }

    public static void getIds(Activity activity, ResultCallback<String> pCallback) {
        if (ids != null) {
            pCallback.onSuccess(ids);
        } else {
             new MsaProxy(activity, pCallback);
        }
    }

}
