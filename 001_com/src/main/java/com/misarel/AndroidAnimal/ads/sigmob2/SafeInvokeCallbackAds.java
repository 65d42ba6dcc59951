/*
 * Wraps an InvokeCallbackAds delegate so that every ad event is posted to the activity's
 * runOnGLThread instead of reaching the delegate on the caller's thread. Each override captures
 * its arguments in a Runnable, and the Runnable reads the delegate only when it runs, not when it
 * is posted. Because of that, a later set(null) silences events that are already queued, and
 * set(other) sends them to the new delegate. Events that arrive while the delegate is null are
 * dropped.
 */
package com.misarel.AndroidAnimal.ads.sigmob2;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.ads.InvokeCallbackAds;

public class SafeInvokeCallbackAds implements InvokeCallbackAds {
	public SafeInvokeCallbackAds(InvokeCallbackAds delegate) {
		this.delegate = delegate;
	}
	/**
	 * The null initializer runs before the constructor body, so the constructor's argument is the
	 * value that takes effect.
	 */
	private InvokeCallbackAds delegate = null;
	/**
	 * Swaps the target for all events that are not yet run, including ones already posted.
	 */
	public void set(InvokeCallbackAds delegate) {
		this.delegate = delegate;
	}

	@Override
	public void onAdsReady(final String placementId) {
		MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
			@Override public void run() {
				// The null check happens on the GL thread at run time, because the delegate may
				// have been cleared after the post.
				if ( SafeInvokeCallbackAds.this.delegate != null ) {
					SafeInvokeCallbackAds.this.delegate.onAdsReady(placementId);
				}
			}
		});
	}

	@Override
	public void onAdsPlayed(final String placementId, final String s) {
		MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
			@Override public void run() {
				if ( SafeInvokeCallbackAds.this.delegate != null ) {
					SafeInvokeCallbackAds.this.delegate.onAdsPlayed(placementId, s);
				}
			}
		});
	}

	@Override
	public void onAdsClicked(final String placementId) {
		MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
			@Override public void run() {
				if ( SafeInvokeCallbackAds.this.delegate != null ) {
					SafeInvokeCallbackAds.this.delegate.onAdsClicked(placementId);
				}
			}
		});
	}

	@Override public void onAdsFinished(final String placementId, final int i, final String s) {
		MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
			@Override public void run() {
				if ( SafeInvokeCallbackAds.this.delegate != null ) {
					SafeInvokeCallbackAds.this.delegate.onAdsFinished(placementId, i, s);
				}
			}
		});
	}

	@Override public void onAdsError(final String placementId, final int i, final String s) {
		MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
			@Override public void run() {
				if ( SafeInvokeCallbackAds.this.delegate != null ) {
					SafeInvokeCallbackAds.this.delegate.onAdsError(placementId, i, s);
				}
			}
		});
	}

	@Override
	public void onLoadStart(final String placementId, final String reason) {
		MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
			@Override public void run() {
				if ( SafeInvokeCallbackAds.this.delegate != null ) {
					SafeInvokeCallbackAds.this.delegate.onLoadStart(placementId, reason);
				}
			}
		});
	}
}
