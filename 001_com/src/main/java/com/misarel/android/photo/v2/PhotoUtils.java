/*
 * Drives the system camera, gallery picker and crop activity through static state, reporting the
 * final image path to one registered InvokeCallback. takePhoto or selectPhoto launches an
 * activity; the host activity must pass its results to onResult, which sends pick and take results
 * on to crop and the crop result to onSuccess. currentPhotoUri holds the image to crop, while
 * currentPhotoPath is rewritten by each createImageFile call, so after cropping it names the crop
 * output. Launches run on the UI thread and every callback is posted to the GL thread.
 */
package com.misarel.android.photo.v2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoUtils {
    public static final String IMAGE_MIME_TYPE = "image/*";
    /**
     * The three request codes are consecutive, and onResult depends on that for its range check.
     */
    public static final int REQUEST_CODE_PICK = 0x601;
    public static final int REQUEST_CODE_TAKE = 0x602;
    public static final int REQUEST_CODE_CROP = 0x603;

    /**
     * Shared across the whole take or pick, crop and success sequence, so starting a second
     * request before the first finishes replaces these values.
     */
    private static String currentPhotoPath;
    private static Uri currentPhotoUri;

    private static int crop_width = 1024;
    private static int crop_height = 1024;

    private static InvokeCallback callback;

    /**
     * Non-positive values are ignored and leave the previous size, 1024 by default.
     */
    public static void setCropSize(int width, int height) {
        if(width > 0) {
            crop_width = width;
        } 
        if(height > 0) {
            crop_height = height;
        }
    }

    public static void setCallback(InvokeCallback callback_) {
        callback = callback_;
    }

    /**
     * Reports nothing if no callback is registered or no file was ever created; a thrown callback
     * is turned into error 0.
     */
    public static void onSuccess() {
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if(callback != null && currentPhotoPath != null) {
						Map<String, Object> r = new HashMap<>();
						r.put("pathname", currentPhotoPath);
                        callback.onSuccess(r);
                    }
                } catch (Exception e ) {
                    onFail(0, e.getMessage());
                }
            }
        });
    }

    public static void onFail(final int err_code, final String msg) {
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if(callback != null) {
                        callback.onError(err_code, msg);
                    }
                } catch (Exception e ) {
                    onFail(0, e.getMessage());
                }
            }
        });
    }

    public static void onCancel() {
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if(callback != null) {
                        callback.onCancel();
                    }
                } catch (Exception e ) {
                    onFail(0, e.getMessage());
                }
            }
        });
    }

    /**
     * The camera app writes straight into a new cache file exposed through the FileProvider; the
     * URI is kept so the crop step can read it.
     */
    private static void _takePhoto() throws IOException {
        File photoFile = createImageFile();
        Uri photoURI = FileProvider.getUriForFile(MainActivityHolder.ACTIVITY, "com.misarel.AndroidAnimal.FileProvider", photoFile);
        currentPhotoUri = photoURI;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        MainActivityHolder.ACTIVITY.startActivityForResult(takePictureIntent, REQUEST_CODE_TAKE);
    }

    /**
     * Failures reach the callback as error 0, while selectPhoto and crop report error 1.
     */
    public static void takePhoto() {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    _takePhoto();
                } catch (Exception e) {
					onFail(0, e.getMessage());
                }
            }
        });
    }

    public static void selectPhoto() {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType(IMAGE_MIME_TYPE);
                    MainActivityHolder.ACTIVITY.startActivityForResult(intent, REQUEST_CODE_PICK);
                } catch (Exception e) {
                    onFail(1, e.getMessage());
                }
            }
        });
    }


    /**
     * Returns false for codes outside 0x601 to 0x603 inclusive, so the host can hand them to other
     * handlers.
     */
    public static boolean onResult(int requestCode, int resultCode, Intent data) {
        Log.d("PhotoDebug", "requestCode " + requestCode + " resultCode " + resultCode);
        if(requestCode < REQUEST_CODE_PICK || requestCode > REQUEST_CODE_CROP)  {
            return false;
        }

        handleResult(requestCode, resultCode, data);
        return true;
    }

    private static void handleResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, for any of the three requests, is reported as a cancel.
        if (resultCode == Activity.RESULT_OK) {
            Log.d("PhotoDebug", "RESULT_OK");
            if (requestCode == REQUEST_CODE_PICK) {
                Log.d("PhotoDebug", "REQUEST_CODE_PICK");
                handlePickResult(data);
            }

            if (requestCode == REQUEST_CODE_TAKE) {
                Log.d("PhotoDebug", "REQUEST_CODE_TAKE");
                handleTakeResult(data);
            }

            if (requestCode == REQUEST_CODE_CROP) {
                Log.d("PhotoDebug", "REQUEST_CODE_CROP");
                handleCropResult(data);
            }

        } else {
            Log.d("PhotoDebug", "onCancel");
            onCancel();
        }
    }

    private static void handlePickResult(Intent data) {
        // A null intent ends the flow silently, with no callback of any kind.
        if (data != null) {
            Log.d("PhotoDebug", "currentPhotoPath: " + data.getData());
            currentPhotoUri = data.getData();
            crop();
        }
    }

    /**
     * The intent is ignored; the photo is already at currentPhotoUri from _takePhoto.
     */
    private static void handleTakeResult(Intent data) {
        Log.d("PhotoDebug", "currentPhotoPath: " + currentPhotoPath);
        crop();
    }

    /**
     * The cropped image was written to the file named by currentPhotoPath, which crop set just
     * before launching.
     */
    private static void handleCropResult(Intent data) {
        onSuccess();
    }

    /**
     * Files go in the app cache under Photo; createTempFile adds a unique part to the timestamped
     * prefix. Sets currentPhotoPath as a side effect.
     */
    private static File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(MainActivityHolder.ACTIVITY.getCacheDir(), "Photo");
        storageDir.mkdirs();
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    private static void crop() {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(currentPhotoUri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("outputX", crop_width);
            intent.putExtra("outputY", crop_height);
            // Using the output size as the aspect pair keeps the crop box at the same ratio as the
            // output, e.g. 1024 by 512 gives a 2 to 1 box.
            intent.putExtra("aspectX", crop_width);
            intent.putExtra("aspectY", crop_height);

            intent.putExtra("scale", true);
            intent.putExtra("scaleIfNeeded", true);

            intent.putExtra("outputFormat", "JPG");
            File photoFile = createImageFile();
            Uri photoURI = FileProvider.getUriForFile(MainActivityHolder.ACTIVITY, "com.misarel.AndroidAnimal.FileProvider", photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

			// Read and write access to the output URI is granted to each activity that can handle
			// the crop intent, so whichever one runs can write the result.
			List<ResolveInfo> resInfoList = MainActivityHolder.ACTIVITY.getPackageManager()
					.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
			for (ResolveInfo resolveInfo : resInfoList) {
				String packageName = resolveInfo.activityInfo.packageName;
				MainActivityHolder.ACTIVITY.grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
			}

            MainActivityHolder.ACTIVITY.startActivityForResult(intent, REQUEST_CODE_CROP);
        } catch (Exception e) {
            // Any failure while building or launching the crop reaches the callback as error 1, so
            // the flow does not stall without a result.
            onFail(1, e.getMessage());
            Log.d("PhotoDebug", e.toString());
            e.printStackTrace();
        }
    }

}
