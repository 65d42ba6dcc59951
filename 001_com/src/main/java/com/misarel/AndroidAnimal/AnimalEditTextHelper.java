/*
 * Lets a caller on another thread, normally the GL thread, create and drive AnimalEditText fields
 * by integer id. init must run first because it sets the static activity, GL view, layouts and id
 * map that every other method uses. Each call after that posts a Runnable to the UI thread, looks
 * the field up in editTexts and quietly does nothing if the id is unknown or already removed.
 * Because these Runnables are queued in the order they are posted, a call made right after
 * createEditText from the same thread finds the new field. Script watchers are wrapped so that
 * their callbacks are sent back to the GL thread.
 */
package com.misarel.AndroidAnimal;

import android.graphics.Color;
import android.graphics.Rect;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AnimalEditTextHelper {
	
	private static final String TAG = AnimalEditTextHelper.class.getSimpleName();

	/**
	 * The layout passed to init, kept for reference; fields and clear buttons go into sLayoutRoot
	 * instead.
	 */
	private static ViewGroup sLayout;
	private static FrameLayout sLayoutRoot;
	private static Cocos2dxActivity sCocos2dxActivity;
	private static Cocos2dxGLSurfaceView sCocos2dxGLSurfaceView;
	/**
	 * Maps ids from createEditText to their fields. After init it is read and written only inside
	 * UI-thread Runnables.
	 */
	private static SparseArray<AnimalEditText> editTexts;
	
	/**
	 * Next id to hand out; ids only grow and are never reused, even after removeEditText.
	 */
	private static int viewTag = 0;
	
	public static void init(FrameLayout layout, Cocos2dxGLSurfaceView cocos2dxGLSurfaceView) {
		sCocos2dxActivity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
		sCocos2dxGLSurfaceView = cocos2dxGLSurfaceView;
		editTexts = new SparseArray<AnimalEditText>();
		
		// Pan mode shifts the window so a focused field stays visible above the keyboard, and the
		// hidden state keeps the keyboard closed when the window first appears.
		sCocos2dxActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		layout.setFocusable(true);
		layout.setFocusableInTouchMode(true);
		layout.addView(new TextView(sCocos2dxActivity));
		layout.addView(sLayoutRoot = new FrameLayout(sCocos2dxActivity));
		sLayout = layout;
	}

	/**
	 * Measures the keyboard as the part of the root view below the visible frame. For example, a
	 * root height of 1920 with a visible bottom of 1200 gives 720. The result depends on the
	 * current layout, so it can lag just after the keyboard opens or closes.
	 */
	public static int getKeyboardHeight() {
		final Rect rect = new Rect();
		sCocos2dxActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		int t = sCocos2dxActivity.getWindow().getDecorView().getRootView().getHeight() - rect.bottom;
		Log.i(TAG, "getKeyboardHeight["+System.currentTimeMillis()+"]:" + t);
		return t;
	}
	
	public static int createEditText() {
		// The id is captured before the increment, so the value returned by viewTag++ is the same
		// key the Runnable later stores the view under.
		final int index = viewTag;
		sCocos2dxActivity.runOnUiThread(new Runnable() {
			public void run() {
				AnimalEditText animalEdit = new AnimalEditText(sCocos2dxActivity);
				animalEdit.setCocos2dxGLSurfaceView(sCocos2dxGLSurfaceView);
				sLayoutRoot.addView(animalEdit, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				editTexts.put(index, animalEdit);
			}
		});
		return viewTag++;
	}
	
	public static void updateAllTextFieldPositionWithExpand() {
		sCocos2dxActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Cocos2dxActivity activity = (Cocos2dxActivity)Cocos2dxActivity.getInstance();
				int[] sizeOrigin = activity.calcHuaweiExpandScreenSize();

				// The left padding is half the difference between the second and fourth entries of
				// the returned array. For example, 2200 and 1800 give a padding of 200, which
				// shifts every field in sLayoutRoot.
				int paddingLeft = (sizeOrigin[1] - sizeOrigin[3]) / 2;
				System.out.println("matex updateAllTextFieldPositionWithExpand " + paddingLeft);
				sLayoutRoot.setPadding(paddingLeft, 0, 0, 0);
			}
		});
	}

	public static void removeEditText(final int index) {
		sCocos2dxActivity.runOnUiThread(new Runnable() {
			public void run() {
				AnimalEditText animalEdit = editTexts.get(index);
				if(animalEdit != null)
				{
					Button clearButton = animalEdit.getClearButton();
					// The clear button is a sibling in sLayoutRoot, not a child of the field, so
					// it has to be removed on its own.
					if(clearButton != null)	sLayoutRoot.removeView(clearButton);
					editTexts.remove(index);
					sLayoutRoot.removeView(animalEdit);
				}
			}
		});
	}
	
	public static void showClearButton(final int index){
		sCocos2dxActivity.runOnUiThread(new Runnable() {
			public void run() {
				AnimalEditText animalEdit = editTexts.get(index);
				// Creates the button only once; later calls for the same field do nothing. The new
				// button stays hidden until the field has focus and holds text.
				if(animalEdit != null && animalEdit.getClearButton() == null)
				{
					animalEdit.createClearButton(sCocos2dxActivity);
					sLayoutRoot.addView(animalEdit.getClearButton(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				}
			}
		});
	}
	public static void setClearButtonBG(final int index, final int clear_bg_type){
		sCocos2dxActivity.runOnUiThread(new Runnable() {
			public void run() {
				AnimalEditText animalEdit = editTexts.get(index);
				if(animalEdit != null )
				{
					animalEdit.setClearButtonBG(clear_bg_type);
				}
			}
		});
	}
	
	public static void hideClearButton(final int index){
		sCocos2dxActivity.runOnUiThread(new Runnable() {
			public void run() {
				AnimalEditText animalEdit = editTexts.get(index);
				if(animalEdit != null )
				{
					animalEdit.hideClearButton();
				}
			}
		});
	}
	
	public static void setEditTextRect(final int index, final int x, final int y, final int width, final int height,final int font_size) {
		sCocos2dxActivity.runOnUiThread(new Runnable() {
			public void run() {
				AnimalEditText animalEdit = editTexts.get(index);
				if(animalEdit != null)
				{
					animalEdit.setEditTextRect(x, y, width, height,font_size);
				}
			}
		});
	}

	public static void setVisible(final int index, final boolean visible) {
		sCocos2dxActivity.runOnUiThread(new Runnable() {
			public void run() {
				AnimalEditText animalEdit = editTexts.get(index);
				if(animalEdit != null)
				{
					// GONE also frees the layout space; the clear button's own visibility is not
					// changed here.
					animalEdit.setVisibility(visible ? View.VISIBLE : View.GONE);
				}
			}
		});
	}

	public static void openKeyboard(final int index) {
		sCocos2dxActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AnimalEditText animalEdit = editTexts.get(index);
				if(animalEdit != null)
				{
					animalEdit.openKeyboard();
				}
			}
		});
	}

	public static void closeKeyboard(final int index) {
		sCocos2dxActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AnimalEditText animalEdit = editTexts.get(index);
				if(animalEdit != null)
				{
					animalEdit.closeKeyboard();
				}
			}
		});
	}

	// Wraps the watcher so its callbacks run on the GL thread.
	public static void registerScriptEditBoxHandler(final int index, final AnimalEditText.TextWatcher watcher) {
		sCocos2dxActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AnimalEditText animalEdit = editTexts.get(index);
				if(animalEdit != null)
				{
					// The wrapper is what the field stores, so the field's UI-thread events are
					// re-posted and the caller's watcher runs only on the GL thread. A second
					// registration replaces the first.
					animalEdit.registerScriptEditBoxHandler(new AnimalEditText.TextWatcher() {
						
						@Override
						public void beforeTextChanged() {
							sCocos2dxActivity.runOnGLThread(new Runnable() {
								@Override
								public void  run() {
									watcher.beforeTextChanged();
								}
							});
						}
						
						@Override
						public void onTextChanged(final String text) {
							sCocos2dxActivity.runOnGLThread(new Runnable() {
								@Override
								public void  run() {
									watcher.onTextChanged(text);
								}
							});
						}
						
						@Override
						public void afterTextChanged() {
							sCocos2dxActivity.runOnGLThread(new Runnable() {
								@Override
								public void  run() {
									watcher.afterTextChanged();
								}
							});
						}

						@Override
						public void onFocusChange(final boolean hasFocus)
						{
							sCocos2dxActivity.runOnGLThread(new Runnable()
							{
								@Override
								public void  run()
								{
									watcher.onFocusChange(hasFocus);
								}
							});
						}
					});
				}
			}
		});
	}

	public static void unregisterScriptEditBoxHandler(final int index) {
		sCocos2dxActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AnimalEditText animalEdit = editTexts.get(index);
				if(animalEdit != null)
				{
					animalEdit.unregisterScriptEditBoxHandler();
				}
			}
		});
	}

	public static void setText(final int index, final String text) {
		sCocos2dxActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AnimalEditText animalEdit = editTexts.get(index);
				if(animalEdit != null)
				{
					// Goes through setEditText, so the script watcher is not told about text it
					// set itself.
					animalEdit.setEditText(text);
				}
			}
		});
	}

	public static void setFontColor(final int index, final int color) {
		sCocos2dxActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AnimalEditText animalEdit = editTexts.get(index);
				if(animalEdit != null)
				{
					// Takes the low 24 bits as RGB and drops any alpha, so the colour is always
					// opaque. For example, 0x336699 gives r=51, g=102 and b=153.
					int r = (color >> 16) & 0xFF;
					int g = (color >> 8) & 0xFF;
					int b = (color >> 0) & 0xFF;
					animalEdit.setTextColor(Color.rgb(r, g, b));
				}
			}
		});
	}

	public static void setPlaceholderFontColor(final int index, final int color) {
		sCocos2dxActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AnimalEditText animalEdit = editTexts.get(index);
				if(animalEdit != null)
				{
					// The same RGB unpacking as setFontColor, applied to the hint text.
					int r = (color >> 16) & 0xFF;
					int g = (color >> 8) & 0xFF;
					int b = (color >> 0) & 0xFF;
					animalEdit.setHintTextColor(Color.rgb(r, g, b));
				}
			}
		});
	}

	public static void setPlaceHolder(final int index, final String text) {
		sCocos2dxActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AnimalEditText animalEdit = editTexts.get(index);
				if(animalEdit != null)
				{
					animalEdit.setHint(text);
				}
			}
		});
	}

	public static void setMaxLength(final int index, final int maxLength) {
		sCocos2dxActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AnimalEditText animalEdit = editTexts.get(index);
				if(animalEdit != null)
				{
					animalEdit.setMaxLength(maxLength);
				}
			}
		});
	}

	public static void setInputMode(final int index, final int inputMode) {
		sCocos2dxActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AnimalEditText animalEdit = editTexts.get(index);
				if(animalEdit != null)
				{
					animalEdit.setInputMode(inputMode);
				}
			}
		});
	}
	
	public static void setInputFlag(final int index, final int inputFlag) {
		sCocos2dxActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AnimalEditText animalEdit = editTexts.get(index);
				if(animalEdit != null)
				{
					animalEdit.setInputFlag(inputFlag);
				}
			}
		});
	}
	
	public static void setInputEnabled(final int index, final boolean enable){
		sCocos2dxActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AnimalEditText animalEdit = editTexts.get(index);
				if(animalEdit != null)
				{
					// Setting the field not focusable stops taps from focusing it or opening the
					// keyboard, while setText can still change its contents.
					animalEdit.setFocusable(enable);
					animalEdit.setFocusableInTouchMode(enable);
				}
			}
		});
	}
}
