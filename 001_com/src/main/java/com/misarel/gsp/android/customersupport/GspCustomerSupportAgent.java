/*
 * Singleton module that hands its context and the game user id to the shared HEJiraParams object,
 * and reads that id back when one of its show methods is called. The show methods see only the id
 * that setGameUserId stored, so they depend on init and setGameUserId having run first.
 */
package com.misarel.gsp.android.customersupport;

import android.content.Context;
import android.util.Log;

import com.misarel.gsp.android.GspModule;
import com.misarel.gsp.android.HEJiraParams;
import com.misarel.gsp.android.exception.GspException;

import java.util.Map;

public class GspCustomerSupportAgent implements GspModule {

	/**
	 * Created once when the class loads; the private constructor leaves getInstance as the only
	 * way to reach it.
	 */
	private static GspCustomerSupportAgent instance = new GspCustomerSupportAgent();
	
	private GspCustomerSupportAgent(){
		
	}
	
	public static GspCustomerSupportAgent getInstance(){
	
		return instance;
	}
	
	public void showJiraDialog(Context context){
		String gameUserId = HEJiraParams.getInstace().getUid();
		// Only a null or empty user id gets past this check, and then that id is just logged; any
		// other id ends the call with an error log.
		if(gameUserId!=null && !gameUserId.equals("")){
			Log.e("GspCustomerSupportAgent", "showJiraDialog not support!");
			return;
		}
		Log.i("GspCustomerSupportAgent", "userId="+gameUserId);
		
	}
	
	public void showJiraFeedbackActivity(Context context){
		String gameUserId = HEJiraParams.getInstace().getUid();
		if(gameUserId!=null){
			if(gameUserId.equals("")){
				
			}
		}
		
	}
	public void showJiraFeedbackInboxActivity(Context context){
		String gameUserId = HEJiraParams.getInstace().getUid();
		if(gameUserId!=null){
			if(gameUserId.equals("")){
				
			}
		}
	}

	@Override
	public void init(Context context) throws GspException {
		
		
		HEJiraParams.getInstace().init(context);
	}

	@Override
	public void setGameUserId(String gameUserId)throws GspException {
		HEJiraParams.getInstace().setUid(gameUserId);
	}
	
	/** get module init info */ 
	@Override
	public Map moduleInfo()throws GspException{
		// no info for this gsp module now.
		return null;
	}
}
