package com.misarel.android.faq;

import android.content.Intent;
import android.os.Build;

import com.misarel.android.MainActivityHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class FAQManager {

	private static FAQManager instance;
	private FAQViewDelegate viewDelegate;
	private FAQConfig faqConfig;
	
	private FAQManager() {

	}

	public static FAQManager getInstance() {
		if (instance == null)
			instance = new FAQManager();
		return instance;
	}

	public boolean showWithConfig(final ArrayList<HashMap<String, Object>> config,
			final FAQViewDelegate delegate) {
		return this.showWithConfig(config, delegate, true);
	}
	
	public boolean showWithConfig(final ArrayList<HashMap<String, Object>> config,
			final HashMap<String, Object> staticConfig,
			final FAQViewDelegate delegate, final boolean isDialogStyle) {
		this.viewDelegate = delegate;
		this.faqConfig = FAQConfig.create(config, staticConfig);
		
		MainActivityHolder.ACTIVITY
				.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
								&& isDialogStyle) {
							FAQViewDialog dlgFrag = new FAQViewDialog();
							MainActivityHolder.ACTIVITY.getFragmentManager().beginTransaction()
									.add(dlgFrag, "faqView").commit();
						} else {
							Intent intent = new Intent();
							intent.setClass(MainActivityHolder.ACTIVITY,
									FAQActivity.class);
							MainActivityHolder.ACTIVITY.startActivity(intent);
						}
					}
				});
		
		return true;

	}

	public boolean showWithConfig(final ArrayList<HashMap<String, Object>> config, 
			final FAQViewDelegate delegate, final boolean isDialogStyle) {		
		return this.showWithConfig(config,  null, delegate, isDialogStyle);
	}

	public FAQConfig getFaqConfig() {
		return this.faqConfig;
	}

	public FAQViewDelegate getViewDelegate() {
		return viewDelegate;
	}
}
