/*
 * Holds process-wide state for the download SDK as a lazily created singleton. Construction takes
 * the SDK context, links the dispatcher to the event controller, initialises the SDK with a
 * listener bound to this object, then reads the server type from ServerConfig. Server type changes
 * are written through to ServerConfig; the normal path also clears stored data, the debug path
 * does not.
 */
package com.tencent.assistant;

import android.content.Context;

import com.vendor.sdk.core.setup.SdkInitializer;
import com.tencent.assistant.data.DataCleaner;
import com.tencent.assistant.oem.superapp.event.EventController;
import com.tencent.assistant.oem.superapp.event.EventDispatcher;
import com.tencent.assistant.supersdk.TADownloadSdkManager;

import java.util.Collection;
import java.util.Map;

public class GlobalManager{

	private static GlobalManager instance = null;
	private Map<Integer, String> pageUrls;
	private int serverType = 0;
	private EventController eventController;
	private EventDispatcher eventDispatcher;
	private Context context;
	public GlobalManager(){
		this.context = TADownloadSdkManager.getInstance().getContext();
		// Set before initSdk runs, so a call to self() made during SDK init returns this object
		// instead of constructing another.
		instance = this;
		this.eventController = EventController.getInstance();
		eventDispatcher = EventDispatcher.getInstance(eventController);

		initSdk(context);
		loadServerType();

	}
	public static GlobalManager self(){
		if(instance == null)
			instance = new GlobalManager();
		return instance;
	}
	public Context getContext(){
		// Falls back to the SDK's current context when none was available at construction.
		if(context == null){
			return TADownloadSdkManager.getInstance().getContext();
		}
		return context;
	}
	public EventController getEventController(){
		return eventController;
	}
	
	public EventDispatcher getEventDispatcher(){
		return eventDispatcher;
	}
	public void savePageUrl(Map<Integer,String> map){
		this.pageUrls = map;
	}
	public String getPageUrl(int index){
		if(pageUrls !=null){
			return pageUrls.get(index);
		}
		return null;
		
	}
	
	/**
	 * Returns the saved map's values, or null if no map was saved.
	 */
	public Collection<String> getAllPageUrls(){
		if(pageUrls !=null){
			return pageUrls.values();
		}else{
			return null;
		}
	}
	public void setServerType(int type){
		// Only an actual change writes through and clears data, so setting the same type again
		// does nothing.
		if(this.serverType != type){
			this.serverType = type;
			ServerConfig.getInstance().setServerType(this.serverType);
			DataCleaner cleaner = new DataCleaner();
			cleaner.clear();
		}
	}
	/**
	 * 
	 * @description 更改引用库环境 不清除数据
	 */
	public void setServerTypeDebugMode(int type){
		if(this.serverType != type){
			this.serverType = type;
			ServerConfig.getInstance().setServerType(this.serverType);
		}
	}
	/**
	 * Reads ServerConfig rather than the cached field that getSeverAdress switches on, so the two
	 * can disagree.
	 */
	public int getServerType(){
		return ServerConfig.getInstance().getServerType();
	}
	public String getSeverAdress(){
		String severAdress = ServerAddresses.ServerAddressSet.release;
		// For example, type 1 selects the test address, while a value outside 0 to 2 keeps the
		// release default.
		switch (serverType) {
				case 0:
					severAdress = ServerAddresses.ServerAddressSet.release;
					break;
				case 1:
					severAdress = ServerAddresses.ServerAddressSet.test;
					break;
				case 2:
					severAdress = ServerAddresses.ServerAddressSet.debug;
					break;
			}
		return severAdress;
	}

	private void initSdk(Context context){
		SdkInitializer.setDebug(false);
		SdkInitializer.init(context, new InitListener(this));
	}

	private void loadServerType(){
		serverType = ServerConfig.getInstance().getServerType();
	}
}
