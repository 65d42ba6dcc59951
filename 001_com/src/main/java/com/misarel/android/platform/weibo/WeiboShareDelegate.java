/*
 * Holds one pending Weibo share in a lazily created singleton: content flags, a key-value map of
 * share fields, an optional preloaded bitmap and a static result callback. Each wbShare method
 * clears the previous state, records what is present, stores the callback and then launches
 * WeiboShareActivity on the UI thread. That activity reads the same flags, fields and callback to
 * build and send the request. Because the state is shared, a new share started before the activity
 * reads it replaces the old one.
 */
package com.misarel.android.platform.weibo;

import android.content.Intent;
import android.graphics.Bitmap;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.utils.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class WeiboShareDelegate{
    private static final String TAG = "WeiboShareDelegate";

    /**
     * Values are keyed by the public k-constants below, which the activity uses to read them back.
     */
    private Map<String, String> 	shareInfo = new HashMap<String, String>();
    private Bitmap					shareImage;
    private boolean					hasText = false;
    private boolean					hasImage = false;
    private boolean					hasWebpage = false;
    private boolean					hasMusic = false;
    private boolean					hasVideo = false;
    private boolean					hasVoice = false;
   
	/**
	 * Static and public so the activity can report results; each wbShare call replaces it.
	 */
	public static InvokeCallback mShareCallback = null; 
	private static WeiboShareDelegate instance = null;
	
    public static WeiboShareDelegate getInstance() {
		// The instance is created on first use and kept for the process lifetime.
		if (instance == null) {
			synchronized (WeiboShareDelegate.class) {
				instance = new WeiboShareDelegate();
			}
		}
		return instance;
	}
    
    private void setShareInfo(String name, String value) {
    	// The map is recreated if it is ever null, so the put below cannot fail for that reason.
    	if (shareInfo == null) {
    		this.shareInfo = new HashMap<String, String>();
    	}
    	
    	shareInfo.put(name, value);
    }
    
    public String getShareInfo(String name) {
    	if (shareInfo != null) {
    		return shareInfo.get(name);
    	}
    	
    	return null;
    }
    
    public void clearShareInfo() {
    	// All flags and the bitmap are reset, so content from an earlier share cannot carry into
    	// the next one.
    	hasText = false;
    	hasImage = false;
    	hasWebpage = false;
    	hasMusic = false;
    	hasVideo = false;
    	hasVoice = false;
    	this.shareImage = null;
    	if (this.shareInfo != null) {
    		this.shareInfo.clear();
    	}
    }
    
    public Bitmap getShareImageData() {
    	return shareImage;
    }
    
    public boolean getHasText() {
    	return hasText;
    }
    
    public boolean getHasImage() {
    	return hasImage;
    }
    
    public boolean getHasWebpage() {
    	return hasWebpage;
    }
    
    public boolean getHasMusic() {
    	return hasMusic;
    }
    
    public boolean getHasVideo() {
    	return hasVideo;
    }
    
    public boolean getHasVoice() {
    	return hasVoice;
    }
    
    public void startShareAcitivity() {
    	MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
		    	Intent i = new Intent(MainActivityHolder.ACTIVITY, WeiboShareActivity.class);
	    		// The share type is always SHARE_CLIENT, which routes the activity to the client
	    		// path.
	    		i.putExtra(WeiboShareActivity.KEY_SHARE_TYPE, WeiboShareActivity.SHARE_CLIENT);
				MainActivityHolder.ACTIVITY.startActivity(i);
			}
    	});
    }
    
    public void wbShareImage(String text, String imagePathName, final InvokeCallback callback) {
    	clearShareInfo();
    	if (text != null) {
    		hasText = true;
    		setShareInfo(kText, text);
    	}
    	if (imagePathName != null) {
    		hasImage = true;
    		setShareInfo(kImagePath, imagePathName);
    	}
       	mShareCallback = callback;
    	// With an image, the activity starts only after the bitmap loads, so getImageObj can use
    	// it without loading again. On a null bitmap, error code 0 is posted to the GL thread and
    	// the activity never starts.
    	if (hasImage) {
    		new ImageLoader(MainActivityHolder.ACTIVITY, imagePathName).asyncLoad(new ImageLoader.OnImageLoadListener() {
    			
				@Override
				public void onLoadComplete(Bitmap bitmap) {
					if(bitmap != null){
	    				shareImage = bitmap;
	    				startShareAcitivity();
					}else{
			   			 MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
					            @Override
					            public void run() {
				    				// The callback is read when the runnable runs, so a share
				    				// begun in the meantime receives this error.
				    				InvokeCallback cb = mShareCallback;
				    				if (cb != null) {
				    					cb.onError(0,"load image failed");
				    				}
					            }
					        });
					}
				}				
			});
    	} else {
			startShareAcitivity();
    	}
    }
    
    public void wbShareWebpage(String text, String imagePathName, String webUrl, 
			String webImagePathName, String webTitle, String webDescText, final InvokeCallback callback) {
    	clearShareInfo();
    	if (text != null) {
    		hasText = true;
    		setShareInfo(kText, text);
    	}
    	if (imagePathName != null) {
    		hasImage = true;
    		setShareInfo(kImagePath, imagePathName);
    	}
    	if (webUrl != null) {
    		hasWebpage = true;
    		setShareInfo(kWebUrl, webUrl);
    	}
    	// These three fields are stored even when null, which the activity's null check on the
    	// image path relies on.
    	setShareInfo(kWebImagePath, webImagePathName);
    	setShareInfo(kWebTitle, webTitle);
    	setShareInfo(kWebDescText, webDescText);
    	mShareCallback = callback;
    	startShareAcitivity();
    }
    
    public void wbShareVideo(String text, String imagePathName, String videoUrl, 
			String videoImagePathName, String videoTitle, String videoDescText, final InvokeCallback callback) {
    	clearShareInfo();
    	if (text != null) {
    		hasText = true;
    		setShareInfo(kText, text);
    	}
    	if (imagePathName != null) {
    		hasImage = true;
    		setShareInfo(kImagePath, imagePathName);
    	}
    	if (videoUrl != null) {
    		hasVideo = true;
    		setShareInfo(kVideoUrl, videoUrl);
    	}
    	setShareInfo(kVideoImagePath, videoImagePathName);
    	setShareInfo(kVideoTitle, videoTitle);
    	setShareInfo(kVideoDescText, videoDescText);
    	mShareCallback = callback;
    	startShareAcitivity();

    }
    
	/**
	 * These are keys into shareInfo, not shared values; the activity reads content back through
	 * them.
	 */
	public static String kText = "weibo_share_text";
	public static String kImagePath = "weibo_share_img_path";
	public static String kWebUrl = "weibo_share_web_url";
	public static String kWebImagePath = "weibo_share_web_img_path";
	public static String kWebTitle = "weibo_share_web_title";
	public static String kWebDescText = "weibo_share_web_desc";
	public static String kVideoUrl = "weibo_share_video_url";
	public static String kVideoImagePath = "weibo_share_video_img_path";
	public static String kVideoTitle = "weibo_share_video_title";
	public static String kVideoDescText = "weibo_share_video_desc";
   
}
