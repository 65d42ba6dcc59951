// Stand-in for the Tencent COS XML SDK (not served by any registry; objects are stored in a local folder).
package com.tencent.cos.xml;

import android.content.Context;

import java.io.File;

/**
 * A COS client for one region. Instead of a COS server, buckets are folders under
 * <files dir>/cos/<region>/ on the device, and an uploaded object is a file there named by its
 * key. Requests need a secret id and key (empty ones are refused, as the server would).
 */
public class CosXmlService {
    private final File regionFolder;
    private final boolean hasCredentials;
    private volatile boolean released = false;

    public CosXmlService(Context context, String region, String secretId, String secretKey, boolean isHttps) {
        this.regionFolder = new File(new File(context.getFilesDir(), "cos"), region == null ? "" : region);
        this.hasCredentials = secretId != null && secretId.length() > 0
                && secretKey != null && secretKey.length() > 0;
    }

    /** The folder that holds the buckets of this service's region. */
    public File getRegionFolder() {
        return regionFolder;
    }

    public boolean hasCredentials() {
        return hasCredentials;
    }

    public boolean isReleased() {
        return released;
    }

    /** After release every request fails. */
    public void release() {
        released = true;
    }
}
