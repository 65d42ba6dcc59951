package com.misarel.android.faq;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.R;
import com.misarel.android.utils.HttpUtil;
import com.misarel.android.utils.SafeAreaUtil;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

import org.json.JSONObject;

public abstract class FAQLogicBase {
	private Activity mActivity = null;
	private WebView webView = null;
	private ImageButton backBtn = null;
	private ImageButton closeBtn = null;
	private FAQViewDelegate viewDelegate;
	private FAQConfig faqConfig;
	private TabHost tabBar = null;
	private ImageView titleView = null;
	private RelativeLayout navBar = null;
	private boolean isInit = false;
	private static final String FULL_PATH_PREFIX = "apk:/";
	private static final String DRAWABLE_PREFIX = "drawable/";
	private static final String FCBRIDGE_PREFIX = "fcbridge://";
	private static final int FAQ_TAG_KEFU = 3;
	private ProgressBar loadingAnime = null;

	public FAQLogicBase(Activity ac, FAQConfig config, FAQViewDelegate delegate) {
		mActivity = ac;
		viewDelegate = delegate;
		initConfig(config);
	}
	
	public void hideSoftKeyboard()
	{
		if (mActivity == null)
			return;
		
		try
		{
			InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) imm.hideSoftInputFromWindow(getRootView().getWindowToken(), 0);
		}catch(Exception e)
		{}
	}
	
	public void onViewDidDisappear(){
		MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable(){
			@Override
			public void run() {
				if(viewDelegate != null){
					viewDelegate.onViewDidDisappear();
				}
			}
		});
	}

	public boolean onBackPressed() {
		// Handle the back button
		if (faqConfig.isDisableKeyBack()) {
			return true;
		}
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return false;
	}

	WebviewLongPressHandler longPressHandler;

	private static final int FILECHOOSER_RESULTCODE = 2;
	private ValueCallback<Uri> mUploadMessage;

	public void onActivityResult(final int requestCode, final int resultCode,
			final Intent intent) {
		if (requestCode == FILECHOOSER_RESULTCODE) {
			if (null == mUploadMessage)
				return;
			Uri result = intent == null || resultCode != Activity.RESULT_OK ? null
					: intent.getData();
			mUploadMessage.onReceiveValue(result);
			mUploadMessage = null;
		}
	}

	public boolean isConfigValid() {
		return (faqConfig != null) && (faqConfig.getTabConfig() != null);
	}

	public void onViewCreate() {
		View view = getRootView();

		SafeAreaUtil.EdgeInsets insets = SafeAreaUtil.getNativeViewEdgeInsets();
		view.setPadding(insets.getLeft(), insets.getTop(), insets.getRight(),
				insets.getBottom());

		view.setBackgroundColor(Color.parseColor("#FFFFFF"));
		initNavBar();
		initTabBar();

		longPressHandler = new WebviewLongPressHandler(mActivity);

		loadingAnime = (ProgressBar) findViewById(R.id.loading_animation);

		isInit = true;
		tabBar.setCurrentTabByTag(String.valueOf(this.defaultSelectedTag));
		isInit = false;

		if (this.faqConfig.getNavBarHeight() <= 0) {
			navBar.setVisibility(View.GONE);
		}

		if (tabBar.getTabWidget().getChildCount() <= 1
				|| this.faqConfig.getTabBarHeight() <= 0) {
			tabBar.getTabWidget().setVisibility(View.GONE);
		}
		
		MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable(){
			@Override
			public void run() {
				if(viewDelegate != null){
					viewDelegate.onViewDidAppear();
				}
			}
		});
	}

	public void updateBackBtn() {
		if (webView != null && webView.canGoBack()) {
			if (backBtn != null) {
				backBtn.setVisibility(View.VISIBLE);
			}
		} else {
			if (backBtn != null) {
				backBtn.setVisibility(View.INVISIBLE);
			}
		}
	}

	public WebView createNewWebView(final int tag) {
		WebView webView = new WebView(mActivity);
		webView.setTag(Integer.valueOf(tag));
		webView.setLayoutParams(new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);

		webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
		String appCachePath = mActivity.getCacheDir().getAbsolutePath();
		webView.getSettings().setAppCachePath(appCachePath);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setAppCacheEnabled(true);

		String originalUA = webView.getSettings().getUserAgentString();
		webView.getSettings().setUserAgentString(originalUA + " HeAnimal");

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.startsWith("happyanimal3://")) {
					if (url.startsWith("happyanimal3://webview?openbrowser=")) {
						url = url.substring("happyanimal3://webview?openbrowser=".length());
					}
					
					if(url != null && !url.isEmpty()){
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(url));
						startActivity(intent);
					}
					return true;
				}
				
				if (url.endsWith(".apk") || url.contains(".apk?")) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						intent.setComponent(null);
						startActivity(intent);
					}
					return true;
				}
				if (url.startsWith(FCBRIDGE_PREFIX)) {
					handleFcBridge(url);
					return true;
				} else if (!url.toLowerCase().startsWith("http")) {
					// 判断外部能否打开，如果能则打开外部，否则在WV中打开
					if (HttpUtil.canOpenUrl(url)) {
						final String uri = url;
						mActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								HttpUtil.openUri(uri);
							}
						});
						return true;
					}
				}

				view.loadUrl(url);
				return true;
			}

			@Override
			public void doUpdateVisitedHistory(WebView view, String url,
					boolean isReload) {
				super.doUpdateVisitedHistory(view, url, isReload);
				updateBackBtn();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if (loadingAnime != null && loadingAnime.getTag() != null
						&& loadingAnime.getTag().equals(view.getTag())) {
					Log.d(TAG, ">>>> onPageFinished");
					loadingAnime.setVisibility(View.INVISIBLE);
				}
				updateBackBtn();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				updateBackBtn();
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);

				if (loadingAnime != null && loadingAnime.getTag() != null
						&& loadingAnime.getTag().equals(view.getTag())) {
					Log.d(TAG, ">>>> onReceivedError");
					loadingAnime.setVisibility(View.INVISIBLE);
				}
			}
		});

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void openFileChooser(ValueCallback<Uri> uploadMsg, String getType, String acceptType) {
				mUploadMessage = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("image/*");

				FAQLogicBase.this.startActivityForResult(
						Intent.createChooser(i, "完成操作需要使用"), FILECHOOSER_RESULTCODE);

			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg,
					String acceptType) {
				mUploadMessage = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("image/*");
				FAQLogicBase.this.startActivityForResult(Intent.createChooser(
						i, "完成操作需要使用"), FILECHOOSER_RESULTCODE);
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg) {
				mUploadMessage = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("image/*");
				FAQLogicBase.this.startActivityForResult(Intent.createChooser(
						i, "完成操作需要使用"), FILECHOOSER_RESULTCODE);
			}
		});

		final View rootView = getRootView();

		webView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				return longPressHandler.handleWebviewLongPress(rootView,
						webView.getHitTestResult(), view);
			}
		});

		return webView;
	}

	private void handleFcBridge(String url) {
		final String dataStr = url.substring(FCBRIDGE_PREFIX.length());
		
		try {
			JSONObject json = new JSONObject(dataStr);
			if(json.has("name") && "updateUnread".equals(json.getString("name")))
			{
				JSONObject param = json.getJSONObject("param");
				if(param != null)
				{
					int count = param.getInt("unread");
					String unreadStr = String.valueOf(count);
					if(count > 99)
					{
						unreadStr = "99+";
					}else if(count < 1)
					{
						unreadStr = null;
					}
					
					FAQTabData data = getTabConfigByTag(FAQ_TAG_KEFU);
					data.setBadgeValue(unreadStr);
					updateTabBarItemBadgeValue();
				}
			}
			
			MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable(){
				@Override
				public void run() {
					if(viewDelegate != null && dataStr != null)
					{
						viewDelegate.onOpenFcBridge(dataStr);
					}
				}
			});
			
			if(json.has("action") && "close".equalsIgnoreCase(json.getString("action")))
			{
				this.dismissView();
			}
		} catch (Exception e) {
			Log.e(TAG, "handleFcBridge exception:" + e.getMessage());
		}
	}

	// Refreshes the badge of every tab; the current tab's badge is hidden.
	private void updateTabBarItemBadgeValue() {
		for (int i = 0; i < tabBar.getTabWidget().getTabCount(); i++) {
			View tabButton = tabBar.getTabWidget().getChildTabViewAt(i);
			TextView badgeView = (TextView) tabButton
					.findViewById(R.id.faq_tab_item_badge);

			FAQTabData tabData = getTabConfigByTag(Integer
					.parseInt(tabButton.getTag().toString()));
			if (selectedTag != null && selectedTag.intValue() == Integer
					.parseInt(tabButton.getTag().toString())) {
				if (selectedTag.intValue() != FAQ_TAG_KEFU) {
					tabData.setBadgeValue(null);
				}
				badgeView.setVisibility(View.INVISIBLE);
			} else if (tabData != null && tabData.getBadgeValue() != null
					&& tabData.getBadgeValue().trim().length() > 0) {
				badgeView.setVisibility(View.VISIBLE);
				badgeView.setText(tabData.getBadgeValue());
			} else {
				badgeView.setVisibility(View.INVISIBLE);
			}
		}
	}

	private static final String TAG = FAQLogicBase.class.getSimpleName();

	private void initConfig(FAQConfig config) {

		this.faqConfig = config;

		if (this.faqConfig != null) {
			FAQTabData defaultTabData = faqConfig.getDefaultTab();
			if (defaultTabData != null) {
				this.defaultSelectedTag = defaultTabData.getTag();
			}
		}
	}

	private FAQTabData getTabConfigByTag(int tag) {
		return faqConfig.getTabConfigByTag(tag);
	}

	private View findViewById(int resId) {
		return getRootView().findViewById(resId);
	}

	private int defaultSelectedTag;
	private Integer selectedTag = null;

	private void initTabBar() {
		tabBar = (TabHost) findViewById(R.id.tabBar);
		tabBar.setup();

		setDefaultTab(tabBar, 0);

		// 创建按钮及item
		for (FAQTabData item : faqConfig.getTabConfig()) {
			Log.d(TAG, item.toString());
			TabHost.TabSpec spec = tabBar.newTabSpec(String.valueOf(item
					.getTag()));
			spec.setContent(R.id.webViewContainer);

			View itemView = LayoutInflater.from(mActivity).inflate(
					R.layout.faq_tab_button, null);
			ImageView imageView = (ImageView) itemView
					.findViewById(R.id.faq_tab_item_image);
			imageView.setImageBitmap(getBitmap(item.getBtnImage()));

			itemView.setBackground(getBitmapDrawable(faqConfig.getTabNormalBg()));
			itemView.setTag(item.getTag());
			
			if (item.getBadgeValue() != null
					&& item.getBadgeValue().trim().length() > 0) {
				TextView badgeView = (TextView) itemView
						.findViewById(R.id.faq_tab_item_badge);
				badgeView.setText(item.getBadgeValue());
			}

			spec.setIndicator(itemView);
			tabBar.addTab(spec);
		}

		tabBar.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tagStr) {
				FAQLogicBase.this.selectTabByTag(Integer.parseInt(tagStr));
			}
		});

		setDefaultTab(tabBar, -1);
	}

	private void setDefaultTab(TabHost tabHost, int pos) {
		try {
			Field field = TabHost.class.getDeclaredField("mCurrentTab");
			field.setAccessible(true);
			field.setInt(tabHost, pos);

		} catch (Exception e) {
			Log.e(TAG, "clearDefaultTab exception:" + e.getMessage());
		}
	}

	private void resetWebView(int tag) {
		LinearLayout wvParent = (LinearLayout) findViewById(R.id.webViewContainer);
		if (wvParent != null) {
			if (webView != null) {
				webView.stopLoading();
				wvParent.removeView(webView);
				webView.destroy();
				webView = null;
			}
			wvParent.removeAllViews();
			webView = createNewWebView(tag);
			webView.getLayoutParams().height = wvParent.getLayoutParams().height;

			wvParent.addView(webView);
		}
	}
	
	private void showContentByTag(final int tab, boolean fromInit) {
		FAQTabData data = getTabConfigByTag(tab);

		if (data != null) {
			Log.d(TAG, "loadUrl:" + data.getUrl());
			Bitmap bitmap = null;
			if (data.getTileImage() != null) {
				bitmap = getBitmap(data.getTileImage());
			}
			if (bitmap != null) {
				titleView.setImageBitmap(bitmap);
				titleView.setVisibility(View.VISIBLE);
			} else {
				titleView.setVisibility(View.INVISIBLE);
			}

			resetWebView(tab);
			
			if (loadingAnime != null) {
				loadingAnime.setTag(webView.getTag());
				loadingAnime.setVisibility(View.VISIBLE);
			}
			
			if (fromInit && data.getOpenUrl() != null) {
				webView.loadUrl(data.getOpenUrl());
			} else {
				webView.loadUrl(data.getUrl());
			}
		}
	}
	
	private void selectTabByTag(final int tabTag) {
		selectedTag = Integer.valueOf(tabTag);
		for (int i = 0; i < tabBar.getTabWidget().getTabCount(); i++) {
			View imageView = tabBar.getTabWidget().getChildTabViewAt(i);
			imageView.setBackground(getBitmapDrawable(faqConfig
					.getTabNormalBg()));

			ImageView itemImageView = (ImageView) imageView.findViewById(R.id.faq_tab_item_image);
			FAQTabData data = faqConfig.getTabConfigByTag(Integer.parseInt(String
					.valueOf(imageView.getTag())));

			itemImageView
					.setImageBitmap(getBitmap(data.getBtnImage()));
		}
		tabBar.getCurrentTabView().setBackground(
				getBitmapDrawable(faqConfig.getTabSelectBg()));
		ImageView itemImageView = (ImageView) tabBar
				.getCurrentTabView().findViewById(R.id.faq_tab_item_image);

		itemImageView.setImageBitmap(getBitmap(faqConfig
				.getTabConfigByTag(tabTag).getBtnFocusImage()));
		
		updateTabBarItemBadgeValue();
		
		// 创建webView
		showContentByTag(tabTag, isInit);
		MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable(){
			@Override
			public void run() {
				if(viewDelegate != null){
					viewDelegate.onOpenTab(tabTag);
				}
			}
		});
		setDefaultTab(tabBar, -1);
	}

	private void initNavBar() {
		navBar = (RelativeLayout) findViewById(R.id.navBar);
		navBar.setBackground(getBitmapDrawable(faqConfig.getNavBarBg()));

		backBtn = (ImageButton) findViewById(R.id.btn_back);
		backBtn.setImageBitmap(getBitmap(faqConfig.getBackBtnSrc()));
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (webView != null && !faqConfig.isDisableBackBtn()) {
					webView.goBack();
				}
			}
		});

		closeBtn = (ImageButton) findViewById(R.id.btn_close);
		closeBtn.setImageBitmap(getBitmap(faqConfig.getCloseBtnSrc()));
		closeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!faqConfig.isDisableCloseBtn()) {
					dismissView();
				}
			}
		});

		titleView = (ImageView) findViewById(R.id.titleImage);
	}

	private BitmapDrawable getBitmapDrawable(String url) {
		Bitmap bitmap = getBitmap(url);
		if (bitmap != null) {
			return new BitmapDrawable(null, bitmap);
		}

		return null;
	}

	private Bitmap getBitmap(String url) {
		return getBitmap(url, null, null);
	}

	private Bitmap getBitmap(String url, Rect outPadding,
			BitmapFactory.Options opts) {

		Bitmap bitmap = null;
		InputStream inputStream = null;
		try {
			if (url.startsWith("/")) {
				inputStream = new FileInputStream(url);
			} else if (url.startsWith(FULL_PATH_PREFIX)) {
				String assetPath = url.substring(FULL_PATH_PREFIX.length(),
						url.length());
				inputStream = mActivity.getAssets().open(assetPath);
			} else if (url.startsWith(DRAWABLE_PREFIX)) {
				int id = mActivity.getResources().getIdentifier(url,
						"drawable", mActivity.getPackageName());

				inputStream = mActivity.getResources().openRawResource(id);
			} else {
				inputStream = mActivity.getAssets().open(url);
			}

			bitmap = BitmapFactory.decodeStream(inputStream, outPadding, opts);
		} catch (Exception e) {
			Log.e(TAG, String.valueOf(e.getMessage()), e);
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException ee) {

			}
		}

		return bitmap;
	}

	public abstract void dismissView();

	public abstract View getRootView();

	public abstract void startActivity(Intent intent);

	public abstract void startActivityForResult(Intent intent, int requestCode);

}
