// Stand-in for the MSA OAID SDK's id supplier (the vendor SDK is not served by any registry).
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * A snapshot of the ids the device's MSA service holds at the time it is made (see
 * MdidSdkHelper.setDeviceIds). By default the device is not supported and every id is empty.
 */
public class IdSupplierImpl implements IdSupplier {
    private final String oaid;
    private final String vaid;
    private final String aaid;

    public IdSupplierImpl() {
        String[] ids = MdidSdkHelper.deviceIds();
        oaid = ids == null ? "" : ids[0];
        vaid = ids == null ? "" : ids[1];
        aaid = ids == null ? "" : ids[2];
    }

    @Override
    public boolean isSupported() {
        return oaid.length() > 0;
    }

    /** Ad tracking is never limited here. */
    @Override
    public boolean isLimited() {
        return false;
    }

    @Override
    public String getOAID() {
        return oaid;
    }

    @Override
    public String getVAID() {
        return vaid;
    }

    @Override
    public String getAAID() {
        return aaid;
    }
}
