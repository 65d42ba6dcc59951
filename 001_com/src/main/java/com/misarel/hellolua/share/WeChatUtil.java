/*
 * Sends share, login, subscription, mini-program and business-view requests to the WeChat app
 * through one IWXAPI held by a single enum instance, and reports results to the game through
 * InvokeCallback. The constructor and reInitWeChat build the API on the UI thread, so api can
 * still be null just after construction, and most share methods check api and isWXAppInstalled
 * first. Messages are built on the calling thread, or on a loader thread for http images, while
 * api.sendReq runs on the UI thread and errors are posted to the GL thread. Subscription and login
 * keep a callback plus a transaction or state string that their response handlers check. Image and
 * GIF shares from http URLs race a 5-second timer, and imageLoadCounter marks which load is still
 * current.
 */
package com.misarel.hellolua.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.share.ShareUtil;
import com.misarel.android.share.Util;
import com.misarel.android.utils.FileUtils;
import com.misarel.android.utils.LogUtils;
import com.misarel.android.utils.PrepackageUtils;
import com.misarel.gsp.android.utils.Base64;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.SubscribeMiniProgramMsg;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXEmojiObject;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxSnapCallback;

/**
 * An enum with one constant, so INSTANCE is the only instance and the constructor runs once, when
 * the enum class is first initialised.
 */
public enum WeChatUtil implements ShareUtil {
    INSTANCE;

    /**
     * Minimum value of api.getWXAppSupportAPI() at which isSupportTimeline picks the timeline
     * scene for text shares.
     */
    public static final int WE_CHAT_TIMELINE_SUPPORTED_VERSION = 553779201;
    /**
     * Created on the UI thread by the constructor and reInitWeChat under the class lock. It stays
     * null while the prepackage no-network mode is active, so methods that use it without a null
     * check, such as openWechat, need it to be set first.
     */
    private IWXAPI api;
    /**
     * Activity used for asset reads, snapshots and thread posts; it is assigned together with api,
     * so it is non-null whenever api has been created.
     */
    private Cocos2dxActivity context;
    /**
     * Set by sendSubscribeMessageReq and used by onSubscribeMessageResponse; a newer subscription
     * request replaces it.
     */
    private InvokeCallback subscribeCallback;
    /**
     * onSubscribeMessageResponse does nothing while this is null, that is, before any subscription
     * request has been built.
     */
    private String subscribeMessageReqTransaction;

    /**
     * Callback of the most recent share, assigned just before each send; a later share overwrites
     * it, so only the newest share's callback is held here.
     */
    public static InvokeCallback mShareCallback;

    /**
     * Marks an asset path; its length of 5 is the offset passed to substring(5) when the prefix is
     * stripped.
     */
    private static final String FULL_PATH_PREFIX = "apk:/";
    /**
     * Matched against the lower-cased path to choose URL loading; a path starting with "https:"
     * has 's' where this prefix has ':', so it does not match and is read as a file or asset.
     */
    private static final String FULL_PATH_PREFIX_HTTP = "http:/";
    /**
     * Generation number for http image loads: each load takes ++value and sends only if the field
     * still equals that value when its download ends. The timeout and each newer load bump it,
     * e.g. from 2 to 3, so a load holding 2 then skips its send.
     */
    private static int imageLoadCounter = 1;
    /**
     * Timeout of the pending http load; cancelled by the next share call or by the loader thread,
     * and shared by image and GIF shares.
     */
    private static Timer shareTimer = null;
    /**
     * Callback of the latest authorize call, read by onAuthResp.
     */
    private static InvokeCallback mAuthCallback;


    /**
     * Defers API creation to the UI thread, so INSTANCE is usable at once but api stays null until
     * the posted runnable has run.
     */
    WeChatUtil() {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The class lock serialises this setup with reInitWeChat, which replaces the same
                // fields.
                synchronized (WeChatUtil.class) {
                    // Setup is skipped only when both flags hold: the build is a prepackage and it
                    // is in no-network mode.
                    if (!PrepackageUtils.getInstance().isPrePackage || !PrepackageUtils.getInstance().isPrePackageNoNetworkMode()) {
                        context = MainActivityHolder.ACTIVITY;
                        api = createWXApi(context);
                    }
                }
            }
        });
    }

    /**
     * Creates and registers the API for the app id currently stored in MainActivityHolder; the
     * context parameter shadows the field of the same name.
     */
    private IWXAPI createWXApi(Context context) {
        IWXAPI iwxAPI = WXAPIFactory.createWXAPI(context, MainActivityHolder.getWXShareAppId());
        iwxAPI.registerApp(MainActivityHolder.getWXShareAppId());
        return iwxAPI;
    }

    /**
     * Switches to another app id on the UI thread: the old API is unregistered and detached before
     * the new id is stored and a new API is built, under the same lock and prepackage check as the
     * constructor.
     */
    public void reInitWeChat(String WXAppId) {
        // Final copy that the anonymous Runnable captures.
        final String d_WXAppId = WXAppId;
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                synchronized (WeChatUtil.class) {
                    if (!PrepackageUtils.getInstance().isPrePackage || !PrepackageUtils.getInstance().isPrePackageNoNetworkMode()) {
                        if (api != null) {
                            api.unregisterApp();
                            api.detach();
                        }
                        // Must run before createWXApi, which reads the app id back from
                        // MainActivityHolder.
                        MainActivityHolder.setWXShareAppId(d_WXAppId);
                        context = MainActivityHolder.ACTIVITY;
                        api = createWXApi(context);
                    }
                }
            }
        });
    }

    /**
     * Calls api without a null check, so the constructor's UI-thread setup must have run before
     * this is called.
     */
    public boolean openWechat() {
        boolean result = api.openWXApp();
        return result;
    }

    @Override
    public boolean sendAnimalTextMessage(final String text, final InvokeCallback callback) {
        boolean result = false;
        // The do/while(false) lets each failed check break out to the single failure report below.
        do {
            if (api == null || !api.isWXAppInstalled()) {
                break;
            }
            if (text == null || text.length() == 0) {
                break;
            }
            MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WXTextObject textObj = new WXTextObject();
                    textObj.text = text;
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = textObj;
                    msg.description = text;

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("text");
                    req.message = msg;
                    // The caller picks no scene: the timeline is used when isSupportTimeline
                    // allows it, otherwise a chat session.
                    req.scene = isSupportTimeline() ?
                            SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                    // Stored before sendReq so it is already in place when the request goes out.
                    mShareCallback = callback;
                    api.sendReq(req);
                }
            });
            result = true;

        } while (false);
        if (!result) {
            final InvokeCallback wxCallback = callback;
            MainActivityHolder.ACTIVITY.runOnGLThread(
                    new Runnable() {
                @Override
                public void run() {
                    if (null != wxCallback) {
                        wxCallback.onError(0,"");
                    }
                }
            });
            Log.v("WeChat", "sendAnimalTextMessage result:" + result);
        }
        return result;
    }

    /**
     * Resolves three kinds of path: "http:/..." through readImageFromURL, an absolute "/..." from
     * the filesystem, and anything else from assets after an optional "apk:/" prefix is removed,
     * e.g. "apk:/img/a.png" opens asset "img/a.png". Returns null on an IOException or when the
     * data cannot be decoded; a null path throws at toLowerCase.
     */
    private Bitmap readImageFromFile(String filePath) {
        Bitmap image = null;
        if (filePath.toLowerCase(Locale.US).startsWith(FULL_PATH_PREFIX_HTTP)) {// URL
            image = readImageFromURL(filePath);
        } else {
            try {
                // 普通文件或者assets里的
                InputStream ins = null;
                if (filePath.startsWith("/")) {// 绝对路径
                    ins = new FileInputStream(filePath);
                } else {
                    String filePath2 = filePath;
                    // 去除assets路径前缀"apk:/"
                    if (filePath2.startsWith(FULL_PATH_PREFIX)) {
                        // Drops the five characters of "apk:/" so the rest is an asset name.
                        filePath2 = filePath2.substring(5, filePath2.length());
                    }

                    ins = context.getAssets().open(filePath2);
                }
                image = BitmapFactory.decodeStream(ins);
                ins.close();
            } catch (IOException e) {
                Log.e("WeChat", "readImageFromFile error:filePath=" + filePath, e);
            }
        }
        return image;
    }

    /**
     * Blocks on the network read, so callers wait for the whole download; any IOException,
     * including a bad URL, yields null.
     */
    private Bitmap readImageFromURL(String urlString) {
        try {
            URL url = new URL(urlString);
            InputStream ins = url.openStream();
            Bitmap image = BitmapFactory.decodeStream(ins);
            ins.close();
            return image;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Builds and posts an image share from bitmaps that are already loaded. Either bitmap may be
     * null but not both; with both null it posts onError(0, "") and returns false without sending.
     */
    private boolean sendImageMessage(String text, Bitmap thumbImage, Bitmap image, final int scene, final InvokeCallback callback) {
        if(thumbImage == null && image == null){
            final InvokeCallback wxCallback = callback;
            MainActivityHolder.ACTIVITY.runOnGLThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (null != wxCallback) {
                                wxCallback.onError(0, "");
                            }
                        }
                    });
            return false;
        }
        // From here thumbImage holds the picture to send and image holds the preview: when both
        // exist they are swapped, and when one is missing the other fills both roles.
        if (thumbImage == null) {
            thumbImage = image;
        } else if (image == null) {
            image = thumbImage;
        } else {

            Bitmap swap = thumbImage;
            thumbImage = image;
            image = swap;
        }

        WXImageObject imgObj = new WXImageObject(thumbImage);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // A session gets the preview through setThumbImage unchanged; any other scene has it
        // scaled to 100x100 before it is encoded into thumbData.
        if (scene == SendMessageToWX.Req.WXSceneSession) {//分享给好友，假定image即为缩略图
            msg.setThumbImage(image);
        } else {
            Bitmap thumb = Bitmap.createScaledBitmap(image, 100, 100, true);
            msg.thumbData = Util.bmpToByteArray(thumb, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        // Any scene value other than session is sent as timeline.
        req.scene = scene == SendMessageToWX.Req.WXSceneSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        mShareCallback = callback;
        // sendReq is posted to the UI thread because this method can run on the http loader
        // thread.
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                api.sendReq(req);
            }
        });
        return true;
    }

    /**
     * Cancels any pending http-image timeout, reads the thumbnail synchronously and hands off to
     * the private overload. When the API is missing or the app is not installed, it posts
     * onError(0, "") and returns false.
     */
    public boolean sendFileMessage(String title, String thumbFilePath, String imageFilePath, String fileType, final InvokeCallback callback) {
        // A new share cancels the earlier share's timeout so that timer cannot report an error
        // after this call.
        if (shareTimer != null) {
            shareTimer.cancel();
            shareTimer = null;
        }
        boolean result = false;
        if (api != null && api.isWXAppInstalled()) {
            Bitmap thumbImage = readImageFromFile(thumbFilePath);
            result = sendFileMessage(title, thumbImage, imageFilePath, fileType, callback);
        } else {
            final InvokeCallback wxCallback = callback;
            MainActivityHolder.ACTIVITY.runOnGLThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (null != wxCallback) {
                                wxCallback.onError(0, "");
                            }
                        }
                    });
        }
        return result;
    }

    /**
     * Shares a file to a chat session; a null imagePath posts onError(0, "") and returns false
     * before anything is built.
     */
    private boolean sendFileMessage(String title, Bitmap thumbImage, String imagePath, String fileType, final InvokeCallback callback) {
        if(imagePath==null){
            final InvokeCallback wxCallback = callback;
            MainActivityHolder.ACTIVITY.runOnGLThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (null != wxCallback) {
                                wxCallback.onError(0, "");
                            }
                        }
                    });
            return false;
        }
        WXFileObject file = new WXFileObject();
        // Passes the path and the package name "com.tencent.mm" to FileUtils and shares the string
        // form of the returned URI as the file path.
        final String webUrl = FileUtils.getExternalDirUriWithPermissionGranted(MainActivityHolder.ACTIVITY, imagePath, "com.tencent.mm").toString();
        file.filePath = webUrl;
        // 10485760 bytes is 10 × 1024 × 1024, i.e. 10 MiB, set as the content length limit.
        int maxSize = 10485760;
        file.setContentLengthLimit(maxSize);
        WXMediaMessage msg = new WXMediaMessage();
        // The shown name joins title and type with a dot, e.g. "report" and "pdf" give
        // "report.pdf".
        msg.title = title + "." + fileType;
        msg.mediaObject = file;
        msg.setThumbImage(thumbImage);
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("file");
        req.message = msg;
        // File shares always go to a chat session, whatever the caller wants.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        mShareCallback = callback;
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                api.sendReq(req);
            }
        });
        return true;
    }

    @Override
    public boolean sendImageMessage(final String text, final String thumbPath, final String imagePath, final int scene, final InvokeCallback callback) {
        if (shareTimer != null) {
            shareTimer.cancel();
            shareTimer = null;
        }
        boolean result = false;
        if (api != null && api.isWXAppInstalled()) {
            Bitmap thumbImage = readImageFromFile(thumbPath);
            final Bitmap thumb = thumbImage;
            // Claims a new generation, e.g. counter 3 becomes 4, and this load sends only if the
            // counter is still 4 when its download ends.
            final int currentLoader = ++imageLoadCounter;
            if (imagePath.toLowerCase(Locale.US).startsWith(FULL_PATH_PREFIX_HTTP)) {
                Thread loader = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = readImageFromURL(imagePath);
                        // Stops the timeout once the download has returned, whether or not a
                        // bitmap was decoded.
                        if (shareTimer != null) {
                            shareTimer.cancel();
                            shareTimer = null;
                        }
                        // Skips the send when the timeout or a newer load has bumped the counter.
                        // A null bitmap still goes through, and the private sendImageMessage then
                        // uses the thumbnail alone or reports an error.
                        if (currentLoader == imageLoadCounter) {
                            sendImageMessage(text, thumb, bitmap, scene, callback);
                        }
                    }
                });
                // The timer is assigned before loader.start(), so even a very fast download finds
                // it and can cancel it.
                shareTimer = new Timer();
                // Fires after 5000 ms unless the loader or a newer share cancels it first.
                shareTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Bumping the counter makes the late loader skip its send, so the caller
                        // gets the timeout error but not a share as well.
                        imageLoadCounter++;
                        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onError(1001, "share time out");
                                }
                            }
                        });
                    }
                }, 5000);
                loader.start();
                result = true;
            } else {
                // Non-http images are read on the calling thread before sending.
                Bitmap image = readImageFromFile(imagePath);
                result = sendImageMessage(text, thumb, image, scene, callback);
            }
        } else {
            final InvokeCallback wxCallback = callback;
            MainActivityHolder.ACTIVITY.runOnGLThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (null != wxCallback) {
                                wxCallback.onError(0, "");
                            }
                        }
                    });
            Log.v("WeChat", "sendImageMessage result:" + result);
        }
        return result;
    }

    /**
     * Reads a whole file into memory from the first matching source: "apk:/" asset
     * (case-insensitive), absolute path, http URL, or a bare asset name. Returns null only when an
     * absolute path does not exist; other failures throw IOException.
     */
    private static byte[] readContentIntoByteArray(String filePath) throws IOException {
        InputStream input = null;
        if (filePath.toLowerCase(Locale.US).startsWith(FULL_PATH_PREFIX)) {
            // Strips the 5-character prefix, e.g. "apk:/gif/a.gif" becomes "gif/a.gif".
            String str = filePath.substring(5, filePath.length());
            input = MainActivityHolder.ACTIVITY.getApplicationContext().getAssets().open(str);
        } else if (filePath.startsWith("/")) {
            File file = new File(filePath);
            if (!file.exists()) {
                return null;
            }
            input = new FileInputStream(file);
        } else  if (filePath.toLowerCase(Locale.US).startsWith(FULL_PATH_PREFIX_HTTP)) {
            URL url = new URL(filePath);
            input = url.openStream();
        } else {
            // Any other path is an asset, as readImageFromFile takes it.
            input = MainActivityHolder.ACTIVITY.getApplicationContext().getAssets().open(filePath);
        }

        // The finally closes the input even when a read throws in the middle of the copy.
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            // Reads at most BUFFER_SIZE bytes at a time until read returns -1; e.g. a 10,000-byte
            // file needs at least three reads (4096, 4096, 1808) before the final -1.
            for (int length = input.read(buffer, 0, BUFFER_SIZE); length != -1; length = input.read(buffer, 0, BUFFER_SIZE)) {
                output.write(buffer, 0, length);
            }
            return output.toByteArray();
        } finally {
            input.close();
        }
    }

    /**
     * The thumbnail may be null. When the scene is not session, it is scaled only if present.
     */
    private boolean sendGifMessage(String text, Bitmap thumbImage, final String imagePath, final int scene, final InvokeCallback callback) throws IOException {

        // The whole GIF is read here on the calling thread, which is the loader thread for http
        // paths; a missing absolute file gives null, and that is stored as emojiData unchanged.
        byte[] imageData = readContentIntoByteArray(imagePath);

        WXEmojiObject imgObj = new WXEmojiObject();
        imgObj.emojiData = imageData;

        WXMediaMessage msg = new WXMediaMessage(imgObj);
        msg.title = "Emoji Title";
        msg.description = text;

        // For a session the thumbnail is handed to setThumbImage as it is, null included.
        if (scene == SendMessageToWX.Req.WXSceneSession) {
            msg.setThumbImage(thumbImage);
        } else if (thumbImage != null) { // 分享到朋友圈
            Bitmap thumb = Bitmap.createScaledBitmap(thumbImage, 100, 100, true);
            msg.thumbData = Util.bmpToByteArray(thumb, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("emotion");
        req.message = msg;
        // Any scene other than session is sent as timeline, as in the image share.
        req.scene = scene == SendMessageToWX.Req.WXSceneSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        mShareCallback = callback;
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                api.sendReq(req);
            }
        });
        return true;
    }

    /**
     * Same flow as sendImageMessage, except that the loader cancels the timeout as soon as it runs
     * and only then downloads inside the private sendGifMessage. IOException from a non-http path
     * reaches the caller, while on the http path it is reported through the callback.
     */
    public boolean sendGifMessage(final String text, final String thumbPath, final String imagePath, final int scene, final InvokeCallback callback) throws IOException {
        if (shareTimer != null) {
            shareTimer.cancel();
            shareTimer = null;
        }
        boolean result = false;
        if (api != null && api.isWXAppInstalled()) {
            final Bitmap thumbImage = readImageFromFile(thumbPath);
            final Bitmap thumb = thumbImage;
            // Claims a generation exactly as the image share does, sharing the same counter.
            final int currentLoader = ++imageLoadCounter;
            if (imagePath.toLowerCase(Locale.US).startsWith(FULL_PATH_PREFIX_HTTP)) {
                Thread loader = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs before the download, so the timer only covers the delay until this
                        // thread starts.
                        if (shareTimer != null) {
                            shareTimer.cancel();
                            shareTimer = null;
                        }
                        // A bumped counter, from a fired timeout or a newer share, makes this
                        // thread skip both the download and the send.
                        if (currentLoader == imageLoadCounter) {
                            try {
                                sendGifMessage(text, thumb, imagePath, scene, callback);
                            } catch (IOException e) {
                                e.printStackTrace();
                                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {
                                            callback.onError(0, "");
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
                shareTimer = new Timer();
                shareTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        imageLoadCounter++;
                        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.onError(1001, "share time out");
                                }
                            }
                        });
                    }
                }, 5000);
                loader.start();
                result = true;
            } else {
                // Non-http paths read and send on the calling thread; an IOException propagates
                // from here instead of reaching the callback.
                result = sendGifMessage(text, thumb, imagePath, scene, callback);
            }
        } else {
            final InvokeCallback wxCallback = callback;
            MainActivityHolder.ACTIVITY.runOnGLThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (null != wxCallback) {
                                wxCallback.onError(0, "");
                            }
                        }
                    });
            Log.v("WeChat", "sendImageMessage result:" + result);
        }
        return result;
    }

    /**
     * Passes urlPath as the thumbnail path and imagePath as the image to sendImageMessage, with
     * the scene fixed to timeline, so the http timeout rules apply.
     */
    public boolean sendImageLinkMessage(final String message, final String urlPath, final String imagePath, final InvokeCallback callback) {
        boolean result = sendImageMessage(message, urlPath, imagePath, SendMessageToWX.Req.WXSceneTimeline, callback);

        return result;
    }

    /**
     * Shares webURL as a link whose thumbnail is read from urlPath and scaled to 100x100; title
     * and message become the card's title and description.
     */
    public boolean sendLinkMessage(final String message, final String title, final int scene, final String urlPath, final String webURL, final InvokeCallback callback) {
        boolean result = false;

        do {
            if (api == null || !api.isWXAppInstalled()) {
                break;
            }
            Bitmap bmp = readImageFromFile(urlPath);
            // A missing thumbnail reports here and returns directly, skipping the shared failure
            // report below, so the callback fires only once.
            if(bmp==null){
                final InvokeCallback wxCallback = callback;
                MainActivityHolder.ACTIVITY.runOnGLThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                if (null != wxCallback) {
                                    wxCallback.onError(0, "");
                                }
                            }
                        });
                return false;
            }

            // Stretched to exactly 100x100 whatever the source aspect ratio.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);

            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = webURL;

            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = message;
            System.out.println(thumbBmp.getWidth()+","+thumbBmp.getHeight());
            msg.thumbData = Util.bmpToByteArray(thumbBmp, true);


            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = scene == SendMessageToWX.Req.WXSceneSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            mShareCallback = callback;
            // context is non-null here because it is assigned together with api, which passed the
            // check above.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    api.sendReq(req);
                }
            });
            result = true;

        } while (false);
        // Reached only through a break, i.e. when the API is missing or the app is not installed.
        if (result == false) {
            final InvokeCallback wxCallback = callback;
            MainActivityHolder.ACTIVITY.runOnGLThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (null != wxCallback) {
                                wxCallback.onError(0,"");
                            }
                        }
                    });
            Log.v("WeChat", "sendLinkMessage result:" + result);
        }
        return result;
    }

    /**
     * Returns false while api is still null, e.g. before the constructor's UI-thread setup has
     * run.
     */
    public boolean isWXInstalled() {
        final boolean result = api != null && api.isWXAppInstalled();
        return result;
    }

    /**
     * Delegates to the Cocos2d-x activity's snapshot; when context is null nothing happens and the
     * callback is not invoked.
     */
    public void screenShots(final String snapshotPath, final String thumbPath, final Cocos2dxSnapCallback callback) {
        if (context != null) {
            context.snapshot(snapshotPath, thumbPath, callback);
        }
    }


    /**
     * 构建一个唯一的用于标志该次这种Req请求的标志
     */
    private String buildTransaction(final String type) {
        // Appends the current milliseconds to the type, e.g. "img" at t ms gives "img" followed by
        // t's digits; two requests of the same type in one millisecond get the same string.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 用户安装的微信版本足够高时才支持这种Timeline的分享方式
     */
    private boolean isSupportTimeline() {
        // Dereferences api, so callers must already have checked it for null, as
        // sendAnimalTextMessage does.
        return api.getWXAppSupportAPI() >= WE_CHAT_TIMELINE_SUPPORTED_VERSION;
    }

    /**
     * 小程序分享
     *
     * @param userName
     * @param path
     * @param title
     * @param description
     * @param thumbPath
     * @param webURL
     * @param miniprogramType
     */
    public boolean launchMiniApp(String userName, String path, String title, String description, String thumbPath, String webURL, int miniprogramType) {
        // Returns true only once sendReq has been posted. A missing API, a missing app, an
        // unreadable thumbnail or any exception returns false, and no callback is involved.
        try {
            Log.d("WeChat", "launchMiniApp");
            if (api == null || !api.isWXAppInstalled()) {
                return false;
            }
            // Read synchronously on the calling thread, including http thumbnails.
            Bitmap bmp = readImageFromFile(thumbPath);
            if(bmp==null){
                return false;
            }

            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = webURL; // 兼容低版本的网页链接
            miniProgramObj.miniprogramType = miniprogramType;// 正式版:0，测试版:1，体验版:2
            miniProgramObj.userName = userName;     // 小程序原始id
            miniProgramObj.path = path;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"

            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = title;                    // 小程序消息title
            msg.description = description;               // 小程序消息desc

            // 小程序消息封面图片
            msg.setThumbImage(bmp);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Uses the same "webpage" prefix as sendLinkMessage.
            req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;  // 发送到会话
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    api.sendReq(req);
                }
            });
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 跳转小程序
     *
     * @param path
     * @param userName
     * @param miniprogramType
     */
    public void launchMiniProgram(String path, String userName, int miniprogramType) {
        // Checks neither api nor context and returns nothing, so both must be set and no failure
        // is reported to the caller.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.path = path;                  //拉起小程序页面的可带参路径，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        req.userName = userName;  // 填小程序原始id
        req.miniprogramType = miniprogramType;    //可选打开 开发版，体验版和正式版
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                api.sendReq(req);
            }
        });
    }

    /**
     * 用于向微信终端请求某一类消息的订阅
     *
     * @param scene
     * @param templateID
     * @param reserved
     * @param callback
     */
    public void sendSubscribeMessageReq(int scene, String templateID, String reserved, InvokeCallback callback) {
        // The callback and the transaction are stored before sending so onSubscribeMessageResponse
        // can deliver the result; a second request replaces both.
        this.subscribeCallback = callback;
        final SubscribeMessage.Req req = new SubscribeMessage.Req();
        req.scene = scene;
        req.reserved = reserved;
        req.templateID = templateID;
        req.transaction = buildTransaction("sendSubscribeMessageReq"); // transaction字段用于唯一标识一个请求
        this.subscribeMessageReqTransaction = req.transaction;
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                api.sendReq(req);
            }
        });
    }

    /**
     * 处理微信终端的响应
     *
     * @param resp
     */
    public void onSubscribeMessageResponse(BaseResp resp) {
        // Acts only once a request has stored its transaction; resp is cast to
        // SubscribeMessage.Resp, so only that type may be passed in.
        if (this.subscribeMessageReqTransaction != null && resp != null) {
            final SubscribeMessage.Resp subscribeMsgResp = (SubscribeMessage.Resp) resp;
            if (this.context != null && this.subscribeCallback != null) {
                this.context.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checks run in order: any non-zero errCode goes to onError, then an
                        // action of "cancel" in any letter case goes to onCancel, and everything
                        // else is a success carrying the whole response.
                        if (subscribeMsgResp.errCode != 0) {
                            subscribeCallback.onError(subscribeMsgResp.errCode, subscribeMsgResp.errStr);
                            return;
                        }

                        if ("cancel".equalsIgnoreCase(subscribeMsgResp.action)) {
                            subscribeCallback.onCancel();
                            return;
                        }

                        subscribeCallback.onSuccess(subscribeMsgResp);
                        return;
                    }
                });
            }
        }
    }

    /**
     * 发送小程序订阅消息请求
     *
     * @param mpAppID
     */
    public void sendSubscribeMiniProgramMsgReq(String mpAppID) {
        // Stores no callback or transaction, so this class passes no response back for this
        // request.
        final SubscribeMiniProgramMsg.Req req = new SubscribeMiniProgramMsg.Req();
        req.miniProgramAppId = mpAppID;
        req.transaction = buildTransaction("sendSubscribeMiniProgramMsgReq"); // transaction字段用于唯一标识一个请求
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                api.sendReq(req);
            }
        });
    }

    /**
     * 打开微信业务网页
     *
     * @param businessType
     * @param queryInfoMap_ : {"key":"value", }
     */
    public void sendWXOpenBusinessWebviewReq(int businessType, Map<String, String> queryInfoMap_) {
        // queryInfoMap_ must be non-null; its entries are copied one by one into a new HashMap, so
        // later changes to the caller's map do not reach the request.
        final WXOpenBusinessWebview.Req req = new WXOpenBusinessWebview.Req();
        req.businessType = businessType;
        req.queryInfo = new HashMap<String, String>();
        req.transaction = buildTransaction("sendWXOpenBusinessWebviewReq"); // transaction字段用于唯一表示一个请求，这个请求对应响应也会携带次字段
        for (String key : queryInfoMap_.keySet()) {
            req.queryInfo.put(key, queryInfoMap_.get(key));
        }
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                api.sendReq(req);
            }
        });
    }

    /**
     * Posts the request on the UI thread with the given type, extra info and query, and keeps no
     * callback.
     */
    public void sendWXOpenBusinessViewReq(String busType, String extInfo, String query) {
        final WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
        req.businessType = busType;
        req.extInfo = extInfo;
        req.query = query;    // 自定义 url query 内容
        req.transaction = buildTransaction("sendWXOpenBusinessViewReq");  // transaction字段用于唯一表示一个请求，这个请求对应响应也会携带次字段
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                api.sendReq(req);
            }
        });
    }

    /**
     * Sends app-extend data to a chat session without checking api or installation. Returns false
     * when the thumbnail cannot be read or base64Data fails to decode, otherwise true once the
     * send is posted.
     */
    public boolean sendAppExtendData(String title, String description, String thumbImage, String extInfo, String urlPath, String base64Data) {
        Bitmap bmp = readImageFromFile(thumbImage);
        if(bmp ==  null) {
            return false;
        }
        WXAppExtendObject appObj = new WXAppExtendObject();
        appObj.extInfo = extInfo;
        appObj.filePath = urlPath;
        try {
            // Any decoding exception is logged with the input and turns into a false result.
            appObj.fileData = Base64.decode(base64Data);
        }catch (Exception e){
            LogUtils.e("WechatUtil", "unbase64["+base64Data+"] error:"+e.getLocalizedMessage());
            return false;
        }

        WXMediaMessage msg = new WXMediaMessage(appObj);
        msg.title = title;
        msg.description = description;
        // 设置缩略图
        msg.setThumbImage(bmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("sendAppExtendData");
        req.message = msg;
        // 默认发送到会话
        req.scene = SendMessageToWX.Req.WXSceneSession;
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                api.sendReq(req);
            }
        });
        return true;
    }

    /**
     * Starts a login: a fresh IWXAPI is created for the stored share app id, leaving the api field
     * untouched, and appId is registered on it. A SendAuth request is then sent whose state string
     * onAuthResp checks.
     */
    public void authorize(final String appId, final InvokeCallback callback) {
        mAuthCallback = callback;
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IWXAPI api = WXAPIFactory.createWXAPI(MainActivityHolder.ACTIVITY, MainActivityHolder.getWXShareAppId());
                api.registerApp(appId);
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                Date date = new Date();
                // State is "animal_" + appId + "_" + milliseconds, e.g. appId "abc" gives
                // "animal_abc_<millis>"; onAuthResp recovers the id from field 1 of a split on
                // "_", which holds only while appId contains no underscore.
                authReqState = "animal_" + appId + "_" + date.getTime();
                req.state = authReqState; //用于保持请求和回调的状态，授权请求后原样带回给第三方。
                api.sendReq(req);
            }
        });
    }

    /**
     * resp is cast to SendAuth.Resp, so only that type may be passed. Returns false when the state
     * does not match the latest authorize call, and true otherwise, even when no callback is set
     * or the activity is null.
     */
    public boolean onAuthResp(final BaseResp resp) {
        SendAuth.Resp authResp = (SendAuth.Resp) resp;
        // Before any authorize call authReqState is null, so equals fails; a response to an older
        // call fails too, since only the latest state is kept.
        if (authResp.state == null || !authResp.state.equals(authReqState)) {
            return false;
        }
        if (mAuthCallback != null) {

            if (null != MainActivityHolder.ACTIVITY) {
                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // errCode -2 is handled as a cancel, and any other non-OK code becomes
                        // onError(-1, ...).
                        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {//success
                            Map<String, String> map = new HashMap<String, String>();
                            // e.g. "animal_abc_123" splits into ["animal", "abc", "123"], giving
                            // appId "abc".
                            String appId = authReqState.split("_")[1];
                            String code = ((SendAuth.Resp) resp).code;

                            map.put("code", code);
                            map.put("appId", appId);

                            mAuthCallback.onSuccess(map);
                        } else if (resp.errCode == -2) {
                            mAuthCallback.onCancel();
                        } else {
                            mAuthCallback.onError(-1, "Login Error,no request!");
                        }

                    }
                });
            }
        }
        return true;
    }

    /**
     * Chunk size in bytes for readContentIntoByteArray.
     */
    private static int BUFFER_SIZE = 4096;
    /**
     * State of the latest authorize call; null until the first call, then overwritten by each new
     * one.
     */
    private static String authReqState = null;
}
