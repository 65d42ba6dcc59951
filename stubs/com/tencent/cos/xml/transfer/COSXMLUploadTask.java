// Stand-in for the Tencent COS XML SDK (not served by any registry; objects are stored in a local folder).
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * One upload: writes the bytes to <region folder>/<bucket>/<key> and reports what happened.
 * It fails, with no file written, when the service is released, the bucket or key is empty, the
 * key leads out of the bucket, or the file cannot be written (client exceptions), or when the
 * credentials are empty (service exception). Listeners are called on the main looper.
 */
public class COSXMLUploadTask {
    /** The result of a finished upload: the object's bucket, key and size. */
    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public final String bucket;
        public final String key;
        public final long size;

        COSXMLUploadTaskResult(String bucket, String key, long size) {
            this.bucket = bucket;
            this.key = key;
            this.size = size;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CosXmlService service;
    private final CosXmlRequest request;
    private final byte[] data;
    private CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private TransferStateListener stateListener;

    COSXMLUploadTask(CosXmlService service, String bucket, String key, byte[] data) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, key);
        this.data = data;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }

    void start() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                transfer();
            }
        });
    }

    private void transfer() {
        state(TransferState.IN_PROGRESS);
        try {
            File target = target();
            if (!service.hasCredentials()) {
                throw new CosXmlServiceException("AccessDenied: no secret id or key");
            }
            File dir = target.getParentFile();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new CosXmlClientException("can not create " + dir);
            }
            byte[] bytes = data == null ? new byte[0] : data;
            try (OutputStream out = new FileOutputStream(target)) {
                out.write(bytes);
            } catch (IOException e) {
                throw new CosXmlClientException("write failed: " + e.getMessage(), e);
            }
            if (progressListener != null) {
                progressListener.onProgress(bytes.length, bytes.length);
            }
            state(TransferState.COMPLETED);
            if (resultListener != null) {
                resultListener.onSuccess(request, new COSXMLUploadTaskResult(request.bucket, request.key, bytes.length));
            }
        } catch (CosXmlClientException e) {
            fail(e, null);
        } catch (CosXmlServiceException e) {
            fail(null, e);
        }
    }

    /** The object's file, checked against the request's bucket and key. */
    private File target() throws CosXmlClientException {
        if (service.isReleased()) {
            throw new CosXmlClientException("service released");
        }
        if (request.bucket == null || request.bucket.length() == 0
                || request.key == null || request.key.length() == 0) {
            throw new CosXmlClientException("bucket and key must not be empty");
        }
        try {
            File bucket = new File(service.getRegionFolder(), request.bucket).getCanonicalFile();
            File target = new File(bucket, request.key).getCanonicalFile();
            if (!target.getPath().startsWith(bucket.getPath() + File.separator)) {
                throw new CosXmlClientException("key leads out of the bucket: " + request.key);
            }
            return target;
        } catch (IOException e) {
            throw new CosXmlClientException("bad key: " + request.key, e);
        }
    }

    private void fail(CosXmlClientException clientException, CosXmlServiceException serviceException) {
        state(TransferState.FAILED);
        if (resultListener != null) {
            resultListener.onFail(request, clientException, serviceException);
        }
    }

    private void state(TransferState state) {
        if (stateListener != null) {
            stateListener.onStateChanged(state);
        }
    }
}
