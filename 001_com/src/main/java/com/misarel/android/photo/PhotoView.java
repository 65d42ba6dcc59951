/*
 * Builds the in-app camera screen from the photo_main layout: a preview surface, four buttons, a
 * draggable crop view and a selection overlay. Each button press goes to the PhotoManager along
 * with the current view state, so the manager decides what a press means; this view only switches
 * which controls are visible, through changeViewState. The surface holder is handed to the manager
 * at construction, and each surface change asks the manager to start the preview.
 * MainActivityHolder.ACTIVITY must be set before construction, because window size and status bar
 * height are read from it.
 */
package com.misarel.android.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.R;
import com.misarel.android.utils.SafeAreaUtil;

public class PhotoView extends FrameLayout implements SurfaceHolder.Callback,View.OnTouchListener
{
	/**
	 * Identifies which button fired, so one handler in PhotoManager can serve all four buttons.
	 */
	public enum BTN_TYPE
	{
		CANCEL,
		PHOTO,
		SELECT,
		CHNAGE_CAMERA,
	}
	/**
	 * INVILDE is only the starting value of _state; changeViewState has no branch for it, so
	 * passing it records the state without touching any view.
	 */
	public enum VIEW_STATE
	{
		INVILDE,
		PHOTO,
		PHOTO_SELECT,
		PICTURE_SELECT,
	}
	
	/**
	 * No-op until the constructor has looked up the surface.
	 */
	public void setSurfaceViewOverlay(boolean isOverlay)
	{
		if (_view != null)
		{
			_view.setZOrderMediaOverlay(isOverlay);
		}
	}
	
	/**
	 * x holds the surface's height and y its width; the result is 0 by 0 before the first layout
	 * pass.
	 */
	public Point getViewSize()
	{
		Point point=new Point(0, 0);
		int width=_view.getWidth();
		int height=_view.getHeight();
		point.x=height;
		point.y=width;
		return point;
	}
	
	/**
	 * Sets the surface height to its current width times ratio, e.g. width 1080 and ratio 1.5 give
	 * 1620. The cast requires the surface's parent to be a RelativeLayout, otherwise it throws
	 * ClassCastException.
	 */
	public void setViewRatio(float ratio)
	{
		Point point=getViewSize();
		ViewGroup.LayoutParams shader_params = _view.getLayoutParams();
		RelativeLayout.LayoutParams param=(RelativeLayout.LayoutParams) shader_params;
		param.height=(int)(point.y*ratio);
		_view.setLayoutParams(param);
		
		shader_params = _view.getLayoutParams();
		param=(RelativeLayout.LayoutParams) shader_params;

		
	}
	
	public DragImageView.SelectedArea getSelectedArea()
	{
		return _dragImageView.getSelectedArea();
	}
	
	/**
	 * Window size captured once in initDragImageView; _stateHeight stays 0 until the first layout
	 * reports a status bar height.
	 */
	private int _windowWidth;
	private int _windowHight;
	private int _stateHeight;
	
	private void initDragImageView()
	{
		_dragImageView=(DragImageView)findViewById(R.id.selectView);  
		ViewTreeObserver vto = _dragImageView.getViewTreeObserver(); 
		
		WindowManager wm=MainActivityHolder.ACTIVITY.getWindowManager();
		_windowWidth=wm.getDefaultDisplay().getWidth();  
		
		_windowHight = wm.getDefaultDisplay().getHeight(); 
		
		// The crop boundary is a full-width square centred vertically, e.g. a 1080 by 1920 window
		// gives top 420 and bottom 1500.
		int height=_windowWidth;
		int topMargin=(_windowHight-height)/2;
		int bottomMargin=(_windowHight+height)/2;
        
        /*************** 左 上  右 下 ************************/
		_dragImageView.setBoundary(0, topMargin, _windowWidth, bottomMargin);  
		
		
		
		// The listener is never removed, so it runs on every layout, but the check below keeps its
		// work to a single run once a non-zero height is found.
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {  
				@Override      
				public void onGlobalLayout() { 
		            if(_stateHeight == 0)
		            {
		               // 获取状况栏高度  
		                Rect frame = new Rect();  
		                MainActivityHolder.ACTIVITY.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);  
		                // The top of the visible frame is the status bar height; if it reads 0,
		                // the next layout tries again.
		                _stateHeight = frame.top; 
		                _dragImageView.setScreen_h(_windowHight-_stateHeight);  
		                _dragImageView.setScreen_w(_windowWidth);  
		            }
					
				}}); 		
	}
	
	public Bitmap getSelectedBitmap()
	{
		return _dragImageView.getBitmap();
	}
	
	/**
	 * Repeating the current state returns early, which is why _state starts as INVILDE, so that
	 * the constructor's first PHOTO call is applied.
	 */
	public void changeViewState(VIEW_STATE state)
	{
		if (state == _state)
		{
			return;
		}
		if (state == VIEW_STATE.PHOTO)
		{
			_photoBtn.setVisibility(View.VISIBLE);
			_selectBtn.setVisibility(View.INVISIBLE);
			_changeCameraBtn.setVisibility(View.VISIBLE);
			_view.setVisibility(View.VISIBLE);
			_selectView.setVisibility(View.INVISIBLE);
			_cancelBtn.setText("取消");
			
			_dragImageView.setVisibility(View.INVISIBLE);
		}
		else if (state == VIEW_STATE.PHOTO_SELECT)
		{
			_photoBtn.setVisibility(View.INVISIBLE);
			_selectBtn.setVisibility(View.VISIBLE);
			_changeCameraBtn.setVisibility(View.INVISIBLE);
			// In PHOTO_SELECT the cancel button reads "retake", while PICTURE_SELECT keeps
			// "cancel", letting the manager treat the same button differently per state.
			_cancelBtn.setText("重拍");
			_view.setVisibility(View.INVISIBLE);
			_selectView.setVisibility(View.VISIBLE);
			_dragImageView.setVisibility(View.VISIBLE);
		}
		else if (state == VIEW_STATE.PICTURE_SELECT)
		{
			_photoBtn.setVisibility(View.INVISIBLE);
			_selectBtn.setVisibility(View.VISIBLE);
			_changeCameraBtn.setVisibility(View.INVISIBLE);
			_cancelBtn.setText("取消");
			_view.setVisibility(View.INVISIBLE);
			_selectView.setVisibility(View.VISIBLE);
			_dragImageView.setVisibility(View.VISIBLE);
		}
		_state = state;
	}
	
	/**
	 * Grows the bottom panel by key_height each call, so calling twice adds the height twice; the
	 * panel's parent must be a RelativeLayout.
	 */
	public void adjustForVirtualKey(int key_height)
	{
		RelativeLayout downPanel=(RelativeLayout)findViewById(R.id.rldown);
		ViewGroup.LayoutParams params = downPanel.getLayoutParams();
		RelativeLayout.LayoutParams button_params = (RelativeLayout.LayoutParams) params;
		button_params.height+=key_height;
		downPanel.setLayoutParams(button_params);
		params = downPanel.getLayoutParams();
		button_params = (RelativeLayout.LayoutParams) params;
		
	}
	
	/**
	 * Order matters: the buttons and drag view must exist before changeViewState, and _selectView
	 * is created and added last so it draws above the inflated content.
	 */
	public PhotoView(Context context,PhotoManager manager)
	{
		super(context);
		_manager=manager;
		View root = inflate(context,R.layout.photo_main,this);
		SafeAreaUtil.EdgeInsets insets = SafeAreaUtil.getNativeViewEdgeInsets();
		root.getRootView().setBackgroundColor(Color.BLACK);
		root.getRootView().setPadding(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
		
		_view=(SurfaceView)findViewById(R.id.cameraView);
		// Keeps the preview surface layered above other surfaces in the window.
		_view.setZOrderMediaOverlay(true);
	    
	    _holder=_view.getHolder();  
	    _holder.addCallback(this); 
	    
	    _holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	    // The manager gets the holder before the surface exists; preview starts only later, in
	    // surfaceChanged.
	    _manager.setSurfaceHolder(_holder);
	    
	    _photoBtn=(Button)findViewById(R.id.photoBtn);
	    initBtn(_photoBtn,BTN_TYPE.PHOTO);
	    
	    _cancelBtn=(Button)findViewById(R.id.cancelBtn);
	    initBtn(_cancelBtn,BTN_TYPE.CANCEL);
	    
	    _selectBtn=(Button)findViewById(R.id.selectBtn);
	    initBtn(_selectBtn,BTN_TYPE.SELECT);
	    
	    _changeCameraBtn=(Button)findViewById(R.id.changeCameraBtn);
	    initBtn(_changeCameraBtn,BTN_TYPE.CHNAGE_CAMERA);
	    
	    initDragImageView();
	    
	    initSelectView();
	    
	    _selectView=new SelectView(context);
	    addView(_selectView);
	    
	    // Needs _selectView to be non-null, so it must stay after the addView call above.
	    changeViewState(VIEW_STATE.PHOTO);
	    
	    // Combined with onTouch returning true, touches on empty parts of this frame are consumed
	    // instead of reaching views behind it.
	    this.setOnTouchListener(this);

	}
	
	private void initSelectView()
	{
	}
	
	
	/**
	 * The photo button forwards raw ACTION_DOWN and ACTION_UP codes and swaps its pressed image
	 * itself; every other button forwards event 0 on a completed click.
	 */
	private void initBtn(Button btn,BTN_TYPE type)
	{
		if (type == BTN_TYPE.PHOTO)
		{
			btn.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event)
				{
					if (event.getAction() == MotionEvent.ACTION_DOWN)
					{
						Drawable drawable  = MainActivityHolder.ACTIVITY.getResources().getDrawable(R.drawable.photo_down);
						_photoBtn.setBackgroundDrawable(drawable);
						onBtnClick(type,event.getAction());
					}
					else if (event.getAction() == MotionEvent.ACTION_UP)
					{
						Drawable drawable  = MainActivityHolder.ACTIVITY.getResources().getDrawable(R.drawable.photo_normal);
						_photoBtn.setBackgroundDrawable(drawable);
						onBtnClick(type,event.getAction());
					}
					// Consuming every event means the photo button never produces a normal click.
					return true;
				}
			});
		}
		else
		{
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view)
				{
					onBtnClick(type,0);
				}
			});	
		}
	}
	
	public void onSelectedPhoto(Bitmap bitmap)
	{
		_dragImageView.setImageBitmap(bitmap);
	}

	/**
	 * Passing _state lets the manager read the same button differently, e.g. CANCEL in
	 * PHOTO_SELECT versus PICTURE_SELECT.
	 */
	private void onBtnClick(BTN_TYPE type,int event)
	{
		_manager.onBtnClick(type,event,_state);
	}

	public void surfaceCreated(SurfaceHolder holder)
	{
		
	}

	/**
	 * Runs on every size or format change, so the manager may be asked to start the preview more
	 * than once.
	 */
	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height)
	{
		_manager.startCameraPreview(_holder);
	}

	public void surfaceDestroyed(SurfaceHolder holder)
	{
	}

	private SurfaceView _view;
	private SurfaceHolder _holder;
	
	private Button _photoBtn;
	private Button _cancelBtn;
	private Button _selectBtn;
	private Button _changeCameraBtn;
	
	private PhotoManager _manager=null;
	private DragImageView _dragImageView;
	
	private SelectView _selectView;
	
	/**
	 * Starts as INVILDE so the constructor's first changeViewState call is not skipped.
	 */
	private VIEW_STATE _state=VIEW_STATE.INVILDE;

	@Override
	public boolean onTouch(View view, MotionEvent e) {
		return true;
		
	}
	
}
