// Stand-in for the MSA OAID SDK's result listener (the vendor SDK is not served by any registry).
package com.bun.miitmdid.interfaces;

/**
 * Hears the result of MdidSdkHelper.InitSdk. The project uses two SDK generations: the older one
 * calls OnSupport(isSupported, supplier) (MsaProxy), the newer one onSupport(supplier)
 * (MiitHelper). Both are default methods, so a listener overrides the one of its generation;
 * the stand-in calls both.
 */
public interface IIdentifierListener {
    default void OnSupport(boolean isSupported, IdSupplier supplier) {
    }

    default void onSupport(IdSupplier supplier) {
    }
}
