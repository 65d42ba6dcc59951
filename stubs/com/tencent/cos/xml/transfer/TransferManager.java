// Stand-in for the Tencent COS XML SDK (not served by any registry; objects are stored in a local folder).
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

/** Starts transfers through one service. */
public class TransferManager {
    private final CosXmlService service;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
    }

    /**
     * Uploads data as object key of bucket. The task runs once the caller's current main-looper
     * work is done, so listeners set right after this call hear the whole transfer.
     */
    public COSXMLUploadTask upload(String bucket, String key, byte[] data) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, bucket, key, data);
        task.start();
        return task;
    }
}
