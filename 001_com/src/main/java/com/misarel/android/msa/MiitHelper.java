/*
 * Obtains the device's advertising identifiers through MdidSdkHelper and reports them to an
 * AppIdsUpdater. getDeviceIds first makes sure a certificate is initialised: loadCert picks a
 * cached or bundled PEM, checks it with checkCert and falls back to a download, then InitCert runs
 * on a worker thread and onCertInitFinish resumes on the handler thread. initSDK then starts the
 * SDK with this object as listener, and onSupport builds the id text, caching it in ids and
 * isGetOaid so later calls answer at once. Failed attempts go through tryAgain, which retries
 * until curTryTime reaches MAX_TRY_TIME.
 */
package com.misarel.android.msa;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.misarel.android.MetaInfo;
import com.misarel.android.utils.FileUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;

/**
 * Acts as the SDK's IIdentifierListener, so passing this to InitSdk makes the SDK report results
 * through onSupport.
 */
public class MiitHelper implements IIdentifierListener {
    private AppIdsUpdater _listener; //关于广告id相关的回调
    private boolean isCertInit = false; //sdk证书初始化是否成功，证书初始化成功后才能获取到oaid
    private final boolean isSDKLogOn = true; //sdk日志是否打开
    private static String TAG = "MSA_LOG"; //tag过滤使用
    private boolean isSendMsg = false;
    /**
     * Set in the constructor to a Caches folder beside the app's files directory; downloaded
     * certificates are cached there.
     */
    private String CERT_PATH = "";//证书存取的目录
    private String CERT_FILE_NAME ="";//证书名
    private String CERT_URL = "https://static.cdn.example/msa/com.example.app.cert.pem"; //证书下载的地址

    private boolean isGetOaid = false;//是否已经获取过oaid了，只获取一次
    private Context context;
    private Handler mHandler;
    /**
     * Upper bound on initSDK calls before tryAgain stops retrying; curTryTime counts every initSDK
     * call, including those from getDeviceIds, and is never reset.
     */
    static final int MAX_TRY_TIME = 5;
    private int curTryTime = 0;
    /**
     * Empty until onSupport succeeds; getDeviceIds returns it directly afterwards.
     */
    private String ids = "";


    public MiitHelper(AppIdsUpdater _listener, Context context) {
        this._listener = _listener;
        this.context = context;
        CERT_PATH = context.getFilesDir().getParentFile().getAbsolutePath()+ File.separator+"Caches";
        CERT_FILE_NAME = MetaInfo.getPackageName() + ".cert.pem";
        CERT_URL = "https://static.cdn.example/msa/" +CERT_FILE_NAME;
        // Handler() binds to the constructing thread's Looper, so the constructor must run on a
        // thread with a Looper; every posted result, retry and listener callback from worker
        // threads comes back on that thread.
        mHandler = new Handler();
    }

    /**
     * Receives the certificate text chosen by loadCert, which is empty when the download failed.
     */
    public interface OnCertLoadedListener {
        void onCertLoad(String str);
    }

    /**
     * 加载证书，本地缓存证书存在则加载缓存证书，否则加载内置证书；如果本地证书无效，再加载网络证书
     */
    private void loadCert(Context context, OnCertLoadedListener certLoadedListener) {
        String localCacheCertPath = CERT_PATH + File.separator + CERT_FILE_NAME;
        String localCertStr = "";
        // A cached file wins over the asset; if reading it throws, localCertStr stays empty and
        // checkCert rejects it, so the download path runs.
        if (FileUtils.fileExists(localCacheCertPath)) {
            try {
                localCertStr = FileUtils.readFileToString(localCacheCertPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            localCertStr = loadPemFromAssetFile(context, CERT_FILE_NAME);
        }

        // checkCert only parses the text and checks its validity dates; a downloaded certificate
        // is not checked here but handed straight to the listener.
        if (checkCert(localCertStr)) { //如果本地证书有效，则加载本地证书
            Log.d(TAG, "本地证书有效:");
            certLoadedListener.onCertLoad(localCertStr);
        } else { //如果本地证书无效那么加载网络证书
            Log.d(TAG, "本地证书无效:");
            // The download runs on a new thread and only the callback is posted back to the
            // handler thread.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    Log.d(TAG, "加载网络证书s:" + CERT_URL);
                    String remoteCertStr = getContent(CERT_URL);
                    try {
                        // On a failed download remoteCertStr is empty; getDeviceIds turns that
                        // into onCertInitFinish(false), which deletes this cache file again.
                        FileUtils.writeStringToFile(new File(CERT_PATH, CERT_FILE_NAME), remoteCertStr);
                        Log.d(TAG, "把证书写入到本地");
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "远程证书:"+remoteCertStr);
                            certLoadedListener.onCertLoad(remoteCertStr);
                        }
                    });
                }
            }.start();
        }
    }

    //初始化证书完成之后的回调
    public void onCertInitFinish(Context cxt, boolean isCertInitFinish) {
        //初始化证书成功之后,再获取oaid
        isCertInit = isCertInitFinish;
        if (isCertInit) {
            Log.d(TAG, "初始化sdk");
            initSDK(cxt);
        } else {
            //如果证书初始化失败，就把本地的证书删掉，这样就可以重新下载了
            String localCacheCertPath = CERT_PATH + File.separator + CERT_FILE_NAME;
            Log.d(TAG, "初始化sdk 失败");
            // Removing the cache file makes the next loadCert fall back to the asset or a fresh
            // download; the fixed code 672 then goes to the listener.
            FileUtils.delete(localCacheCertPath);
            _listener.OnIdsError(672);
        }
    }

    /**
     * 获取广告标识
     */
    public void getDeviceIds(Context cxt) {
        // Once onSupport has succeeded, the cached text is returned without touching the SDK
        // again.
        if (isGetOaid) {
            _listener.OnIdsAvalid(ids);
            return;
        }
        //1.加载证书
        if (!isCertInit) {
            loadCert(cxt, new OnCertLoadedListener() {
                @Override
                public void onCertLoad(String cert) {
                    // An empty cert is reported as a failed cert init.
                    if (!cert.equals("")) {
                        Log.d(TAG, "初始化证书");
                        //2.初始化证书，耗时的操作放到子线程里面
                        new Thread() {
                            @Override
                            public void run() {
                                // This local shadows the field; the field is only updated in
                                // onCertInitFinish, on the handler thread.
                                boolean isCertInit = false;
                                try {
                                    isCertInit = MdidSdkHelper.InitCert(cxt, cert);
                                } catch (java.lang.Error e) {
                                    Log.d(TAG, "初始化证书 失败:" + e.getMessage());
                                    e.printStackTrace();
                                }
                                // The reassigned local cannot be captured by the anonymous
                                // Runnable, so a final copy is made.
                                final boolean finalIsCertInit = isCertInit;
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        onCertInitFinish(cxt, finalIsCertInit);
                                    }
                                });
                            }
                        }.start();
                    } else {
                        onCertInitFinish(cxt, false);
                    }
                }
            });
        } else {
            // The certificate was initialised by an earlier call, so only the SDK start is
            // repeated.
            initSDK(cxt);
        }
    }


    private void initSDK( Context cxt)
    {
        int code = 0;
        // Counted before the call, so an attempt that throws an Error still uses up a try.
        curTryTime ++;
        Log.d(TAG, "getDeviceIds:"+curTryTime);
        try {
            MdidSdkHelper.setGlobalTimeout(3000);
            // If InitSdk throws an Error, code stays 0 and the listener receives 3 below.
            code = MdidSdkHelper.InitSdk(cxt, true, this);
        } catch (java.lang.Error e) {
            e.printStackTrace();
        }
        Log.d(TAG, "code:" + code);
        // 1008610时直接读取标识，1008614时等待onSupport回调，其余返回错误码
        if (code != 1008610)
        {
            if(code==1008614)
            {
                Log.d(TAG, "INIT_INFO_RESULT_DELAY");
            }
            else
            {
                // Other codes are reported shifted by 3, e.g. code 0 becomes error 3; no retry is
                // scheduled on this path.
                _listener.OnIdsError(code + 3);
            }
        }
        else
        {
            if (!isGetOaid){
                // Skipped once ids are held, so the listener is not notified twice.
                onSupport(new IdSupplierImpl());
            }
        }
    }

    private void tryAgain(int errorCode)
    {
        // Retries stop once ids exist or curTryTime has reached 5; e.g. after the fifth initSDK
        // call the error code goes to the listener instead of another retry.
        if (isGetOaid || !"".equals(ids) || curTryTime >=MAX_TRY_TIME) {
            _listener.OnIdsError(errorCode);
            return;
        }

        // Each retry is a fresh initSDK call 300 ms later on the handler thread, using the
        // constructor's context rather than the one passed to getDeviceIds.
        mHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                initSDK(context);
            }
        }, 300);
    }

    /**
     * 处理广告标识的回调，然后通知到监听类
     */
    @Override
    public void onSupport(IdSupplier supplier) {
        // Without a listener nothing can be reported, so the result is dropped without a retry.
        if (_listener == null) {
            Log.d(TAG, "onSupport: callbackListener is null");
            return;
        }
        // The codes 666, 667 and 670 reach the listener only when tryAgain gives up.
        if (supplier == null) {
            Log.d(TAG, "onSupport: supplier is null");
            tryAgain(666);
            return;
        }
        if(!supplier.isSupported())
        {
            tryAgain(667);
            return;
        }
        try {
            supplier.isLimited();
            String oaid = supplier.getOAID();
            String vaid = supplier.getVAID();
            String aaid = supplier.getAAID();
            // Each id sits on its own line, e.g. "OAID:x\nVAID:y\nAAID:z\n"; a null id appears as
            // the text null.
            String idsText = "OAID:" + oaid + "\n"
                    + "VAID:" + vaid + "\n"
                    + "AAID:" + aaid + "\n";

            // Both fields are set before notifying, so later getDeviceIds and tryAgain calls treat
            // the ids as present.
            isGetOaid = true;//已经获取过了
            ids = idsText;
            _listener.OnIdsAvalid(idsText);
            Log.d(TAG, "idsText:" + idsText);
        } catch (Exception e) {
            e.printStackTrace();
            tryAgain(670);
        }
    }

    /**
     * 检查证书是否有效
     */
    public boolean checkCert(String cert) {
        boolean certValid = false;
        // An empty or non-PEM string makes generateCertificate throw, so the method returns false.
        ByteArrayInputStream bais = new ByteArrayInputStream(cert.getBytes());
        X509Certificate x509Cert = null;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            x509Cert  = (X509Certificate)cf.generateCertificate(bais);
        }  catch (CertificateException e) {
            e.printStackTrace();
            return false;
        }

        try {
            // checkValidity compares the certificate's dates with the current time; an expired or
            // not yet valid certificate leaves certValid false.
            x509Cert.checkValidity();
            certValid = true;
        } catch (CertificateExpiredException e)
        {
        } catch (CertificateNotYetValidException e2)
        {
        }
        return  certValid;
    }

    /**
     * 加载assets下面的cert文件
     */
    public String loadPemFromAssetFile(Context context, String fileName) {
        BufferedReader reader = null;
        try {
            InputStream is = context.getAssets().open(fileName);
            reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are rejoined with '\n', so the result ends with a newline and any \r\n
                // endings become \n.
                sb.append(line).append('\n');
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an exception, e.g. when the asset is absent; the empty string then
        // fails checkCert.
        return "";
    }

    /**
     * 从网络加载证书
     */
    public String getContent(String urlString) {
        StringBuffer sb = new StringBuffer();
        DefaultHttpClient client = null;
        try {
            // The timestamp query gives every request a distinct URL.
            urlString += "?ts=" + System.currentTimeMillis();
            HttpGet get = new HttpGet(urlString);
            client = new DefaultHttpClient();
            HttpResponse response = client.execute(get);
            // Any status other than 200 leaves the buffer empty, so the caller gets an empty
            // string, as after an exception.
            if (response.getStatusLine().getStatusCode() == 200) { //返回码成功
                InputStream inputStream = response.getEntity().getContent();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append('\n');
                }
                reader.close();
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        } finally {
            if (client != null) {
                // Shutting down the connection manager releases the client's connections whether
                // or not the request succeeded.
                client.getConnectionManager().shutdown();
            }
        }
        return sb.toString();
    }

    /**
     * OnIdsAvalid receives the three-line text built in onSupport; OnIdsError receives a fixed
     * code from this class or an SDK code plus 3.
     */
    public interface AppIdsUpdater {
        void OnIdsAvalid(String ids);

        void OnIdsError(int errorCode);
    }

}
