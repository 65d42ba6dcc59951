/*
 * Bridges native code to object uploads on Tencent Cloud COS. The static ts* entry points hand
 * work to the main activity's UI thread, where a lazily created singleton holds the bucket
 * settings, the COS service and a TransferManager. setup must run before upload, which starts a
 * transfer of a byte array and reports the result for its key through uploadCallback, which logs
 * and forwards an error number and message to native code. cleanup releases the service. Because
 * all three calls go through runOnUiThread, they never run at the same time.
 */
package com.misarel.android.cos;

import android.util.Log;

import com.misarel.android.MainActivityHolder;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;

public class AnimalCos {
    private static String TAG = AnimalCos.class.getCanonicalName();
    /**
     * Created on the first getSingleton call and then reused for every ts* call.
     */
    private static AnimalCos singleton = null;

    private String bucketRegion = null;
    private String bucketName = null;
    private String secretId = null;
    private String secretKey = null;
    private CosXmlService service = null;
    private TransferManager transferManager = null;

    public static AnimalCos getSingleton() {
        if (singleton == null) {
            singleton = new AnimalCos();
        }
        return singleton;
    }

    /**
     * A second call while the service exists is logged and ignored; after cleanup has nulled the
     * service, setup can run again and replaces both the service and the transfer manager.
     */
    void setup(String pBucketRegion, String pBucketName, String pSecretId, String pSecretKey) {
        if (service != null) {
            Log.d(TAG, "setup should call once.");
            return;
        }
        this.bucketName = pBucketName;
        this.secretId = pSecretId;
        this.secretKey = pSecretKey;
        this.bucketRegion = pBucketRegion;

        this.service = CosServiceFactory.getCosXmlService(
                MainActivityHolder.ACTIVITY,
                this.bucketRegion,
                this.secretId,
                this.secretKey,
                true /*isHttps*/);

        // An empty builder gives the SDK's default transfer settings.
        TransferConfig transferConfig = new TransferConfig.Builder()
                .build();

        // 初始化 TransferManager
        transferManager = new TransferManager(service, transferConfig);
    }

    /**
     * Only the service is nulled; transferManager keeps its reference, but upload checks both, so
     * an upload after cleanup reports errno 1 with "no setup.".
     */
    void cleanup() {
        if (this.service != null) {
            this.service.release();
            this.service = null;
        }
    }

    void upload(final String key, byte[] data) {
        // Errno 1 marks failure and 0 success, the same codes the result listener passes below.
        if (transferManager == null || service == null) {
            uploadCallback(key, 1, "no setup.");
            return;
        }
        // 上传对象
        COSXMLUploadTask uploadTask = transferManager.upload(bucketName, key, data);

        // 设置上传进度回调
        uploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long progress, long max) {
            }
        });

        // 设置返回结果回调
        uploadTask.setCosXmlResultListener(new CosXmlResultListener() {

            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                uploadCallback(key, 0, "");
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                // The client exception comes first on its own line, then the service exception; if
                // both are null the native side gets errno 1 with an empty message.
                StringBuilder errorMsg = new StringBuilder();
                if (exception != null) {
                    errorMsg.append("exception: ").append(exception.toString()).append("\n");
                }
                if (serviceException != null) {
                    errorMsg.append(serviceException.toString());
                }

                uploadCallback(key, 1, errorMsg.toString());
            }
        });


        // 设置任务状态回调
        uploadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {
            }
        });
    }

    /**
     * Every outcome for a key passes through here, so each is logged before native code sees it.
     */
    void uploadCallback(String key, int errno, String hint) {
        Log.d(TAG, "key: " + key + " errno:" + errno + " message:" + hint);
        nativeUploadCallback(key, errno, hint);
    }

    /**
     * Implemented in native code; calling it before the library that provides it is loaded throws
     * UnsatisfiedLinkError.
     */
    static native void nativeUploadCallback(String key, int errno, String hint);

    /**
     * Parameters are final so the Runnable can capture them for the UI-thread call.
     */
    static void tsSetup(final String pBucketRegion, final String pBucketName, final String pSecretId, final String pSecretKey) {
        Log.d(TAG, "tsSetup: ");
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AnimalCos.getSingleton().setup(pBucketRegion, pBucketName, pSecretId, pSecretKey);
            }
        });
    }

    static void tsCleanup() {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AnimalCos.getSingleton().cleanup();
            }
        });
    }

    static void tsUpload(final String key, final byte[] data) {
        Log.d(TAG, "tsUpload: " + key);
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AnimalCos.getSingleton().upload(key, data);
            }
        });
    }
}
