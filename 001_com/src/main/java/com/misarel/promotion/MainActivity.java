/*
 * Runs a single screen that loads its layout by resource name, starts the promotion controller
 * with the id "1018" and logs whether init succeeded. A button handler then opens the controller's
 * screen and logs what canInstall returns.
 */
package com.misarel.promotion;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;

import com.misarel.promotion.sdk.PromotionCallBack;
import com.misarel.promotion.sdk.PromotionController;
import com.misarel.promotion.utils.ResourceUtil;

public class MainActivity extends Activity {

    private static final String TAG = MainActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getLayoutId(this, "activity_main"));
		
		PromotionController.getInstance().initApp(this, "1018",  new PromotionCallBack() {
			@Override
			public void onInitFinished(Boolean success) {
				Log.d(TAG, TAG+ " init success:" + success.toString());
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding any items, so the options menu has no entries.
		return true;
	}
	
	
	public void onButtonClick(View v) {
		PromotionController.getInstance().openSDK();
		
		Boolean installable = PromotionController.getInstance().canInstall();
		Log.d(TAG, TAG + installable);
	}

}
