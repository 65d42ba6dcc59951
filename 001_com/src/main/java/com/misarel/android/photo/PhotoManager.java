/*
 * Runs a square avatar capture for a Cocos2d-x game. Static entry points record the output edge
 * length and move to the UI thread. From there the code either opens a camera and overlays a
 * PhotoView, or starts the system image picker behind a PhotoView in picture-select state. A
 * camera shot (through the picture callback) or a picked image (through onActivityResult) is
 * handed to PhotoView. When the SELECT button is pressed, the marked square is cropped, scaled to
 * LENGTH pixels and saved as a PNG; the stored InvokeCallback then gets success, error or cancel
 * on the GL thread. All state sits on one lazily created shared instance, and onClose releases the
 * camera and removes the view.
 */
package com.misarel.android.photo;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.misarel.android.BaseActivity;
import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.UserIdHolder;
import com.misarel.android.camera.CameraConfigurationManager;
import com.misarel.android.photo.DragImageView.SelectedArea;
import com.misarel.android.photo.PhotoView.BTN_TYPE;
import com.misarel.android.photo.PhotoView.VIEW_STATE;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PhotoManager {
	private static String TAG = "PhotoManager";
	
	/**
	 * Request code for both picker launches; onActivityResult does not check it, so the caller
	 * decides which results to forward.
	 */
	public final static int PHOTO_SELECT_REQUEST = 600001;
	
	private PhotoView _photoView = null;
	private Camera _camera = null;
	private CameraConfigurationManager _configManager = null;
	private BaseActivity _context = null;
	private static PhotoManager _instance = null;
	
	/**
	 * Stops startCameraPreview from restarting a running preview; stopPreview clears it.
	 */
	private boolean _previewing = false;	
	
	/**
	 * Error codes handed to InvokeCallback.onError together with a message.
	 */
	public final static int ERR_OPEN_CAMERA = 0x0001;
	public final static int ERR_SAVE_HEAD = 0x02;
	public final static int ERR_SWITCH_CAMERA = 0x03;
	public final static int ERR_OUT_MEM = 0x04;
	public final static int ERR_UNKNOW = 0x05;
	/**
	 * Vertical offset given to PhotoView.adjustForVirtualKey each time a view is created, so set
	 * it before starting a flow.
	 */
	public static int offsetY = 0;
	
	//摄像头id
	private int _cameraId = 0;
	
	//生成图的边长
	private final static int DEFAULT_LENGTH = 100;
	/**
	 * Static and reset by every takePicture and selectPicture overload, so the latest call sets
	 * the edge of the saved image.
	 */
	private static int LENGTH = DEFAULT_LENGTH;
	
	/**
	 * Supplied through setSurfaceHolder and reused when switching cameras and when returning from
	 * PHOTO_SELECT to live preview.
	 */
	private  SurfaceHolder _holder = null;
	
	//回调
	private InvokeCallback _cb = null;
	
	/**
	 * Lazy creation without locking; every static entry point reaches it from a UI thread
	 * runnable.
	 */
	public static PhotoManager get() {
		if(_instance == null) {
			_instance = new PhotoManager();
		}
		return _instance;
	}
	
	public static void setOffsetY(int y) {
		offsetY = y;
	}
	
	public static void takePicture(final InvokeCallback cb) {
		// Resetting here keeps a custom length from an earlier call from carrying over.
		LENGTH = DEFAULT_LENGTH;
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				PhotoManager.get().initPictureView(cb);
			}
		});
	}
	
	public static void takePicture(final InvokeCallback cb, final int length) {
		LENGTH = length;
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				PhotoManager.get().initPictureView(cb);
			}
		});
	}
	
	public static void selectPicture(final InvokeCallback cb) {
		LENGTH = DEFAULT_LENGTH;
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				PhotoManager.get().startSelectPhotoView(cb);
			}
		});
	}
	
	public static void selectPicture(final InvokeCallback cb, final int length) {
		LENGTH = length;
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				PhotoManager.get().startSelectPhotoView(cb);
			}
		});
	}

	/**
	 * Returns at once while a camera is open, so repeated calls do not stack views;
	 * getCameraInstance reports its own failure before returning null.
	 */
	private void initPictureView(InvokeCallback cb) {
		if(_camera != null) {
			return;
		}
		_cb = cb;
		if(getCameraInstance(0) == null) {			
			return;
		}
		_configManager = new CameraConfigurationManager(Cocos2dxActivity.getContext());
		_photoView = new PhotoView(Cocos2dxActivity.getContext(), this);
		_context.getFrameLayout().addView(_photoView);
		
		//创建完就 把高度传一下 填进去
		adjustForVirtualKey();
	}
	
	/**
	 * The picker is started first and the PhotoView is added in PICTURE_SELECT state; the picked
	 * image arrives later through onActivityResult.
	 */
	private void startSelectPhotoView(InvokeCallback cb) {
		_cb = cb;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);   
        intent.setType("image/*");//选择图片    
        _context.startActivityForResult(intent, PHOTO_SELECT_REQUEST); //打开相册    
		
		_photoView = new PhotoView(Cocos2dxActivity.getContext(), this);
		_photoView.changeViewState(VIEW_STATE.PICTURE_SELECT);
		_context.getFrameLayout().addView(_photoView);
		
		//创建完就 把高度传一下 填进去
		adjustForVirtualKey();
	}	
	
	private void adjustForVirtualKey() {
		_photoView.adjustForVirtualKey(offsetY);
	}

	/**
	 * Captures the activity when first constructed, so MainActivityHolder.ACTIVITY must be set
	 * before the first get().
	 */
	public PhotoManager() {
		_context = MainActivityHolder.ACTIVITY;		
	}
	
	/**
	 * 拍照回调
	 */
	private Camera.PictureCallback _pictureCallback = new Camera.PictureCallback() {		
		
		// Decodes the JPEG twice, first only for its size and then subsampled to about screen
		// size, then corrects orientation and gives the bitmap to PhotoView.
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			try {				
				//只解码宽高
				BitmapFactory.Options op = new BitmapFactory.Options();
				// With bounds-only decoding no pixels are allocated; only outWidth and outHeight
				// are filled.
				op.inJustDecodeBounds = true;
				Bitmap newBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, op);
				
				//计算图片缩放比例
				final int actualPreviewHeight = op.outHeight;	
				final int actualPreviewWidth = op.outWidth;
				
				WindowManager manager = (WindowManager) _context.getSystemService(Context.WINDOW_SERVICE);
			    Display display = manager.getDefaultDisplay();
			    int previewScreenWidth = display.getWidth();
			    int previewScreenHeight = display.getHeight();
			    // Integer division picks the larger shrink factor, at least 1: a 3264x2448 shot on
			    // a 1080x1920 screen gives max(3, 1) = 3.
			    int beSampleSize = Math.max(1, Math.max(actualPreviewWidth/previewScreenWidth, actualPreviewHeight/previewScreenHeight));		        
		        op.inSampleSize = beSampleSize;
		        op.inJustDecodeBounds = false;
		        
		        newBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, op);
		        
		        Camera.CameraInfo info = new Camera.CameraInfo();
		        Camera.getCameraInfo(_cameraId, info);
		        int degrees = 0;
		        if(_cameraId != -100) {		        	
			        int rotation = display.getRotation();	        
			        // Maps the display rotation constant to degrees; it is only used by the
			        // front-camera branch.
			        switch (rotation) {
			        	case Surface.ROTATION_0: degrees = 0; break;
			            case Surface.ROTATION_90: degrees = 90; break;
			            case Surface.ROTATION_180: degrees = 180; break;
			            case Surface.ROTATION_270: degrees = 270; break;
			        }
		        }
		        
		        // Combines sensor orientation with display rotation and mirrors: orientation 270
		        // at rotation 0 gives tr 90, a horizontal flip; orientation 90 gives tr 270, a
		        // vertical flip; other values leave the identity matrix.
		        if(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {		        	
		          degrees  = (info.orientation + degrees) % 360;
		          int tr = 360 - degrees;
		          tr = tr % 360;
		          Matrix matrix = new Matrix();
		          if(tr == 270) {
		        	  matrix.preScale(1, -1);
		          } else if(tr == 90) {
		        	  matrix.preScale(-1, 1);
		          }
		          Bitmap tmp = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.getWidth(), newBitmap.getHeight(), matrix, false);
		          newBitmap = tmp;
		        } else {
		         	// Back-camera images are copied without mirroring.
		         	Bitmap tmp = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.getWidth(), newBitmap.getHeight());
		         	newBitmap = tmp;
		        }
		        
		        Matrix matrix = new Matrix();
		        // Every image is then rotated 90 degrees about its centre, whatever the camera or
		        // display rotation.
		        matrix.setRotate(90, newBitmap.getWidth()/2.0f, newBitmap.getHeight()/2.0f);
		        Bitmap tmp = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.getWidth(), newBitmap.getHeight(), matrix, true);
		        newBitmap = tmp;
		        			
				_photoView.onSelectedPhoto(newBitmap);
				
			} catch (OutOfMemoryError e) {				
				onError(ERR_OUT_MEM, e.getMessage());
			} catch (Error e) {
				onError(ERR_OUT_MEM, e.getMessage());
			} catch (Exception e) {
				onError(ERR_OUT_MEM, e.getMessage());
			}

			// Runs after success and failure alike, showing the still in PHOTO_SELECT state and
			// stopping the preview so that cancel can restart it.
			_photoView.changeViewState(VIEW_STATE.PHOTO_SELECT);						
			stopPreview();	
		}
	};
	
	/**
	 * 按键事件
	 */
	public void onBtnClick(BTN_TYPE type, int hasFocus, VIEW_STATE state) {
		Log.e(TAG, "state >>> " + state);
		// For PHOTO, hasFocus 0 does nothing and 1 shoots; the break in the catch leaves the
		// switch just as the later break would.
		switch (type) {
			case PHOTO : 
				if(hasFocus == 0) {
				} else if(hasFocus == 1) {
					try {
						// with focus mode 'continuous-picture' take the picture directly, otherwise auto focus first
						if ("continuous-picture".equals(_camera.getParameters().getFocusMode())) {
							_camera.takePicture(null, null, _pictureCallback);
						} else {
							// The autofocus callback shoots whether or not focusing succeeded.
							_camera.autoFocus(_autoFocusCallback);
						}
					} catch (Exception e) {
						Log.e(TAG, "takePicture error:" + e.getMessage());
						break;
					}	
				}
			break;
			
			case SELECT :
				selectCameraPicture();
			break;
			
			case CHNAGE_CAMERA :
				switchCamera();
			break;
			
			// Any other button acts as cancel or back, depending on the current view state.
			default :				
				onCancelBtnClick(state);
			break;
		}
	}
	
	/**
	 * Parent of the files directory plus tmp/head; there is no trailing slash, so callers add "/"
	 * before the file name.
	 */
	private String getPicturePath(){
		// 返回的路径上最后不带/
		return _context.getFilesDir().getParentFile().getAbsolutePath() + "/tmp/head";
	}
	
	/**
	 * 从相册选择回调
	 */
	private void selectCameraPicture() {
		if(_photoView == null) {
			return ;
		}
		// Null when nothing is loaded, in which case pressing SELECT does nothing.
		Bitmap selectedBitmap = _photoView.getSelectedBitmap();
		if (selectedBitmap != null) {
			WindowManager systemService = MainActivityHolder.ACTIVITY.getWindowManager();  
			Display display = systemService.getDefaultDisplay();
			int displayWidth = display.getWidth();
			SelectedArea selectedArea = _photoView.getSelectedArea();
			int x = selectedArea.left;
			int y = selectedArea.top;
			// Converts the on-screen selection to bitmap pixels: a 1080-wide display with rate 0.5
			// gives a 540-pixel side.
			int length = (int) (displayWidth * selectedArea.rate);
			int bitmapX = selectedBitmap.getWidth();
			int bitmapY = selectedBitmap.getHeight();
			// Negative corners are clamped to the bitmap edge.
			if (x < 0) {
				x = 0;
			}
			if (y < 0) {
				y = 0;
			}
			// Shrinks the square to stay one pixel inside the bitmap: x 400 with length 540 on an
			// 800-wide bitmap gives 940 > 799, so length becomes 399; the height check may shrink
			// it again.
			if (x + length > bitmapX - 1) {
				length = bitmapX - x - 1;
			}
			if (y + length > bitmapY - 1) {
				length = bitmapY - y - 1;
			}
			Bitmap createBitmap = Bitmap.createBitmap(selectedBitmap, x, y,	length, length);
			// Scale so the square ends at LENGTH pixels: LENGTH 100 over length 399 gives about
			// 0.2506.
			float sx = LENGTH/(float)length;  
			Matrix matrix = new Matrix();
			matrix.postScale(sx, sx);
			Bitmap iconBmp = Bitmap.createBitmap(createBitmap, 0, 0, length,length, matrix, true);
			File file = new File(getPicturePath());
			// The mkdirs result is ignored; a missing directory shows up as FileNotFoundException
			// below.
			file.mkdirs();
			// The user id in the name gives each user one file, which each save overwrites.
			String fileName = "head" + UserIdHolder.getUserId() + ".png";
			File f = new File(file, fileName);
			FileOutputStream out;
			try {
				out = new FileOutputStream(f);
				// PNG is lossless, so the quality value 80 has no effect.
				iconBmp.compress(Bitmap.CompressFormat.PNG, 80, out);
				out.flush();
				out.close();
			} catch (FileNotFoundException e) {
				onError(ERR_SAVE_HEAD, e.getMessage());
				return;
			} catch (IOException e) {
				onError(ERR_SAVE_HEAD, e.getMessage());
				return;
			}
			// Delivers the absolute path and then closes the camera and view.
			onSuccess(getPicturePath() + "/" + fileName);	
		}				
	}
	
	/**
	 * 切换摄像头
	 */
	private void switchCamera() {
		// Needs at least two cameras and only toggles between ids 0 and 1.
		if(Camera.getNumberOfCameras() < 2) {
			return;
		}
		int id = _cameraId == 0 ? 1 : 0;
		   		
		// The old camera must be released first, because getCameraInstance returns the cached one
		// while _camera is set.
		cleanCamera();		
		
		if(getCameraInstance(id) == null) {
			Log.e(TAG, "switch camera error!");
		} else {
			// Ensures the guard in startCameraPreview lets the new camera start on the stored
			// holder.
			_previewing = false;
			startCameraPreview(_holder);
		}
	}
	
	/**
	 * 取消按钮事件
	 */
	private void onCancelBtnClick(VIEW_STATE state) {
		// In PHOTO or PICTURE_SELECT state the whole flow is cancelled; in PHOTO_SELECT the user
		// drops the shot and returns to live preview, which runs because the picture callback
		// cleared _previewing.
		if (state == VIEW_STATE.PHOTO || state == VIEW_STATE.PICTURE_SELECT) {
			onCancel();
		} else if (state == VIEW_STATE.PHOTO_SELECT) {
			_photoView.changeViewState(VIEW_STATE.PHOTO);
			startCameraPreview(_holder);
		}
	}
	/**
	 * 自动聚焦回调
	 */
	Camera.AutoFocusCallback _autoFocusCallback = new Camera.AutoFocusCallback(){
		// Shoots whether or not focusing succeeded.
		@Override
		public void onAutoFocus(boolean success, Camera camera) {
			try {
				camera.takePicture(null, null, _pictureCallback);
			} catch (Exception e) {
				Log.e(TAG, "onAutoFocus takePicture error:" + e.getMessage());
			}
		}
	};
	/**
	 * 初始化摄像头
	 * @param style 摄像头id, 小于0时取第一个后置摄像头
	 */
	public Camera getCameraInstance(int style) {
		// While a camera is open it is returned as is and style is ignored.
		if (_camera != null) {
			return _camera;
		}
		int numOfCameras = Camera.getNumberOfCameras();
		if (numOfCameras == 0) {
			// no camera.
			onError(ERR_OPEN_CAMERA, "[error]no camera!!!");
			return null;
		}

		// A negative style asks for the first back-facing camera.
		boolean hasRequestCamera = (style >= 0);

		try {
			// no camera requested: look for the first back-facing one
			if (!hasRequestCamera) {
				style = 0;
				// If no camera faces back, the loop leaves style equal to numOfCameras and the
				// else branch falls back to camera 0.
				while (style < numOfCameras) {
			        Camera.CameraInfo info = new Camera.CameraInfo();
			        Camera.getCameraInfo(style, info);
			        if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) { 
			        	break;
			        }
			        style++;
				}
			}
			
			_cameraId = style;
			Camera camera = null;

			if (_cameraId < numOfCameras) {
				Log.i(TAG, "Opening camera #" + _cameraId);
				camera = Camera.open(_cameraId);
			} else {
				if (hasRequestCamera) {
					Log.w(TAG, "Requested camera does not exist: " + _cameraId);
					camera = null;
				} else {
					Log.i(TAG, "No camera facing back; returning camera #0");
					camera = Camera.open(0);
				}
			}

			if (camera != null) {
				Log.i(TAG, "init camera succeed!!!");
			} else {
				// no camera.
				onError(ERR_OPEN_CAMERA, "init camera error!!!");
			}			

			// Reading parameters probes whether the opened camera works; on failure it is released
			// and ERR_OPEN_CAMERA is reported.
			try {
				camera.getParameters();
			} catch (Exception e) {
				// camera not available.
				if (camera != null) {
					camera.release();
				}
				onError(ERR_OPEN_CAMERA, "init camera error!!!");
				return null;
			}

			// Stored only after the probe passes, so cleanCamera and later calls see only a
			// working camera.
			_camera = camera;

			return _camera;
		} catch (Exception e) {
			Log.i(TAG, "open camera error: " + e.getMessage());
			onError(ERR_OPEN_CAMERA, e.getMessage());
		}

		return null;
	}
	
	/**
	 * 打开选择图片
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		if (resultCode == BaseActivity.RESULT_OK) { 
			Uri uri = data.getData();
			Log.i("uri", uri.toString());
			ContentResolver cr = _context.getContentResolver();
			try {
				// Checks the MIME type first, then the URI text, for jpg, png or jpeg: image/gif
				// with a plain URI counts as not an image.
				boolean isImage = false;
				if (cr != null) {
					String type = cr.getType(uri);

					if (type != null) {
						if (type.contains("jpg") || type.contains("png") || type.contains("jpeg")) {
							isImage = true;
						}
					}

					String uriPath = uri.toString();
					if (!isImage) {
						if (uriPath.contains("jpg") || uriPath.contains("png") || uriPath.contains("jpeg")) {
							isImage = true;
						}
					}
				}

				// A non-image choice reopens the picker and keeps the PhotoView in place.
				if (!isImage) {
					Intent intent = new Intent();
					intent.setType("image/*");
					intent.setAction(Intent.ACTION_GET_CONTENT);					
					_context.startActivityForResult(intent, PHOTO_SELECT_REQUEST); //打开相册    
					return;
				}

				/* 将Bitmap交给PhotoView */
				InputStream in = cr.openInputStream(uri);
				Bitmap bitmap;
				try {
					bitmap = BitmapFactory.decodeStream(in);
				} finally {
					if (in != null) {
						in.close();
					}
				}
				_photoView.onSelectedPhoto(bitmap);
				
			} catch (FileNotFoundException e) {
				Log.e("Exception", e.getMessage(), e);
				onCancel();
			}catch (Exception e){
				Log.e("Exception", e.getMessage(), e);
				onCancel();
			}			
		}else if(resultCode == BaseActivity.RESULT_CANCELED){
			onCancel();
		}
		
	}
		
	/**
	 * Stops the preview before release and clears the field so the next getCameraInstance opens a
	 * fresh camera.
	 */
	private void cleanCamera() {
		if(_camera != null) {
			stopPreview();
			_camera.release();
			_camera = null;
		}
	}
	
	/**
	 * 摄像
	 * 
	 * @param holder
	 */
	public void startCameraPreview(SurfaceHolder holder) {
		// Does nothing while a preview runs or when no camera is open.
		if (_previewing || _camera == null) {
			return;
		}

		_photoView.setSurfaceViewOverlay(false);
		
		// Stops any running preview before the display and parameters are reconfigured.
		_camera.stopPreview();

		try {
			_camera.setPreviewDisplay(holder);
			Point point = _photoView.getViewSize();
			_configManager.initFromCameraParameters(_camera, point.x, point.y);
			Point cameraResolution = _configManager.getCameraResolution();
			// Width over height of the chosen camera resolution, such as 1920x1080 giving about
			// 1.78, passed to PhotoView for sizing.
			float viewRatio = (float)cameraResolution.x / (float)cameraResolution.y;
			_photoView.setViewRatio(viewRatio);
			_configManager.setDesiredCameraParameters(_camera, _cameraId);
			_camera.startPreview();
			
		} catch (Exception e) {
			onError(ERR_UNKNOW, e.getMessage());
		}
		// Set even after an exception, so later calls return early until stopPreview clears it.
		_previewing = true;
	}
	
	/**
	 * 停止显示
	 */
	private void stopPreview() {
		// Clears _previewing so startCameraPreview can run again.
		_photoView.setSurfaceViewOverlay(false);
		_camera.stopPreview();
		_previewing = false;
	}
	
	
	/*
	 * 各种回调
	 */
	
	public void setSurfaceHolder(SurfaceHolder holder) {
		// Keeps the holder for camera switches and preview restarts.
		_holder = holder;
	}
	
	/**
	 * Releases the camera before removing the view; both steps check for null, so a second call
	 * does nothing more.
	 */
	private void onClose() {
		cleanCamera();
		if(_photoView != null) {
			_context.getFrameLayout().removeView(_photoView);
			_photoView = null;
		}
	}
	
	private void onSuccess(final String path) {
		// The callback runs on the GL thread, while onClose runs at once on the calling thread.
		MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				if(_cb != null) {
					_cb.onSuccess(path);
				}
			}
		});
		
		onClose();
	}
	
	private void onError(final int err, final String msg) {
		MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				if(_cb != null) {
					_cb.onError(err, msg);
				}
			}
		});
		//延时退出
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				onClose();
			}
		}, 100 );
	}
	
	private void onCancel() {
		// Notifies cancel on the GL thread, then closes at once.
		MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				if(_cb != null) {
					_cb.onCancel();
				}
			}
		});
		onClose();
	}
	
	/**
	 * The back key closes on the UI thread without notifying the callback.
	 */
	public void onKeyBackClicked() {
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				onClose();
			}
		});		
	}
	
}
