/*
 * Full-screen camera scanner for barcodes. Camera frames arrive through CameraView's frame
 * listener, are turned into bitmaps by NV21ToBitmap and are decoded with ZBar on a background
 * HandlerThread. A picture picked from the gallery is recorded in onActivityResult and decoded on
 * the next resume. Every decode converts the bitmap to 8-bit grey Y800 data, and the first code
 * found is delivered once to the delegate on the main thread. tasksNum, guarded by the view's
 * monitor, keeps at most one camera frame in flight; resume and pause must bracket the host's
 * lifecycle, since pause stops the thread and camera and resume restarts them.
 */
package com.misarel.hellolua.qrcode;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.cameraview.CameraView;
import com.google.android.cameraview.CameraViewConfig;
import com.google.android.cameraview.CameraViewImpl;
import com.misarel.AndroidAnimal.R;
import com.misarel.android.utils.SafeAreaUtil;

import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;

import java.util.Iterator;

public class ScanQRCodeView extends FrameLayout {
    /**
     * Request code matched in onActivityResult; the host's gallery picker must use the same value.
     */
    public static int select_photo_request_code = 600003;

    /**
     * 二维码扫描相关控件
     */
    private HandlerThread decodeThread = null;
    private CameraView cameraView;
    private ImageScanner imageScanner = null;
    /**
     * 条码是否已经发现
     */
    private boolean hadResult = false;
    /**
     * 二维码图片路径
     */
    private String albumPicPath = null;
    /**
     * 扫码任务数
     */
    private int tasksNum = 0;
    /**
     * 扫码动画线条
     */
    private ImageView scanLight = null;

    private ImageButton closeBtn;
    private ImageButton albumBtn;
    private ImageButton funcBtn;

    private TextView title;
    private TextView desc;

    /**
     * Callbacks for the host: each button click and the final result go through here. Every call
     * site checks the delegate for null, so with no delegate set they do nothing.
     */
    public interface ScanORCodeViewDelegate{
        void onResult(String qrCode);
        void close();
        void albumBtnTap();
        void funcBtnTap();
    }

    private ScanORCodeViewDelegate scanORCodeViewDelegate = null;

    private NV21ToBitmap nv21ToBitmap = null;

    public ScanQRCodeView(Context context, AttributeSet attrs){
        super(context, attrs);
        CameraViewConfig.isForceCamera1 = false;

        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.scan_qrcode, this, true);
        setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.argb(0xFF, 0, 0, 0));

        closeBtn = (ImageButton) findViewById(R.id.btn_close);
        albumBtn = (ImageButton) findViewById(R.id.btn_right);
        funcBtn = (ImageButton) findViewById(R.id.btn_left);

        cameraView = (CameraView) findViewById(R.id.camera_view);
        title = (TextView) findViewById(R.id.title);
        desc = (TextView) findViewById(R.id.desc);
        scanLight = (ImageView) findViewById(R.id.scan_light);

        nv21ToBitmap = new NV21ToBitmap(getContext());

        ViewGroup contentPanel0 = (ViewGroup)findViewById(R.id.content_0);
        ViewGroup contentPanel1 = (ViewGroup)findViewById(R.id.content_1);

        final MaskView mask = (MaskView)findViewById(R.id.mask);

        final SafeAreaUtil.EdgeInsets safeEdgeInsets = SafeAreaUtil.getSafeEdgeInsets();

        Log.d("qrdev-top", "" + safeEdgeInsets.getTop());
        // Both content panels are pushed down by the top safe-area inset; the mask rect below is
        // shifted back by the same amount.
        contentPanel0.setPadding(0, safeEdgeInsets.getTop(), 0, 0);
        contentPanel1.setPadding(0, safeEdgeInsets.getTop(), 0, 0);

        // Posted so it runs after layout, when scanFrame has a real height and hit rect; run
        // directly in the constructor, both would still be zero.
        post(new Runnable() {
            @Override
            public void run() {
                FrameLayout scanFrame = (FrameLayout)findViewById(R.id.scan_qrcode_frame);

                int length = scanFrame.getHeight();

                // The scan line slides from the frame's top down by the frame's height over 3 s
                // and repeats forever.
                ObjectAnimator moveAnim = ObjectAnimator
                        .ofFloat(scanLight, "translationY", new float[]{0, length});
                moveAnim.setDuration(3000);
                moveAnim.setRepeatCount(ValueAnimator.INFINITE);
                moveAnim.setStartDelay(0L);
                moveAnim.start();

                // The hit rect is moved up by the safe-area inset that was added as padding, then
                // shrunk 5 px on each side. For example, (40,300,680,940) with a 60 px inset
                // becomes (45,245,675,875), which is the clear window MaskView leaves.
                Rect hitRect = new Rect();
                scanFrame.getHitRect(hitRect);
                hitRect.top -= safeEdgeInsets.getTop();
                hitRect.bottom -= safeEdgeInsets.getTop();
                hitRect.top += 5;
                hitRect.bottom -= 5;
                hitRect.left += 5;
                hitRect.right -= 5;
                mask.setCenterArea(hitRect);
                mask.invalidate();
            }
        });

        imageScanner = new ImageScanner();
        imageScanner.setConfig(0, 0, 1);

        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(scanORCodeViewDelegate != null) {
                    scanORCodeViewDelegate.close();
                }
            }
        });

        albumBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(scanORCodeViewDelegate != null) {
                    scanORCodeViewDelegate.albumBtnTap();
                }
            }
        });
        
        // The func button closes the scanner through the delegate before reporting its own tap.
        funcBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(scanORCodeViewDelegate != null) {
                    scanORCodeViewDelegate.close();
                }
                if(scanORCodeViewDelegate != null) {
                    scanORCodeViewDelegate.funcBtnTap();
                }
            }
        });
    }

    public ScanQRCodeView(Context context){
        this(context, null);
    }

    /**
     * 上报扫描到二维码
     */
    private void disPlayResult(final String qrcode){
        //二维码终结判定
        if(!hadResult && qrcode != null){
            // hadResult makes only the first decoded code count. Nothing in this class clears it,
            // so codes decoded later are not reported. It is read and set on the decode thread,
            // while the delegate calls are posted to the main looper because views may only be
            // touched there.
            hadResult = true;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if(scanORCodeViewDelegate != null) {
                        scanORCodeViewDelegate.close();
                        scanORCodeViewDelegate.onResult(qrcode);
                    }
                }
            });
        }
    }

    /**
     * Used for gallery pictures: a failed decode shows a toast on the main thread. Camera frames
     * call the one-argument form and fail silently.
     */
    private void decodeBitmap(Bitmap bitmap, boolean toastIfFailed){
        boolean result = decodeBitmap(bitmap);

        if (!result && toastIfFailed){
            //提示扫描失败

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getContext(), "扫描失败，换一张试试~", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Returns true when a code was read. Any failure inside the try, such as a null bitmap or no
     * symbol (so next() throws), leaves resultStr null and counts as a miss. tasksNum is
     * decremented after every attempt, hit or miss, which frees the slot for the next camera
     * frame.
     */
    private boolean decodeBitmap(Bitmap bitmap){
        String resultStr = null;

        try{
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0,0,
                    bitmap.getWidth(), bitmap.getHeight());

            byte y800Btyes[] = new byte[bitmap.getWidth() * bitmap.getHeight()];

            for (int i = 0; i < bitmap.getWidth() * bitmap.getHeight(); ++ i){
                int pixel = pixels[i];

                int r = Color.red(pixel);
                int g = Color.green(pixel);
                int b = Color.blue(pixel);
                int a = Color.alpha(pixel);

                // The grey level is the RGB mean scaled by alpha, so transparent pixels become
                // black. For example, r=200, g=100, b=0 gives 100, and with a=128 that becomes
                // 100*128/255 = 50. Values over 127 wrap to negative bytes but keep the same
                // unsigned bits.
                int avg = (r + g + b) /3;
                avg = avg * a / 255;

                y800Btyes[i] = (byte)avg;
            }

            // Y800 is one byte of luminance per pixel, matching the width*height array built
            // above.
            Image barcode = new Image(bitmap.getWidth(), bitmap.getHeight(), "Y800");
            barcode.setData(y800Btyes);
            imageScanner.scanImage(barcode);

            Iterator<Symbol> symbolIterator =  imageScanner.getResults().iterator();
            Symbol first = symbolIterator.next();
            resultStr = first.getData();
        }catch (Exception e){
        }

        if (resultStr != null){
            disPlayResult(resultStr);
        }

        synchronized(this) {
            --tasksNum;
        }
        return resultStr != null;
    }

    /**
     * Without camera permission it returns before starting anything. Neither the decode thread nor
     * a queued gallery picture is processed until a later resume with permission.
     */
    public void resume() {
        String[] needPermissions = {
                Manifest.permission.CAMERA,
        };
        
        if (ContextCompat.checkSelfPermission(getContext(), needPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        
        // A fresh thread resets tasksNum, because tasks dropped when pause quit the old thread
        // never ran their decrement.
        if (decodeThread == null){
            decodeThread = new HandlerThread("decode");
            decodeThread.start();
            tasksNum = 0;
        }

        cameraView.start();

        cameraView.setOnFrameListener(new CameraViewImpl.OnFrameListener() {
            @Override
            public void onFrame(final byte[] data, final int width, final int height, int camreOrientation) {
                // Frames that arrive after pause find no thread and are dropped.
                if(decodeThread == null)
                    return;
                // Uses the same monitor as the decrement in decodeBitmap. If a frame is already
                // being decoded, the new one is skipped, so frames never pile up on the decode
                // queue.
                synchronized(ScanQRCodeView.this){
                    if (tasksNum < 1){
                        ++ tasksNum;
                    } else {
                        return;
                    }
                }
                new Handler(decodeThread.getLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            Bitmap bitmap = null;
                            bitmap = nv21ToBitmap.nv21ToBitmap(data, width, height);
                            decodeBitmap(bitmap);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        cameraView.setAutoFocus(true);
        // The picked picture is decoded once: its path is copied, counted as a task without the
        // one-task limit, and cleared after posting. Because toastIfFailed is true, the user is
        // told when no code is found.
        final String picPath = albumPicPath;
        if(picPath != null){
            synchronized(this){
                ++ tasksNum;
            }

            new Handler(decodeThread.getLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Bitmap bitmap = null;
                        bitmap = BitmapFactory.decodeFile(picPath);
                        decodeBitmap(bitmap, true);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            albumPicPath = null;
        }
    }

    /**
     * quit() drops tasks still queued on the decode thread, and nulling the field makes onFrame
     * ignore any frames that still arrive.
     */
    public void pause() {
        if(decodeThread != null){
            decodeThread.quit();
            decodeThread = null;
        }

        cameraView.stop();
    }

    /**
     * Returns true for the picker's request code whatever the outcome, and false otherwise so the
     * host can pass the result on. A path is stored only for RESULT_OK with a URI whose MediaStore
     * DATA query returns a row; decoding waits for the next resume call.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data, Context context) {
        if(requestCode == select_photo_request_code) {
            if (resultCode != Activity.RESULT_CANCELED) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri uri = data.getData();
                    String[] pojo = {MediaStore.Images.Media.DATA};
                    if (uri != null){
                        Cursor cursor = context.getContentResolver().query(uri, pojo, null, null,null);
                        if (cursor != null ) {
                            int columnIndex = cursor.getColumnIndex(pojo[0]);
                            boolean hasRow = cursor.moveToFirst();
                            if (hasRow && columnIndex >= 0) {
                                albumPicPath = cursor.getString(columnIndex);
                            }
                            cursor.close();
                        }
                    }
                }
            }

            return true;
        }else {
            return false;
        }
    }

    /**
     * Closes only through the delegate; it does not pause the camera or the decode thread itself.
     */
    public void quit(){
        if(scanORCodeViewDelegate != null)
            scanORCodeViewDelegate.close();
    }

    public void setScanORCodeViewDelegate(ScanORCodeViewDelegate scanORCodeViewDelegate) {
        this.scanORCodeViewDelegate = scanORCodeViewDelegate;
    }

    public void setTitle(String title){
        this.title.setText(title);
    }

    public void setDesc(String desc){
        this.desc.setText(desc);
    }
};
