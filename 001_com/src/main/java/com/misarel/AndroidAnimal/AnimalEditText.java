/*
 * Provides a single-line Android text field laid over a Cocos2d-x GL view, with an optional clear
 * button and callbacks to script code. Text changes reach the registered TextWatcher by two
 * routes: beforeTextChanged and afterTextChanged come through a platform listener added in the
 * constructor, and onTextChanged comes through TextView's own protected hook, which this class
 * overrides. mTextWatcher acts as the shared switch, so while it is null, as during setEditText,
 * no script callback fires, though the clear button still updates. The input type is built from a
 * mode and a flag that are stored separately, and each setter rewrites the combination. Closing
 * the keyboard hands focus to the GL view, so that view must be set first.
 */
package com.misarel.AndroidAnimal;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.misarel.android.utils.LogUtils;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AnimalEditText extends EditText implements android.text.TextWatcher, TextView.OnEditorActionListener, View.OnFocusChangeListener {

	private static final String TAG = AnimalEditText.class.getSimpleName();      

	/**
	 * Script-side receiver of text and focus events; null means no notifications, and setEditText
	 * clears it briefly on purpose.
	 */
	private TextWatcher mTextWatcher;
	/**
	 * Stays null until createClearButton runs; the button is a sibling in the parent layout, not a
	 * child of this field, so its position and removal are handled separately.
	 */
	private Button mClearButton;

	/**
	 * Takes focus back whenever the keyboard is closed; set through setCocos2dxGLSurfaceView.
	 */
	private Cocos2dxGLSurfaceView mCocos2dxGLSurfaceView;
	
	// Shows every character as a filled circle.
	public class MyPasswordTransformationMethod extends PasswordTransformationMethod {
		@Override
		public CharSequence getTransformation(CharSequence source, View view) {
			return new PasswordCharSequence(source);
		}
		/**
		 * Reports the same length as the source so that caret and selection offsets still line up
		 * with the real text while each character is masked.
		 */
		private class PasswordCharSequence implements CharSequence {
			private CharSequence mSource;
			public PasswordCharSequence(CharSequence source) {
				mSource = source;
			}
			public int length() {
				return mSource.length();
			}
			public CharSequence subSequence(int start, int end) {
				return mSource.subSequence(start, end);
			}
			public char charAt(int index) {
				return '●';
			}
		}
	}
	
	// Callbacks forwarded to the script side.
	public static interface TextWatcher {  
	    public void beforeTextChanged(); 
	  
	    public void onTextChanged(String text);  
	  
	    public void afterTextChanged();
	    
	    public void onFocusChange(boolean hasFocus);
	}  
	
	public AnimalEditText(Context context) {
		super(context);

		// With the single-line setting and NO_EXTRACT_UI below, the field stays a one-row box, and
		// in landscape the keyboard does not open a fullscreen editor over the game.
		this.setSingleLine();
		this.setSelectAllOnFocus(false);

		this.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

		// A zero colour makes the background transparent, so the game view draws behind the text.
		setBackgroundColor(0);
		// TextView calls onTextChanged of this view itself after every change (the platform
		// TextWatcher method has the same signature), so the listener passes on only the other two.
		addTextChangedListener(new android.text.TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				AnimalEditText.this.beforeTextChanged(s, start, count, after);
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				AnimalEditText.this.afterTextChanged(s);
			}
		});
		setOnFocusChangeListener(this);

		int imeOptions = getImeOptions();
		imeOptions |= EditorInfo.IME_FLAG_NO_EXTRACT_UI;
		setImeOptions(imeOptions);

		setIncludeFontPadding(false);

		this.setOnEditorActionListener(this);

		setPadding(0, 0, 0, 0);
		// Turning off long click, together with the callbacks below, keeps the copy and paste menu
		// from opening.
		setLongClickable(false);

		// Disable the copy/paste menu.
		if (Build.VERSION.SDK_INT < 11) {
			setOnCreateContextMenuListener(new OnCreateContextMenuListener() {
				@Override
				public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
					menu.clear();
				}
			});
		} else if (Build.VERSION.SDK_INT >= 11) {
			// Because onCreateActionMode returns false, the selection action mode is never
			// started, so no cut, copy or paste bar appears.
			setCustomSelectionActionModeCallback(new ActionMode.Callback() {
				public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
					return false;
				}

				public boolean onCreateActionMode(ActionMode mode, Menu menu) {
					return false;
				}

				public void onDestroyActionMode(ActionMode mode) {
				}

				public boolean onPrepareActionMode(ActionMode arg0, Menu menu) {
					return false;
				}
			});
		}
	}

	/**
	 * Positions the field in pixels inside a FrameLayout. For example, x=100, y=50, width=400,
	 * height=60 places the field at (100,50), and if a clear button exists the field narrows to
	 * 340 while the 60x60 button sits at left margin 440.
	 */
	public void setEditTextRect(int x, int y, int width, int height, int font_size){
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = x;
		layoutParams.topMargin = y;
		layoutParams.width = width;
		layoutParams.height = height;
		layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
		this.setLayoutParams(layoutParams);
		
		// The clear button takes a square of the field's height at its right end.
		if(mClearButton != null)
		{
			// This narrows the width in the same params object that was handed to the field above.
			layoutParams.width = width - height;
			
			FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			buttonParams.leftMargin = x + width - height;
			buttonParams.topMargin = y;
			buttonParams.width = height;
			buttonParams.height = height;
			buttonParams.gravity = Gravity.TOP | Gravity.LEFT;
			mClearButton.setLayoutParams(buttonParams);
		}
		
		// The size is taken in raw pixels, not in scaled units, so it matches the pixel rectangle
		// given by the caller.
		this.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);
	}

	public void openKeyboard() {
		// Focus is requested first so the input method has a focused view to attach to; the caret
		// is then moved to the end of any existing text.
		this.requestFocus();
		InputMethodManager imm = (InputMethodManager)this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(this, 0);
		this.setSelection(this.getText().length());
	}
	
	public void closeKeyboard() {
		InputMethodManager imm = (InputMethodManager)this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
		LogUtils.i("AndroidEditText", "keyboardClosed!!!!!!!!!! ...");
		// Requires setCocos2dxGLSurfaceView to have been called. Moving focus off the field also
		// fires onFocusChange(false), which hides the clear button and tells the watcher.
		mCocos2dxGLSurfaceView.requestFocus();
	}

	public void setMaxLength(int maxLength) {
		// Replaces every existing filter with a single length limit, so input past maxLength is
		// cut off as it is typed or set.
		InputFilter[] FilterArray = new InputFilter[1];
		FilterArray[0] = new InputFilter.LengthFilter(maxLength);
		this.setFilters(FilterArray);
	}

	/**
	 * Mode codes received from the caller; they are matched in setInputMode and have no other use
	 * here.
	 */
	private final int kEditBoxInputModeAny				= 0;
	private final int kEditBoxInputModeEmailAddr		= 1;    
	private final int kEditBoxInputModeNumeric			= 2;    
	private final int kEditBoxInputModePhoneNumber		= 3;    
	private final int kEditBoxInputModeUrl				= 4;    
	private final int kEditBoxInputModeDecimal			= 5;
	private final int kEditBoxInputModeSingleLine		= 6;
	

	/**
	 * Holds the InputType bits for the current mode; the final type is always this value ORed with
	 * mInputFlagConstraints.
	 */
	private int mInputModeContraints = 0;

	public void setInputMode(int inputMode) {
		// An unknown code falls through with no match, so the earlier mode is kept but the type is
		// still reapplied.
		switch (inputMode) {
		case kEditBoxInputModeAny:
			mInputModeContraints = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
			break;

		case kEditBoxInputModeEmailAddr:
			mInputModeContraints = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
			break;

		case kEditBoxInputModeNumeric:
			mInputModeContraints = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
			break;

		case kEditBoxInputModePhoneNumber:
			mInputModeContraints = InputType.TYPE_CLASS_PHONE;
			break;

		case kEditBoxInputModeUrl:
			mInputModeContraints = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
			break;

		case kEditBoxInputModeDecimal:
			mInputModeContraints = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
			break;

		case kEditBoxInputModeSingleLine:
			mInputModeContraints = InputType.TYPE_CLASS_TEXT;
			break;
		}
		// setInputType replaces the whole input type, so both stored parts are combined here. When
		// the flag part is the password value, the circle mask is set again so it is the one left
		// in place after the type change.
		this.setInputType(mInputModeContraints | mInputFlagConstraints);
		if (mInputFlagConstraints == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
			this.setTransformationMethod(new MyPasswordTransformationMethod());
		}
	}
	
	private final int kEditBoxInputFlagPassword				= 0;
	private final int kEditBoxInputFlagSensitive			= 1;
	private final int kEditBoxInputFlagInitialCapsWord		= 2;
	private final int kEditBoxInputFlagInitialCapsSentence	= 3;
	private final int kEditBoxInputFlagInitialCapsAllCharacters	= 4;
	
	/**
	 * Starts at 0, meaning no flag bits, which is not the same as the password code 0 that a
	 * caller would pass to setInputFlag.
	 */
	private int mInputFlagConstraints = 0;
	
	public void setInputFlag(int inputFlag) {
		switch (inputFlag) {
		case kEditBoxInputFlagPassword:
			mInputFlagConstraints = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
			// This sets the password variation bits and a transformation method.
			this.setTransformationMethod(new MyPasswordTransformationMethod());
			break;
			
		case kEditBoxInputFlagSensitive:
			mInputFlagConstraints = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
			break;
			
		case kEditBoxInputFlagInitialCapsWord:
			mInputFlagConstraints = InputType.TYPE_TEXT_FLAG_CAP_WORDS;
			break;
			
		case kEditBoxInputFlagInitialCapsSentence:
			mInputFlagConstraints = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
			break;
			
		case kEditBoxInputFlagInitialCapsAllCharacters:
			mInputFlagConstraints = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
			break;
		}
		// The same combine-and-reapply step as setInputMode, so whichever setter runs last still
		// keeps both parts.
		this.setInputType(mInputModeContraints | mInputFlagConstraints);
		if (mInputFlagConstraints == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
			this.setTransformationMethod(new MyPasswordTransformationMethod());
		}
	}
	
	public void registerScriptEditBoxHandler(TextWatcher textWatcher) {
		mTextWatcher = textWatcher;    
	}  
	
	public void unregisterScriptEditBoxHandler() {
		mTextWatcher = null;    
	}  
	
	// Sets the text without notifying the script watcher.
	public void setEditText(String text) {
		TextWatcher wat = mTextWatcher;
		mTextWatcher = null;    
		// setText still runs onTextChanged, so the clear button visibility is updated even though
		// the watcher is detached.
		this.setText(text);
		mTextWatcher = wat;
		this.setSelection(this.getText().length());
	}
	
	@Override  
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {     
		final TextWatcher watcher = mTextWatcher;

		if (watcher == null) {      
			return;      
		}      
		watcher.beforeTextChanged();
	}  

	@Override  
	public void onTextChanged(CharSequence s, int start, int before, int count) {      
		if(mClearButton != null)
		{
			// The button is shown only while the field has focus and holds text, the same rule
			// used in onFocusChange.
			if( this.isFocused() && this.getText().length() > 0){
				mClearButton.setVisibility(View.VISIBLE);
			}
			else{
				mClearButton.setVisibility(View.GONE);
			}
		}
		final TextWatcher watcher = mTextWatcher;

		if (watcher == null) {
			return;
		}
		// The text is turned into a String here, so the receiver gets a fixed copy rather than the
		// live buffer.
		watcher.onTextChanged(s.toString());
	}  
	@Override  
	public void afterTextChanged(Editable s) {     
		final TextWatcher watcher = mTextWatcher;     

		if (watcher == null) {      
			return;      
		}      

		watcher.afterTextChanged();
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the Done action is consumed; any other editor action returns false and gets the
		// default handling.
		if(actionId == EditorInfo.IME_ACTION_DONE) {
			closeKeyboard();
			return true;
		}
		return false;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(mClearButton != null)
		{
			if(hasFocus && this.getText().length() > 0){
				mClearButton.setVisibility(View.VISIBLE);
			}
			else{
				mClearButton.setVisibility(View.GONE);
			}
		}
		
		final TextWatcher watcher = mTextWatcher;

		if (watcher == null) {
			return;
		}
		
		watcher.onFocusChange(hasFocus);
	}

	
	public void setCocos2dxGLSurfaceView(Cocos2dxGLSurfaceView cocos2dxGLSurfaceView)
	{
		mCocos2dxGLSurfaceView = cocos2dxGLSurfaceView;
	}
	
	// The back key closes the keyboard and returns focus to the GL view.
	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// Checking before the input method sees the key matters because the keyboard would
		// otherwise take the back key to hide itself without handing focus to the GL view.
		// Returning true keeps the key from reaching the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			LogUtils.i("AndroidEditText", "keyboard disappeared!!!!!!!!!!! ...");
			closeKeyboard();
			return true;
		}
		return super.onKeyPreIme(keyCode, event);
	}  
	
	public Button getClearButton()
	{
		return mClearButton;
	}
	
	/**
	 * The new button starts hidden. Its caller must add it to the layout, and it gets its position
	 * on the next setEditTextRect.
	 */
	public void createClearButton(Context context)
	{
		mClearButton = new Button(context);
		mClearButton.setBackgroundResource(R.drawable.clear_button);
		mClearButton.setVisibility(View.GONE);
		
		mClearButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view)
			{
				// The clear button is hidden before clearing because the field is about to become
				// empty. setText notifies the script watcher once, through this TextWatcher.
				mClearButton.setVisibility(View.GONE);
				setText("");
			}
		});
	}
	
	public void setClearButtonBG(int clear_bg_type){
		if(mClearButton != null){
			// Only type 1 changes the drawable; any other value keeps the current background.
			if(clear_bg_type == 1)
				mClearButton.setBackgroundResource(R.drawable.clear_button_1);
		}
	}
	public void hideClearButton()
	{
		if(mClearButton != null)
			mClearButton.setVisibility(View.GONE);
	}
	
	boolean canPaste() 
    { 
        return false;
    }
	/**
	 * Overrides TextView's check so that suggestions are reported as off for this field.
	 */
	public boolean isSuggestionsEnabled() 
	{ 
		return false; 
	}
}
