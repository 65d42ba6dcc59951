/*
 * Watches the external image MediaStore and reports new rows that look like screenshots to an
 * OnScreenShotListener. A ContentObserver bound to a main-looper Handler calls
 * handleContentChange, which reads the newest image row. checkScreenShot accepts that row only if
 * it was taken within the last ten seconds, is not older than the last start or detection, and has
 * a path containing a screenshot keyword. An accepted path is decoded on a worker thread until it
 * reads as a bitmap, and only then is the listener called on the main thread.
 */
package com.misarel.android.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

/**
 * 截屏的监听
 */
public class UserTakeScreenShotListener {

    private static final String TAG = "ScreenShotListener";

    private Context mContext;
    private OnScreenShotListener mListener;
    /**
     * Bound to the main looper so observer callbacks and listener calls both run on the UI thread,
     * which handleContentChange requires.
     */
    private Handler mHadler = new Handler(Looper.getMainLooper());
    /**
     * Lower bound for accepted date-taken values; it is set at start and after each detection, so
     * older rows and repeats of the same row are rejected.
     */
    private long latestTimestamp = 0L;

    private boolean isEnable = true;

    /**
     * Compared against the lower-cased path, so "Screenshot_1.png" matches "screenshot".
     */
    private static final String[] KEYWORDS = { "screenshot", "screen_shot", "screen-shot", "screen shot","screencapture",
            "screen_capture", "screen-capture", "screen capture","screencap", "screen_cap", "screen-cap", "screen cap"};
    
    private static final String[] MEDIA_PROJECTIONS = {
        MediaStore.Images.ImageColumns.DATA,
        MediaStore.Images.ImageColumns.DATE_TAKEN
    };

    private MediaContentObserver externalContentObserver;

    public interface OnMediaContentChangeListener {
        public void onChange(Uri uri);
    }

    public class MediaContentObserver extends ContentObserver  {
        private Uri mUri;
        private OnMediaContentChangeListener mListener;

        public MediaContentObserver(Handler handler, Uri uri, OnMediaContentChangeListener listener) {
            super(handler);
            this.mUri = uri;
            this.mListener = listener;
        }

        /**
         * Passes on the URI the observer was created with, not the URI of the changed row, so the
         * handler always re-queries the whole collection.
         */
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            if (mListener != null){
                mListener.onChange(mUri);
            }
        }
    }

    /**
     * Point.x 宽度
     * Point.y 高度
     */
    private Point getImageSize(String imagePath) {
        // Only the bounds are decoded, so no pixel memory is allocated; used when the row lacks
        // width and height columns.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        return new Point(options.outWidth, options.outHeight);
    }

    /**
     * 截屏的监听器
     */
    public interface OnScreenShotListener {
        public void onScreenShot(String imagePath);
    }

    /**
     * 初始化
     * @param context
     */
    public UserTakeScreenShotListener(Context context) {
        this.mContext = context;

        //获得照片信息 这里只监听外部存储
        OnMediaContentChangeListener listener = new
                OnMediaContentChangeListener() {
                    @Override
                    public void onChange(Uri uri) {
                        handleContentChange(uri);
                    }
                };

        externalContentObserver = new MediaContentObserver(mHadler, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, listener);
    }

    public void setListener(OnScreenShotListener listener) {
        this.mListener = listener;
    }

    private boolean isWatching;

    public void startWatching(){
        // Repeated starts are ignored, so the observer is never registered twice.
        if (isWatching) {
            return;
        }

        if (!isEnable) {
            return;
        } 

        isWatching = true;
        // Rows taken before this moment are never reported.
        latestTimestamp = System.currentTimeMillis();
        // notifyForDescendants is false, so only changes reported for this exact URI trigger
        // onChange.
        mContext.getContentResolver().registerContentObserver(externalContentObserver.mUri, false, externalContentObserver);
    }

    public void stopWatching(){
        if (!isWatching) {
            return;
        }

        isWatching = false;
        mContext.getContentResolver().unregisterContentObserver(externalContentObserver);
    }

    public void setEnable(boolean enable) {
        this.isEnable = enable;
        // Enabling again does not restart watching; startWatching must be called again.
        if (!this.isEnable ) {
            stopWatching();
        }
    }

    /**
     * 处理图片
     */
    private void handleContentChange(Uri contentUri) {

        if (!isWatching) {
            return;
        }
        
        // Calls from any other thread are rejected; the handler's main looper is what lets
        // observer callbacks through.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            Log.e(TAG, "must in the ui thread");
            return;
        }

        Cursor cursor = null;
        try {
            // From Android 11 the media store refuses a LIMIT in the sort order; only the first
            // row is read in any case.
            cursor = mContext.getContentResolver().query(contentUri, MEDIA_PROJECTIONS, null, null,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? "date_added desc" : "date_added desc limit 1");

            // Only the first row, the most recent by date added, is examined; an empty collection
            // does nothing.
            if (cursor != null && cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                int dateIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
                int widthIndex = -1;
                int heightIndex = -1;
                // Width and height columns are looked up only from API 16; before that, or when
                // they are absent, the size comes from decoding the file bounds.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    widthIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH);
                    heightIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT);
                }

                String data = cursor.getString(dataIndex);
    
                long dateTaken = cursor.getLong(dateIndex);
    
                int width = -1;
                int height = -1;

                if (widthIndex >= 0 && heightIndex >= 0) {
                    width = cursor.getInt(widthIndex);
                    height = cursor.getInt(heightIndex);
                } else {
                    Point size = getImageSize(data);
                    width = size.x;
                    height = size.y;
                }

                handleMediaRowData(data, dateTaken, width, height);
            }

        } catch (Exception e) {
            Log.e(TAG, String.valueOf(e.getMessage()), e);
        } finally {
            // Closed here on both the normal and the exception path.
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
    }

    /**
     * 处理获取到的第一行数据
     */
    private void handleMediaRowData(final String data, long dateTaken, int width, int height) {

        if (checkScreenShot(data, dateTaken, width, height)) {

            // Moving the bound forward stops the same row from being accepted again when later
            // change notifications read it again.
            latestTimestamp = System.currentTimeMillis();

            Log.d(TAG, "ScreenShot: path= " + data);
            // 延时后尝试解码截图，失败则重试
            // The retries wait on their own thread, for up to 7 × 500 ms = 3.5 s while the file
            // may still be being written; the listener is called back on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Each pass sleeps 500 ms and then decodes; a null bitmap or a thrown
                    // exception uses up one attempt, and after the seventh failure the thread ends
                    // without calling the listener.
                    int retries = 7; // 尝试次数
                    while (true) {
                        try {
                            Thread.sleep(500);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Bitmap miniThumb = null;
                        try{
                            miniThumb = BitmapFactory.decodeFile(data);
                        }
                        catch(Exception e){
                            if (--retries <= 0)
                                break;
                            continue;
                        }
                        if (miniThumb != null) {
                            mHadler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(mListener != null){
                                        mListener.onScreenShot(data);
                                    }
                                }
                            });
                            break;
                        }
                        if (--retries <= 0)
                            break;
                    }
                }
            }).start();
        }
    }

    /**
     * 是否是截屏
     */
    private boolean checkScreenShot(String data, long dateTaken, int width, int height) {
        final long now = System.currentTimeMillis();
        
        // Rejects future times and times before the last start or detection.
        if (dateTaken < latestTimestamp || dateTaken > now) {
            return false;
        }
        
        // For now = 15000 and dateTaken = 4000 the gap is 11000 ms, over the 10000 ms limit, so
        // the row is rejected.
        long dift = now - dateTaken;
        
        // DateTaken 必须是最近的, 10s
        if (dift > 10 * 1000) {
            return false;
        }

        // 判断图片地址
        if (data != null && data.length() > 0) {

            // A null or empty path skips the keyword check and returns false.
            String _data = data.toLowerCase();
            for (String keyword : KEYWORDS) {
                if (_data.toLowerCase().contains(keyword.toLowerCase())){
                    return true;
                }
            }
        }

        return false;
    }
}
