// Stand-in for the MSA OAID SDK's id supplier (the vendor SDK is not served by any registry).
package com.bun.miitmdid.interfaces;

/**
 * The device ids the MSA service holds. On a device the service does not support,
 * isSupported() is false and every id is empty.
 */
public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();

    String getVAID();

    String getAAID();
}
