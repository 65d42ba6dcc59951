/*
 * Shares content to Weibo through the Weibo SDK, as a short-lived activity that reads the pending
 * share from the WeiboShareDelegate singleton. On first creation doShare checks that the Weibo
 * client is installed and supports the API, then builds a single or multi message from the
 * delegate's flags and sends it. Weibo's reply comes back through a new or re-delivered intent,
 * which handleWeiboResponse turns into onResponse. Every outcome, whether failure, success or
 * cancel, reports to the delegate's static callback on the GL thread and then finishes the
 * activity.
 */
package com.misarel.android.platform.weibo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.utils.ImageLoader;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MusicObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoObject;
import com.sina.weibo.sdk.api.VoiceObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Timer;

public class WeiboShareActivity extends Activity implements IWeiboHandler.Response {
     
    private static final String TAG = "WeiboShareActivity";
    public static final String KEY_SHARE_TYPE = "key_share_type";
 
    // 微博分享接口实例
    private IWeiboShareAPI  mWeiboShareAPI = null;
    
    private static final int IMAGE_LOAD_ERROR = -1000;
 
    private int mShareType = WeiboShareActivity.SHARE_CLIENT;
    private static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
    private static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    private static final String SCOPE =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog," + "invitation_write";
    /**
     * 微博分享方式
     */
    public final static int SHARE_CLIENT = 1;
    public final static int SHARE_ALL_IN_ONE = 2;
    private final static int NOT_INSTALL = 1012;
    private static Timer shareTimer;
    
    @Override  
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// The delegate always launches with SHARE_CLIENT, which is also the default when the extra
    	// is missing; any other value makes sendMessage send nothing.
    	mShareType = getIntent().getIntExtra(KEY_SHARE_TYPE, SHARE_CLIENT);
    	
    	// 创建微博分享接口实例
    	mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(WeiboShareActivity.this, APP_KEY);
    	// Registration must come before any request or response handling on this API instance.
    	mWeiboShareAPI.registerApp();
 
    	// Only on re-creation is the launching intent checked for a Weibo reply; doShare runs
    	// only on first creation.
    	if (savedInstanceState != null) {
    		mWeiboShareAPI.handleWeiboResponse(getIntent(), WeiboShareActivity.this);// 当前应用唤起微博分享后，返回当前应用
    	} else {
    		doShare();
    	}
    }
    
    @Override  
    public void onNewIntent(Intent intent) {
    
    	// Weibo returns here with the result; the SDK hands it to onResponse because this activity
    	// is passed as the handler.
    	mWeiboShareAPI.handleWeiboResponse(intent, WeiboShareActivity.this);// 收到微博的响应
    }
    
    private void doShare() {
    	// 检查是否已安装微博客户端
    	boolean isInstall = mWeiboShareAPI.isWeiboAppInstalled();
    	// 微博客户端是否支持微博开放平台的API接口
    	boolean isSupportApi = mWeiboShareAPI.isWeiboAppSupportAPI();
    	// The flags come from the delegate singleton, so a wbShare call must have filled it before
    	// this activity starts; if the check fails, no request is built and onShareFail reports
    	// code 1012.
    	if (isInstall && isSupportApi) {
    		sendMessage(WeiboShareDelegate.getInstance().getHasText(), 
    				WeiboShareDelegate.getInstance().getHasImage(), 
    				WeiboShareDelegate.getInstance().getHasWebpage(), 
    				WeiboShareDelegate.getInstance().getHasMusic(), 
    				WeiboShareDelegate.getInstance().getHasVideo(), 
    				WeiboShareDelegate.getInstance().getHasVoice());
    	} else {
 			onShareFail(NOT_INSTALL, "weibo not install");
    	}
    }
    
	private void sendMessage(boolean hasText, boolean hasImage, boolean hasWebpage, boolean hasMusic,boolean hasVideo, boolean hasVoice) {
		if (mShareType == SHARE_CLIENT) {
			// 客户端支持多条消息时使用多消息分享，否则只分享单条消息
			if (mWeiboShareAPI.getWeiboAppSupportAPI() >= 10351) {
				// The value 10351 is compared directly against the client's reported API level;
				// below it, voice content is dropped because the single-message path takes no
				// voice flag.
				sendMultiMessage(hasText, hasImage, hasWebpage, hasMusic, hasVideo, hasVoice);
			} else {
				sendSingleMessage(hasText, hasImage, hasWebpage, hasMusic, hasVideo);
			}
		} else if (mShareType == SHARE_ALL_IN_ONE) {
			sendMultiMessage(hasText, hasImage, hasWebpage, hasMusic, hasVideo, hasVoice);// 一键分享
		}
	 }
    
    // 错误分享
	private void onShareFail(final int errorCode, final String msg) {
		// With no callback registered the failure is silent, but the activity still finishes.
		if (WeiboShareDelegate.mShareCallback != null) {
			// Callbacks are posted to the main activity's GL thread, not run on this UI thread, so
			// the receiver sees them on the thread that started the share.
			MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					WeiboShareDelegate.mShareCallback.onError(errorCode, msg);
				}
			});
		}
    	finish();
	}
    
    private void sendMultiMessage(boolean hasText, boolean hasImage, boolean hasWebpage, boolean hasMusic,boolean hasVideo, boolean hasVoice) {
    	// 1. 初始化微博的分享消息
		// 用户可以分享文本、图片、网页、音乐、视频中的一种
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		if (hasText) {
			weiboMessage.textObject= getTextObj();
		}
		if (hasWebpage) {
			weiboMessage.mediaObject = getWebpageObj();
		}
		if (hasMusic) {
			weiboMessage.mediaObject = getMusicObj();
		}
		if (hasVideo) {
			weiboMessage.mediaObject = getVideoObj();
		}
		if (hasVoice) {
			weiboMessage.mediaObject = getVoiceObj();
		}
		if (hasImage) {
			weiboMessage.mediaObject = getImageObj();
		}
		// 2.初始化微博消息请求
		// 用transaction唯一标识一个请求
		
		doSendWeiboMultiMessage(weiboMessage);
	 }
    
	private void doSendWeiboMultiMessage(WeiboMultiMessage weiboMessage) {
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// The transaction is the current time in milliseconds as a string; two requests in the
		// same millisecond would get the same id.
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;
		if (mShareType == SHARE_CLIENT || mShareType == SHARE_ALL_IN_ONE) {  // 用户可以仅仅客户端分享到微博
				// The request is sent from the main activity held in MainActivityHolder, not from
				// this activity.
				mWeiboShareAPI.sendRequest(MainActivityHolder.ACTIVITY, request);
		}
	}
    
 	private void doSendWeiboMessage(WeiboMessage weiboMessage) {
		SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
		// 用transaction唯一标识一个请求
		request.transaction = String.valueOf(System.currentTimeMillis()); 
		request.message = weiboMessage;
		mWeiboShareAPI.sendRequest(MainActivityHolder.ACTIVITY, request);
	}
	
    private void sendSingleMessage(boolean hasText, boolean hasImage, boolean hasWebpage, boolean hasMusic,boolean hasVideo) {
    	// 1. 初始化微博的分享消息
		// 用户可以分享文本、图片、网页、音乐、视频中的一种
		WeiboMessage weiboMessage = new WeiboMessage();
		if (hasText) {
			weiboMessage.mediaObject= getTextObj();
		}
		if (hasWebpage) {
			weiboMessage.mediaObject = getWebpageObj();
		}
		if (hasMusic) {
			weiboMessage.mediaObject = getMusicObj();
		}
		if (hasVideo) {
			weiboMessage.mediaObject = getVideoObj();
		}
		if (hasImage) {
			weiboMessage.mediaObject = getImageObj();
		}
		// 2.初始化微博消息请求
		// 用transaction唯一标识一个请求
		
		doSendWeiboMessage(weiboMessage);
	 }
    
    private TextObject getTextObj() {
		TextObject textObject = new TextObject();
		textObject.text = WeiboShareDelegate.getInstance().getShareInfo(WeiboShareDelegate.kText);
		return textObject;
	}
    
	private ImageObject getImageObj() {
		// A bitmap loaded in advance by wbShareImage is used first; otherwise the stored path is
		// loaded synchronously on the calling thread. Null is returned when both give nothing.
		Bitmap bmp = WeiboShareDelegate.getInstance().getShareImageData();
		if (bmp == null) {
			String imagePathName = WeiboShareDelegate.getInstance().getShareInfo(WeiboShareDelegate.kImagePath);
			bmp = new ImageLoader(MainActivityHolder.ACTIVITY, imagePathName).syncLoad();
			if (bmp == null) {
				return null;
			}
		}
		ImageObject imageObject = new ImageObject(); 
		imageObject.setImageObject(bmp);
		return imageObject;
	}
    
    private WebpageObject getWebpageObj() {
		WebpageObject mediaObject = new WebpageObject();
		// A fresh GUID identifies each built object, so rebuilding gives a different identify
		// value.
		mediaObject.identify = Utility.generateGUID();
		mediaObject.title = WeiboShareDelegate.getInstance().getShareInfo(WeiboShareDelegate.kWebTitle);
		mediaObject.description = WeiboShareDelegate.getInstance().getShareInfo(WeiboShareDelegate.kWebDescText);
		String imagePathName = WeiboShareDelegate.getInstance().getShareInfo(WeiboShareDelegate.kWebImagePath);
		// The thumbnail is loaded only when a web image path was stored; wbShareWebpage always
		// stores the key, possibly with a null value.
		if (imagePathName != null) {
			Bitmap bmp = new ImageLoader(MainActivityHolder.ACTIVITY, imagePathName).syncLoad();
			mediaObject.setThumbImage(bmp);
		}
		mediaObject.actionUrl = WeiboShareDelegate.getInstance().getShareInfo(WeiboShareDelegate.kWebUrl);
		mediaObject.defaultText = "";
		return mediaObject;
	}
    
    private MusicObject getMusicObj () {
    	MusicObject musicObject = new MusicObject();
  	    return musicObject;
    }
    
    private VideoObject getVideoObj() {
    	VideoObject videoObject = new VideoObject();
		videoObject.identify = Utility.generateGUID();
		videoObject.title = WeiboShareDelegate.getInstance().getShareInfo(WeiboShareDelegate.kVideoTitle);
		videoObject.description = WeiboShareDelegate.getInstance().getShareInfo(WeiboShareDelegate.kVideoDescText);
		String imagePathName = WeiboShareDelegate.getInstance().getShareInfo(WeiboShareDelegate.kVideoImagePath);
		if (imagePathName != null) {
			Bitmap bmp = new ImageLoader(MainActivityHolder.ACTIVITY, imagePathName).syncLoad();
			// The JPEG at quality 85 is written to a stream that is closed and never read; the
			// thumbnail set below is the original bitmap. Any exception raised while compressing
			// is printed and the method carries on.
			ByteArrayOutputStream baos = null;
	        try {
	            baos = new ByteArrayOutputStream();
	            bmp.compress(Bitmap.CompressFormat.JPEG, 85, baos);
	        } catch (Exception e) {
	            e.printStackTrace();
	        } finally {
	            if (baos != null) {
	                try {
	                    baos.close();
	                } catch (IOException e) {
	                    e.printStackTrace();
	                }
	            }
	        }
	        // 设置 Bitmap 类型的缩略图到视频对象里
	        videoObject.setThumbImage(bmp);
		}
		videoObject.actionUrl = WeiboShareDelegate.getInstance().getShareInfo(WeiboShareDelegate.kVideoUrl);
		// The data URLs and the ten-unit duration are fixed values, not taken from the share info.
		videoObject.dataUrl = "www.weibo.com";
		videoObject.dataHdUrl = "www.weibo.com"; 
		videoObject.duration = 10;
		videoObject.defaultText = "";
		return videoObject;
    }
    
    private VoiceObject getVoiceObj() {
    	VoiceObject voiceObject = new VoiceObject();
		return voiceObject;
    }
 
    @Override  
    public void onResponse(BaseResponse baseResp) {
    	// Only codes 0, 1 and 2 reach the callback; a null response or any other code gives no
    	// callback, but the activity still finishes.
    	if (baseResp != null) {  
    		switch (baseResp.errCode) {  
	    		case 0: // 分享成功
	    				if (WeiboShareDelegate.mShareCallback != null) {
	    					 MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
	    						@Override
	    						public void run() {
		    						 WeiboShareDelegate.mShareCallback.onSuccess(null);
	    						}
	    		                });
	    				}
	    			break;
	    		case 1: // 用户取消
	    				if (WeiboShareDelegate.mShareCallback != null) {
	    					 MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
	    						@Override
	    						public void run() {
		    						WeiboShareDelegate.mShareCallback.onCancel();
	    						}
	    		                });
	    				}
	    			break;
	    		case 2: // 分享失败
	    				if (WeiboShareDelegate.mShareCallback != null) {
	    					MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
	    							@Override
	    							public void run() {
		        				// Share failure is reported as code 1 with a fixed message, not
		        				// Weibo's own error details.
		        				WeiboShareDelegate.mShareCallback.onError(1,"share error");
	    							}
	    		                });
	    				}
	    			break;
	    		}  
    		}
       finish();
    }

}
