/*
 * Static helpers for an Android cocos2d-x host: they read memory, CPU, disk and OS figures, show
 * toasts and dialogs, start video playback and other activities, and compute screen safe-area
 * insets. Many methods reach the foreground activity through MainActivityHolder.ACTIVITY or the
 * context from BaseActivity.getContext(), so those must be set first. Dialog results are posted
 * back through runOnGLThread, so callbacks run on the engine side and not in the UI click
 * handlers. For the safe area, initSafeArea reads a stored flag and picks initSafeAreaNew or
 * initSafeAreaOld; both turn notch, status-bar and navigation-bar heights into top and bottom
 * insets, store them in SafeAreaUtil and hand them, with the real screen size, to the cocos2d-x
 * renderer. Many getters catch failures and return 0, an empty string or "N/A" instead of
 * throwing.
 */
package com.misarel.hellolua.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.StatFs;
import android.provider.Settings;
import android.text.InputType;
import android.util.Log;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.misarel.android.BaseActivity;
import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.MetaInfo;
import com.misarel.android.faq.FAQActivity;
import com.misarel.android.utils.LogUtils;
import com.misarel.android.utils.SafeAreaUtil;
import com.misarel.android.video.VideoPlayer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class DisplayUtil
{
	public static final String	TAG	= DisplayUtil.class.getSimpleName();

	public static void verifySignature(String APP_NAME)
	{
		PackageInfo packageInfo = null;
		android.content.Context context = BaseActivity.getContext();
		try
		{
			packageInfo = context.getPackageManager().getPackageInfo(APP_NAME, PackageManager.GET_SIGNATURES);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		// NameNotFoundException leaves packageInfo null, so an unknown package ends the method
		// here after the stack trace is printed.
		if (packageInfo == null)
			return;
		Signature[] signarr = packageInfo.signatures;
		for (Signature str : signarr)
		{
			str.toCharsString();
		}

	}

	/**
	 * Returns total device RAM in bytes. On API 16 and up it comes from
	 * ActivityManager.MemoryInfo.totalMem; below that it is parsed from the first line of
	 * /proc/meminfo. Any Exception or Error gives 0.
	 */
	public static long getSysMemory()
	{
		try
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			{
				ActivityManager am = (ActivityManager) BaseActivity.getContext().getSystemService(
						Context.ACTIVITY_SERVICE);
				ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
				am.getMemoryInfo(mi);
				long totalMem = mi.totalMem; // 单位byte
				return totalMem;
			}
			else
			{
				String str1 = "/proc/meminfo";// 系统内存信息文件
				String str2;
				String[] arrayOfString;
				long initial_memory = 0;

				FileReader localFileReader = new FileReader(str1);
				BufferedReader localBufferedReader = new BufferedReader(localFileReader, 8192);
				str2 = localBufferedReader.readLine();// 读取meminfo第一行，系统总内存大小

				// For a line such as "MemTotal:  2048000 kB", splitting on whitespace gives
				// [MemTotal:, 2048000, kB], so index 1 times 1024 is 2097152000 bytes. An empty
				// file makes readLine return null, and the resulting exception is turned into 0.
				arrayOfString = str2.split("\\s+");

				initial_memory = Long.valueOf(arrayOfString[1]).longValue() * 1024;// 获得系统总内存，单位是KB，乘以1024转换为Byte
				localBufferedReader.close();

				return initial_memory;
			}

		}
		catch (Error e)
		{
			e.printStackTrace();
			return 0;
		}
		catch (Exception e)
		{
			return 0;
		}

	}

	/**
	 * The Throwable catches make these getters return 0 or an empty string rather than fail.
	 */
	public static int getSdkInt()
	{
		try {
			return android.os.Build.VERSION.SDK_INT;
		} catch (Throwable e) {
			return 0;
		}
	}

	public static String getOSRelease()
	{
		try {
			return android.os.Build.VERSION.RELEASE;
		} catch (Throwable e) {
			return "";
		}
	}

	/**
	 * Returns the RAM currently available to new processes, in bytes. It returns 0 if the context
	 * or the service lookup throws.
	 */
	public static long getSysFreeMemory()
	{
		try
		{
			ActivityManager am = (ActivityManager) BaseActivity.getContext().getSystemService(Context.ACTIVITY_SERVICE);
			ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
			am.getMemoryInfo(mi);
			long availableMem = mi.availMem; // 单位byte
			return availableMem;
		}
		catch (Exception e)
		{
			return 0;
		}
	}

	/**
	 * Returns the absolute path of the app-private files directory. A null context or a failed
	 * lookup is caught and gives an empty string.
	 */
	public static String getDataDirectoryPath(Context context)
	{
		try {
			String path = context.getFilesDir().getAbsolutePath();
			return path;
		} catch (Throwable e) {
		}
		return "";
	}


	/**
	 * Reports low memory if any of three tests holds: available memory is at or below the system
	 * threshold times availThresholdRate, it is at or below availThresholdAbs megabytes, or the
	 * system's own lowMemory flag is set. Example: a 200 MB threshold with rate 1.5 gives a 300 MB
	 * cut; with availThresholdAbs 400, 350 MB free fails the first test but passes the second, so
	 * the result is true. An exception returns false.
	 */
	public static boolean getSysLowMemory(float availThresholdRate, float availThresholdAbs)
	{
		try
		{
			ActivityManager am = (ActivityManager) BaseActivity.getContext().getSystemService(Context.ACTIVITY_SERVICE);
			ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
			am.getMemoryInfo(mi);
			if (mi.availMem <= mi.threshold * availThresholdRate)
				return true;
			// 多加一个固定值的判定（单位MB）
			if (mi.availMem <= 1024*1024* availThresholdAbs)
				return true;
			return mi.lowMemory;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * Returns the system low-memory threshold in bytes, or 0 on failure.
	 */
	public static long getSysMemoryThreshold()
	{
		try
		{
			ActivityManager am = (ActivityManager) BaseActivity.getContext().getSystemService(Context.ACTIVITY_SERVICE);
			ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
			am.getMemoryInfo(mi);
			long threshold = mi.threshold;
			return threshold;
		}
		catch (Exception e)
		{
			return 0;
		}
	}

	/**
	 * Returns total minus available memory. Each part falls back to 0 on failure, so a failed
	 * total lookup yields a negative number.
	 */
	public static long getSysUsedMemory()
	{
		return getSysMemory() - getSysFreeMemory();
	}

	/**
	 * Finds the running process whose name equals the package name and returns its total PSS. It
	 * returns 0 when the process list is null, when no process matches, or when anything throws.
	 * Only the first match is measured.
	 */
	public static long getAppUsedMemory()
	{
		try
		{
			ActivityManager am = (ActivityManager) BaseActivity.getContext().getSystemService(Context.ACTIVITY_SERVICE);
			String myProcessName = MainActivityHolder.ACTIVITY.getPackageName();
			List<ActivityManager.RunningAppProcessInfo> procList = am.getRunningAppProcesses();
			if (procList == null)
				return 0;
			int pss = 0;
			for (ActivityManager.RunningAppProcessInfo task : procList)
			{
				// Matching is by process name, so processes that run under other names are not
				// counted.
				if (task.processName.equals(myProcessName))
				{
					android.os.Debug.MemoryInfo[] info = am.getProcessMemoryInfo(new int[] { task.pid });
					// getTotalPss is in kB, so this result is in kB, unlike the byte figures of
					// the system getters above.
					pss = info[0].getTotalPss();
					break;
				}
			}
			return pss;
		}
		catch (Exception e)
		{
			return 0;
		}
	}

	/**
	 * Returns the per-app heap limit from getMemoryClass, which is in MB, converted to kB; for
	 * example, 256 becomes 262144. This is a limit reported by the system, not a measurement of
	 * this process.
	 */
	public static long getAppUsedMemoryApproximate()
	{
		try
		{
			ActivityManager am = (ActivityManager) BaseActivity.getContext().getSystemService(Context.ACTIVITY_SERVICE);
			int pssMb = am.getMemoryClass();
			return pssMb * 1024; // 单位kbyte
		}
		catch (Exception e)
		{
			return 0;
		}
	}

	/**
	 * Returns free space in whole MB on the filesystem that holds the cocos2d-x writable path:
	 * available blocks times block size, divided by 1024 twice. Example: 1,000,000 blocks of 4096
	 * bytes give 3906 after integer division. Nothing is caught here, so StatFs failures reach the
	 * caller.
	 */
	public static long getFreeDiskSpace()
	{
		String path = Cocos2dxHelper.getCocos2dxWritablePath();
		StatFs sf = new StatFs(path);

		long blockSize = sf.getBlockSize();
		long availCount = sf.getAvailableBlocks();

		return availCount * blockSize / 1024 / 1024;

	}

	/**
	 * Sums counters from the aggregate cpu line of /proc/stat. That line starts with "cpu" and two
	 * spaces, so splitting on one space leaves an empty string at index 1, and indices 2 to 8 are
	 * the first seven counters. The total is cumulative in clock ticks and only has meaning as a
	 * difference between two samples. IO and index errors return 0; a NumberFormatException is not
	 * caught.
	 */
	public static float getTotalCpu()
	{
		try
		{
			BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(
					"/proc/stat")), 1000);
			String line = localBufferedReader.readLine(); // cat /proc/stat,
															// 查看cpu时间占用
			localBufferedReader.close();

			String[] cpuInfos = line.split(" ");
			long cpuT = Long.parseLong(cpuInfos[2]) + Long.parseLong(cpuInfos[3]) + Long.parseLong(cpuInfos[4])
					+ Long.parseLong(cpuInfos[6]) + Long.parseLong(cpuInfos[5]) + Long.parseLong(cpuInfos[7])
					+ Long.parseLong(cpuInfos[8]);

			return cpuT;
		}
		catch (IOException e)
		{
		}
		catch (ArrayIndexOutOfBoundsException e)
		{

		}

		return 0;
	}

	/**
	 * Reads /proc/<pid>/stat for this process and sums the fields at indices 13 to 16, which in
	 * the kernel's stat layout are user, system and waited-for-children times in clock ticks. The
	 * indices assume the process name field has no spaces. Like getTotalCpu, the value is
	 * cumulative, so a CPU share needs the deltas of both across two samples.
	 */
	public static float getPidCpu()
	{
		try
		{
			int pid = android.os.Process.myPid();
			BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(
					"/proc/" + pid + "/stat")), 1000);
			String line = localBufferedReader.readLine();
			localBufferedReader.close();

			String[] cpuInfos = line.split(" ");
			long cpuP = Long.parseLong(cpuInfos[13]) + Long.parseLong(cpuInfos[14]) + Long.parseLong(cpuInfos[15])
					+ Long.parseLong(cpuInfos[16]);
			return cpuP;
		}
		catch (IOException e)
		{
		}
		catch (ArrayIndexOutOfBoundsException e)
		{

		}
		return 0;
	}
	

	/**
	 * Runs cat as a child process on cpu0's cpuinfo_max_freq and collects the output in 24-byte
	 * reads. trim() also removes the zero bytes left in the unused part of the buffer, because it
	 * drops every character at or below the space character. On any exception the result stays
	 * "N/A".
	 */
	public static String getMaxCpuFreq()
	{   
	    String result = "N/A";   
	    try   
	    {   
	        String[] args = {
	          "/system/bin/cat", 
			 "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"   
	        };   
	        ProcessBuilder cmd = new ProcessBuilder(args);   

	        Process process = cmd.start();   
	        InputStream in = process.getInputStream();   
	        byte[] re = new byte[24];
			String tmp = "";
	        while(in.read(re) != -1)   
	        {   
				tmp += new String(re);
	        }   
	        in.close();   
			result = tmp;
	    }   
	    catch(Exception ex)   
	    {   
	        ex.printStackTrace();   
	    }   
		catch(Error er)
		{
			
		}
	    return result.trim();   
	}   

	/**
	 * Uses the same child-process read as getMaxCpuFreq, for cpuinfo_min_freq.
	 */
	public static String getMinCpuFreq()
	{   
	    String result = "N/A";   
	    try   
	    {   
	        String[] args = {
	          "/system/bin/cat", 
			 "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq"   
	        };   
	        ProcessBuilder cmd = new ProcessBuilder(args);   

	        Process process = cmd.start();   
	        InputStream in = process.getInputStream();   
	        byte[] re = new byte[24];
			String tmp = "";
	        while(in.read(re) != -1)   
	        {   
				tmp += new String(re);
	        }   
	        in.close();   
			result = tmp;
	    }   
	    catch(Exception ex)   
	    {   
	        ex.printStackTrace();   
	    }   
		catch(Error er)
		{
			
		}
	    return result.trim();   
	}   
	
	/**
	 * Reads cpu0's current scaling frequency directly from sysfs. A missing file or an empty first
	 * line throws inside the try and leaves "N/A".
	 */
	public static String getCurCpuFreq()
	{
		String result = "N/A";
		try {
			FileReader fr = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
			BufferedReader br = new BufferedReader(fr);
			String text = br.readLine();
			br.close();
			result = text.trim();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		catch (Error er)
		{

		}
		return result;
	}

	/**
	 * Looks up the platform dimen status_bar_height by name. The id is 0 when the resource is
	 * absent, which gives a height of 0 pixels.
	 */
	public static int getStatusBarHeight()
	{
		int result = 0;
    	@SuppressWarnings("deprecation")
		int resourceId = MainActivityHolder.ACTIVITY.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0)
		{
			result = MainActivityHolder.ACTIVITY.getResources().getDimensionPixelSize(resourceId);
		}
		
		return result;
	}

	/**
	 * Returns the platform navigation_bar_height dimen. This is only the resource size, not
	 * whether a bar is visible, so initSafeAreaNew checks isNavigationBarShow before using it.
	 */
	public static int getNavigationBarHeight()
	{
		int result = 0;
		@SuppressWarnings("deprecation")
		int resourceId = MainActivityHolder.ACTIVITY.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
		if (resourceId > 0)
		{
			result = MainActivityHolder.ACTIVITY.getResources().getDimensionPixelSize(resourceId);
		}
		
		return result;
	}
	
    /**
     * On API 17 and up, adds excludedHeight back to the usable height, scales the real width by
     * the usable aspect ratio, and returns what remains of the real height. Example: real
     * 1080x2340, usable 1080x2130 and excludedHeight 80 give a usable height of 2210, a scaled
     * height of 2210 and a delta of 130. On API 14 to 16, a device with neither a permanent menu
     * key nor a hardware back key is assumed to have a bar, and the resource height is returned.
     */
    public static int getNavigationBarHeight(int excludedHeight) 
    {  
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) 
        { 
    	    Display display = MainActivityHolder.ACTIVITY.getWindowManager().getDefaultDisplay(); 
    	    Point realSize = new Point();
    	    Point size = new Point();
    	    display.getSize(size); 
    	    display.getRealSize(realSize); 
    	    size.y += excludedHeight;

	    	LogUtils.d("matex",String.format("getNavigationBarHeight:realSize=(%d,%d), size=(%d,%d),excludedHeight=%d", realSize.x, realSize.y, size.x, size.y, excludedHeight));

		    // Zero heights mean the display sizes were not obtained, so the method reports no bar.
		    if (realSize.y==0 || size.y ==0)
		    	return 0;

    	    float scale = 1.0f;
        	scale = size.y*1.0f / size.x;
    	    float delta = realSize.y - realSize.x*scale;
    	    if (delta<1) //小于1个像素，判断为0
    	    	return 0;
    	    else
    	    	return Math.round(delta);
        }
    	
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) 
    	{
        	boolean menu = ViewConfiguration.get(MainActivityHolder.ACTIVITY).hasPermanentMenuKey();
        	boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        	if(!menu && !back){
        		return 	getNavigationBarHeight();
        	}
    	}
    	return 0;
    }
    
    /**
     * On API 17 and up, a nonzero global setting force_fsg_nav_bar returns false before any
     * measuring. Otherwise the bar counts as shown when the measured height, with the notch height
     * added back, is positive.
     */
    public static boolean isNavigationBarShow(int excludedHeight) 
    {
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) 
    	{
    		int mode = Settings.Global.getInt(MainActivityHolder.ACTIVITY.getContentResolver(), "force_fsg_nav_bar", 0);
    		if (mode != 0)
    			return false;
    	}

		return getNavigationBarHeight(excludedHeight)>0;
    }

    /**
     * Compares aspect ratios instead of heights: a difference above 0.0001 between the real and
     * usable width/height ratios means part of the screen is taken. Example: 1080x2340 against
     * 1080x2210 gives 0.4615 against 0.4887, so the result is true.
     */
    public static boolean isNavigationBarShow() 
    {
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) 
    	{
    		Display display = MainActivityHolder.ACTIVITY.getWindowManager().getDefaultDisplay(); 
    		// size：是实际的分辨率-手机底部的虚拟键盘的高度 
    		// realSize：实际的分辨率 
    		Point size = new Point();
    		Point realSize = new Point();
    		display.getSize(size); 
    		display.getRealSize(realSize); 
    		LogUtils.d("matex",String.format("isNavigationBarShow:realSize=(%d,%d), size=(%d,%d)", realSize.x, realSize.y, size.x, size.y));

    		if (realSize.y==0 || size.y ==0)
    			return false;
        	double realScale = 1.0 * realSize.x / realSize.y;
        	double scale = 1.0 * size.x / size.y;
        	return Math.abs(realScale - scale) > 0.0001;
    	}
    	
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) 
    	{
        	boolean menu = ViewConfiguration.get(MainActivityHolder.ACTIVITY).hasPermanentMenuKey();
        	boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        	if(!menu && !back){
        		return true;
        	}
    	}
    	return false;
    }
    
    /**
     * Adds FLAG_TRANSLUCENT_NAVIGATION on API 19 and up. Any Error or Exception, such as one from
     * a missing activity, is ignored.
     */
    @SuppressLint({ "InlinedApi", "NewApi" })
	public static void setNavigationBarTransparent()
    {
    	try
		{
	    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
	    	{
	    		MainActivityHolder.ACTIVITY.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
	        }	    	
		}
		catch (Error e)
		{
			return;
		}
		catch (Exception e)
		{
			return;
		}
    	
    }

	/**
	 * Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with a file URI so the media store picks up the
	 * file at picPath. The broadcast is skipped when no activity is held.
	 */
	public static void notifySystemToScanPicFolder(final String picPath)
	{
		try
		{
			Intent intent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			Uri uri = Uri
					.fromFile(new File(picPath));
			intent.setData(uri);
			if (MainActivityHolder.ACTIVITY != null)
				MainActivityHolder.ACTIVITY.sendBroadcast(intent);
			Log.d("", "notifySystemToScanPicFolder");
		}
		catch (Error e)
		{
			return;
		}
		catch (Exception e)
		{
			return;
		}

	}

	// -------------------------------------------------------
	public static void toast(final String message)
	{
		// A Toast must be created on the UI thread, so the call is posted there and works from any
		// calling thread. toastShort does the same with LENGTH_SHORT.
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(MainActivityHolder.ACTIVITY, message, Toast.LENGTH_LONG).show();
			}
		});
	}


	public static void toastShort(final String message)
	{
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(MainActivityHolder.ACTIVITY, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Builds and shows an AlertDialog on the UI thread. The button and cancel handlers each post
	 * their callback through runOnGLThread. A null callback means taps only dismiss the dialog.
	 */
	public static void build1ButtonDialog(final String title, final String message, final String button1label, final IDialogCallback callback)
	{
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			public void run() {
	    		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivityHolder.ACTIVITY);			
	    		builder.setTitle(title);
	    		builder.setMessage(message);
	    		builder.setPositiveButton(button1label, new DialogInterface.OnClickListener() {
	    			public void onClick(DialogInterface dialog, int which) {
	    				MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
	    					public void run() {
	    						if (callback != null)
	    							callback.onButton1Click();		
	    					}
	    				});
	    			}
	    		});
	    		// Back press or a tap outside cancels the dialog, and that path reports onCancel
	    		// instead of a button click.
	    		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
						MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
	    					public void run() {
	    						if (callback != null)
	    							callback.onCancel();
	    					}
	    				});
					}    			
	    		});
	    		
	    		builder.show();
			}
		});
	}

	public static void playVideo(final String videoPath)
	{
		// The shared VideoPlayer is bound to the current activity before each play.
		VideoPlayer.shareInstance().SetActivity(MainActivityHolder.ACTIVITY);
		VideoPlayer.shareInstance().playVideo(videoPath);
	}

	public static void playVideo(final String videoPath, final String fitPolicy, final InvokeCallback pf)
	{
		VideoPlayer.shareInstance().SetActivity(MainActivityHolder.ACTIVITY);
		// Plays with a layout chosen by fitPolicy and reports through pf.
		VideoPlayer.shareInstance().playVideoWithLayout(videoPath, fitPolicy,pf);
	}

	public static void skipVideo(){
		VideoPlayer.shareInstance().skipVideo();
	}
	
	/**
	 * Input variant: a single-line text field, prefilled with input, sits between the message and
	 * the two buttons.
	 */
	public static void buildInputDialog(final String title, final String message, final String input, final String button1label, final String button2label,
			final IDialogCallback callback)
	{
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			public void run() {
	    		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivityHolder.ACTIVITY);
	    		
	    		builder.setTitle(title);
	    		builder.setMessage(message);
	    		final EditText inputEdit = new EditText(MainActivityHolder.ACTIVITY);
	    		inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
	    		inputEdit.setText(input);
	    		builder.setView(inputEdit);
	    		builder.setPositiveButton(button1label, new DialogInterface.OnClickListener() {
	    			public void onClick(DialogInterface dialog, int which) {
	    				// The text is read here on the UI thread, before posting, because views
	    				// must not be touched from another thread. The callback then gets
	    				// onTextInput followed by onButton1Click, in that order.
	    				final String resultInput = inputEdit.getText().toString();
	    				MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
	    					public void run() {
								if (callback != null)
									callback.onTextInput(resultInput);
	    						if (callback != null)
	    							callback.onButton1Click();
	    					}
	    				});	    				
	    			}
	    		});
	    		builder.setNegativeButton(button2label, new DialogInterface.OnClickListener() {
	    			public void onClick(DialogInterface dialog, int which) {
	    				MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
	    					public void run() {
	    						if (callback != null)
	    							callback.onButton2Click();
	    					}
	    				});
	    			}
	    		});
	    		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
						MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
	    					public void run() {
	    						if (callback != null)
	    							callback.onCancel();
	    					}
	    				});
					}    			
	    		});
	    		
	    		builder.show();
			}
		});
	}
	
	/**
	 * Two-button variant: button 1 is the positive button and button 2 the negative one, each
	 * reported through its own callback method.
	 */
	public static void build2ButtonDialog(final String title, final String message, final String button1label, final String button2label,
			final IDialogCallback callback)
	{
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			public void run() {
	    		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivityHolder.ACTIVITY);			
	    		builder.setTitle(title);
	    		builder.setMessage(message);
	    		builder.setPositiveButton(button1label, new DialogInterface.OnClickListener() {
	    			public void onClick(DialogInterface dialog, int which) {
	    				MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
	    					public void run() {
	    						if (callback != null)
	    							callback.onButton1Click();		
	    					}
	    				});
	    			}
	    		});
	    		builder.setNegativeButton(button2label, new DialogInterface.OnClickListener() {
	    			public void onClick(DialogInterface dialog, int which) {
	    				MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
	    					public void run() {
	    						if (callback != null)
	    							callback.onButton2Click();
	    					}
	    				});
	    			}
	    		});
	    		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
						MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
	    					public void run() {
	    						if (callback != null)
	    							callback.onCancel();
	    					}
	    				});
					}    			
	    		});
	    		
	    		builder.show();
			}
		});
	}

	public static void launchApp2()
	{
		System.out.println("launchApp2");
		try {
			// Starts a fixed external app's activity by explicit component in a new task, passing
			// uid 0. If that app is not installed, the thrown exception is caught as a Throwable
			// and logged.
			Intent intent = new Intent();
			ComponentName mComponentName = new ComponentName("com.sina.weibo", "com.sina.weibo.page.ProfileInfoActivity");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setComponent(mComponentName);
			intent.putExtra("uid", 0);
			MainActivityHolder.ACTIVITY.startActivity(intent);
		} catch (Throwable e) {
			System.out.println("launchApp2 fail");
			e.printStackTrace();
		}
	}


	//--------------------------
	//屏幕适配方面的api
	//vivo
	private static boolean hasVivoNotchInScreen() {
		Object vivoNotchObj = null;
		try {
			// Calls a vendor static isFeatureSupport(int) through reflection. If the class or
			// method is absent, the result stays null and the check returns false.
			Class<?> voFtClass = Class.forName("android.util.FtFeature");
			Method ftMethod = voFtClass.getMethod("isFeatureSupport", int.class);
			vivoNotchObj = ftMethod.invoke(null, 0x20);// 0x00000020
		} catch (Exception e) {

		}
		if (vivoNotchObj != null && (Boolean) vivoNotchObj) {
			return true;
		} else {
			return false;
		}
	}

	//oppo
	public static boolean hasOppoNotchInScreen(Context context) {
		// Returns false on API 28 and up, so those devices fall through to the later checks in
		// getNotchHeightInScreen. Below that, it asks the package manager for a vendor system
		// feature.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			return false;
		}
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

	//小米
	public static boolean hasXiaoMiNotchInScreen(Context context) {
		// Reads a vendor system property through reflection on the hidden SystemProperties class.
		// Only a value of exactly 1 counts, and a failed reflection returns false.
		try {
			@SuppressLint("PrivateApi")
			Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
			Method get = SystemProperties.getMethod("getInt", String.class, int.class);
			return (int) get.invoke(SystemProperties, "ro.miui.notch", 0) == 1;
		} catch (Exception e) {

		}
		return false;
	}

	private static boolean isSpecalVivoModels() {
		// Matches MetaInfo.getDeviceModel against this fixed list, ignoring case.
		String [] models = new String[]{"V1838A","V1838T","V1829A","V1829T","V1836A", "V1836T","vivo NEX S","vivo NEX A","V1821T", "V1831A", "V1831T", "V1923A", "V1923T","V1924A","V1924T","V1950A"};
		for (String model:models) {
			if(model.equalsIgnoreCase(MetaInfo.getDeviceModel())) {
				return true;
			}
		}
		return false;
	}
	
	public static int getXiaoMiNotchHeight(Context context) {
    	int result = 0;
        // Uses the platform dimen notch_height when that resource exists, and otherwise falls back
        // to the status bar height.
        int resourceId = context.getResources().getIdentifier("notch_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        } else {
        	result = getStatusBarHeight();
        }
		
		return result;
    }

	public static boolean hasXiaoMiHideNotchScreen(Context context) {
        // Returns true only when the global setting force_black equals 1, and only on API 17 and
        // up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            int get = Settings.Global.getInt(MainActivityHolder.ACTIVITY.getContentResolver(), "force_black", 0);
            if (get == 1)
                return true;
        }
    	return false;
	}
	
	//华为
	// 是否有
	public static boolean hasHuaweiNotchInScreen(Context context) {
		boolean ret = false;
		try {
			// Calls a static hasNotchInScreen reflectively on a vendor class loaded through the
			// context's class loader. Any Throwable, including a missing class, leaves the result
			// false.
			ClassLoader cl = context.getClassLoader();
			Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
			Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
			ret = (boolean) get.invoke(HwNotchSizeUtil);
		} catch (Throwable e) {
		}
		return ret;
	}
	
	public static int getHuaweiNotchHeight(Context context) {
		// The same reflection calls getNotchSize, which returns an int array whose index 1 is
		// taken as the height. Every failure returns ret[1], which is 0, and an array shorter than
		// two also gives 0.
		int[] ret = new int[]{0, 0};
		int[] notchSize;
		try {
			ClassLoader cl = context.getClassLoader();
			Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
			Method get = HwNotchSizeUtil.getMethod("getNotchSize");
			notchSize = (int[]) get.invoke(HwNotchSizeUtil);
		} catch (NoSuchMethodException e) {
			return ret[1];
		} catch (Exception e) {
			return ret[1];
		} catch (Throwable e) {
			return ret[1];
		}
		if (notchSize.length > 1)
			return notchSize[1]; //h
		return 0;
	}

	/**
	 * Tries the checks in a fixed order and stops at the first match. The first two give a fixed
	 * 80, the class-based check gives its reported height, and the property-based check gives the
	 * notch_height dimen. Otherwise, on API 28 and up, it returns the DisplayCutout top inset
	 * directly, without the cap below. Example: a status bar of 63 with the fixed 80 gives 63,
	 * while a reported 50 stays 50. With no match below API 28 the result is 0.
	 */
	public static int getNotchHeightInScreen()
	{
		int statusBarHieght = getStatusBarHeight();
		Activity activity = MainActivityHolder.ACTIVITY;

		int notchHieght = 0;
    	if (hasVivoNotchInScreen() || hasOppoNotchInScreen(activity)) {
    		notchHieght = 80;	//80 and statusBarHieght, take the smallest
    	} else if (hasHuaweiNotchInScreen(activity)) {
    		notchHieght = getHuaweiNotchHeight(activity);
    	} else if (hasXiaoMiNotchInScreen(activity)) {
    		notchHieght = getXiaoMiNotchHeight(activity);
    	}
    	else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
    		WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
			if (windowInsets != null && windowInsets.getDisplayCutout() != null) {
				return windowInsets.getDisplayCutout().getSafeInsetTop();
			}
    	}
		
    	return notchHieght < statusBarHieght ? notchHieght : statusBarHieght;
		
	}

	/**
	 * When true, the default, initSafeAreaNew substitutes estimated insets on API 28 and up
	 * wherever measurement gives zero. It is read only at init time, so it must be set before
	 * initSafeArea runs to have an effect.
	 */
	public static boolean needAdjustCornerDevices = true;

	public static void setNeedAdjustCornerDevices(boolean need) {
		needAdjustCornerDevices = need;
	}

	/**
	 * The top inset is the notch height. The bottom inset is the navigation bar resource height,
	 * but only when isNavigationBarShow reports a bar; the notch height is passed to it so the
	 * notch is not mistaken for a bar.
	 */
	public static void initSafeAreaNew()
	{
		int top = 0;
		int bottom = 0;

		int notchHieght = getNotchHeightInScreen();
		if (isNavigationBarShow(notchHieght)) {
			bottom = getNavigationBarHeight();
		}
		top = notchHieght;

		if (needAdjustCornerDevices) {
			boolean isNotchDevice = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
			// 未获取到安全区时使用按比例估算的默认值
			if (isNotchDevice && top == 0) {
				// Example: with a status bar of 96 and a navigation-bar resource of 0, the
				// estimates are top max(32, 30) = 32 and bottom max(0, 25) = 25.
				top = Math.max(getStatusBarHeight() / 3, 30);
			}
			if (isNotchDevice && bottom == 0) {
				bottom = Math.max(getNavigationBarHeight() / 4, 25);
			}
		}

		LogUtils.d("matex","top, bottom=" + top + "," + bottom);
		
		// When both insets are zero nothing is stored or sent, so SafeAreaUtil and the renderer
		// keep whatever values they already had.
		if (top != 0 || bottom != 0) {
			SafeAreaUtil.setSafeEdgeInsets(new SafeAreaUtil.EdgeInsets(top, 0, bottom, 0));
			// Native views get only the top inset; the bottom inset goes to the engine alone.
			SafeAreaUtil.setNativeViewEdgeInsets(new SafeAreaUtil.EdgeInsets(top, 0, 0, 0));
			
			SafeAreaUtil.EdgeInsets edgeInsets = null;
	    	// The renderer receives the insets as SafeAreaUtil holds them after they are set.
	    	edgeInsets = SafeAreaUtil.getSafeEdgeInsets();
			Cocos2dxGLSurfaceView glView = Cocos2dxGLSurfaceView.getInstance();
			Cocos2dxRenderer renderer = glView.getCocos2dxRenderer();

			// getRealSize needs API 17, so older devices skip telling the renderer the full screen
			// size.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
			{
	    	    Display display = MainActivityHolder.ACTIVITY.getWindowManager().getDefaultDisplay(); 
	    	    Point realSize = new Point();
	    	    display.getRealSize(realSize);
	    		renderer.setScreenRealSize(realSize.x, realSize.y);
			}
			renderer.setSafeEdgeInsets(edgeInsets.getTop(), edgeInsets.getRight(), edgeInsets.getBottom(), edgeInsets.getLeft());
		}
	}

	/**
	 * Starts from the status bar height on top and the navigation bar resource height on the
	 * bottom, then adjusts by detected notch type. When no bar is shown, each vendor branch clears
	 * the bottom inset except the first, which uses three quarters of the status bar height. On
	 * API 28 and up without a vendor match, the top inset is kept only if the cutout's top inset
	 * is positive. Other devices get a top of 0 and keep the bottom only when a bar is shown.
	 */
	public static void initSafeAreaOld() 
	{
		int navigationBarHeight = getNavigationBarHeight();
		int statusBarHeight = getStatusBarHeight();
		int top = statusBarHeight;
		int bottom = navigationBarHeight;
    	
    	if (hasVivoNotchInScreen()) {
    		if (!isNavigationBarShow())
    		{
	    		// Example: a status bar of 80 gives a bottom inset of 80 * 3 / 4 = 60.
	    		bottom = statusBarHeight * 3 / 4;
    		}
    	} else if (hasOppoNotchInScreen(MainActivityHolder.ACTIVITY)) {
    		if (!isNavigationBarShow())
    		{
	    		bottom = 0;
    		}
    	} else if (hasHuaweiNotchInScreen(MainActivityHolder.ACTIVITY)) {
    		top = statusBarHeight;
    		if (!isNavigationBarShow())
    		{
	    		bottom = 0;
    		}
    	} else if (hasXiaoMiNotchInScreen(MainActivityHolder.ACTIVITY)) {
    		top = statusBarHeight;
    		if (!isNavigationBarShow())
    		{
	    		bottom = 0;
    		}
    	} else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
				android.view.WindowInsets windowInsets =
						MainActivityHolder.ACTIVITY.getWindow().getDecorView().getRootWindowInsets();
				if (windowInsets != null && null != windowInsets.getDisplayCutout() && windowInsets.getDisplayCutout().getSafeInsetTop() > 0)
				{
					top = statusBarHeight;
				}
				else
				{
					top = 0;
				}
	    		if (!isNavigationBarShow())
	    		{
					bottom = 0;
				}
    	} 
    	else if (isNavigationBarShow())
		{
			top = 0;
		}
		else
		{
			top = 0;
			bottom = 0;
		}
    	
    	
		if (top != 0 || bottom != 0) {
			SafeAreaUtil.setSafeEdgeInsets(new SafeAreaUtil.EdgeInsets(top, 0, bottom, 0));
			SafeAreaUtil.setNativeViewEdgeInsets(new SafeAreaUtil.EdgeInsets(top, 0, 0, 0));
			
			SafeAreaUtil.EdgeInsets edgeInsets = null;
	    	edgeInsets = SafeAreaUtil.getSafeEdgeInsets();
			Cocos2dxGLSurfaceView glView = Cocos2dxGLSurfaceView.getInstance();
			Cocos2dxRenderer renderer = glView.getCocos2dxRenderer();

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) 
			{
	    	    Display display = MainActivityHolder.ACTIVITY.getWindowManager().getDefaultDisplay(); 
	    	    Point realSize = new Point();
	    	    display.getRealSize(realSize);
	    		renderer.setScreenRealSize(realSize.x, realSize.y);
			}
			renderer.setSafeEdgeInsets(edgeInsets.getTop(), edgeInsets.getRight(), edgeInsets.getBottom(), edgeInsets.getLeft());
		}
	}

	public static void initSafeArea()
	{
		// Chooses the logic from the boolean new_logic in the private preferences file
		// notch_screen. A missing key defaults to true, so initSafeAreaNew runs unless false was
		// stored. Both paths need a live activity, and a GL view whenever an inset is nonzero.
		SharedPreferences sharedPreferences = MainActivityHolder.ACTIVITY.getSharedPreferences("notch_screen", Context.MODE_PRIVATE);
		if (sharedPreferences != null && sharedPreferences.getBoolean("new_logic", true))
		{
			initSafeAreaNew();
		}
		else//老逻辑的屏幕适配
		{
			initSafeAreaOld();
		}
	}
	
public static void testLaunchInAdjacent(String url)
{
    // Opens url with a VIEW intent flagged FLAG_ACTIVITY_LAUNCH_ADJACENT, which in split-screen
    // mode places the new activity beside the current one. If no app handles the URL, the
    // ActivityNotFoundException is not caught.
    Intent intent = new Intent();
    intent.setAction("android.intent.action.VIEW");
    intent.setFlags(Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT);
    Uri content_url = Uri.parse(url);
    intent.setData(content_url);
    MainActivityHolder.ACTIVITY.startActivity(intent);
}
	
public static void testLaunchInAdjacent2(String url)
{
Intent intent = new Intent();
intent.setClass(MainActivityHolder.ACTIVITY, FAQActivity.class);

// NEW_TASK is combined with LAUNCH_ADJACENT, since the adjacent flag only applies to a launch that
// starts a new task.
intent.setFlags(Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT|Intent.FLAG_ACTIVITY_NEW_TASK);
MainActivityHolder.ACTIVITY.startActivity(intent);
}

public static boolean isDebugCableEnabled()
{
try
{
    // Returns true when the ADB_ENABLED secure setting is above zero. Any failure, including a
    // missing activity, reads as false.
    int enabled = Settings.Secure.getInt(MainActivityHolder.ACTIVITY.getContentResolver(),  Settings.Secure.ADB_ENABLED, 0);
    return enabled > 0;
}
catch (Throwable e)
{
}
return false;
}

	public static boolean isFullScreenGestureMode()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
		{
			try
			{
				// This getInt overload has no default, so an absent setting throws
				// SettingNotFoundException. The catch turns that into a fall-through to the
				// measurement test.
				int mode = Settings.Global.getInt(MainActivityHolder.ACTIVITY.getContentResolver(), "force_fsg_nav_bar");
				if (mode == 1)
					return true;
			}
			catch (Exception e)
			{

			}
		}
    	// On API 26 and up, gesture mode is inferred when no navigation bar is measured after the
    	// notch height is added back.
    	return Build.VERSION.SDK_INT > 25 && !isNavigationBarShow(getNotchHeightInScreen());
	}

}
