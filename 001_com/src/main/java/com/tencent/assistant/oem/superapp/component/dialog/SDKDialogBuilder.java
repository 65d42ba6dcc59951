/*
 * Resolves a dialog class by name from attributeSetter.dialogType, then wraps that class's Context
 * constructor, along with the attributes and style, in a DialogWrapperImp; the dialog itself is
 * not created here.
 */
package com.tencent.assistant.oem.superapp.component.dialog;

import android.content.Context;

import com.tencent.assistant.utils.Logger;
import com.tencent.assistant.supersdk.DialogWrapper;

import java.lang.reflect.Constructor;

public class SDKDialogBuilder {

	private DialogAttributeSetter attributeSetter;
	private DialogStyleHolder styleHolder;
	
	public SDKDialogBuilder(DialogAttributeSetter attributeSetter,
			DialogStyleHolder styleHolder) {
		super();
		this.attributeSetter = attributeSetter;
		this.styleHolder = styleHolder;
	}
	
	public SDKDialogBuilder(DialogAttributeSetter attributeSetter) {
		// When no style holder is given, the one from DialogStyleHolder.createDeafultHolder() is
		// used.
		this(attributeSetter, DialogStyleHolder.createDeafultHolder());
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public DialogWrapper build(){
		if(null != attributeSetter){
			try{
				// The type is appended to the class name, so dialogType 9 resolves to SDKDialog9;
				// that class must have a public constructor taking only a Context.
				Class dialogClass = Class.forName("com.tencent.assistant.oem.superapp.component.dialog.SDKDialog" 
						+ attributeSetter.dialogType);
				if(null != dialogClass){
					Constructor con = dialogClass.getConstructor(Context.class);
					DialogWrapper wrapper = new DialogWrapperImp(con,attributeSetter,styleHolder);
					Logger.info("BatteryMonitor", "弹窗类型" + attributeSetter.dialogType + "构建成功啦！等待宿主调用");
					return wrapper;
				}
			}
			//类不存在
			catch(ClassNotFoundException e){
				Logger.error("BatteryMonitor", "构建弹窗失败 ClassNotFoundException："+e.getMessage());
			}
			//找不到构造方法
			catch(NoSuchMethodException e1){
				Logger.error("BatteryMonitor", "构建弹窗失败 NoSuchMethodException："+e1.getMessage());
			}
			//传递的参数非正确构造参数
			catch(IllegalArgumentException e2){
				Logger.error("BatteryMonitor", "构建弹窗失败 IllegalArgumentException："+e2.getMessage());
			}
		}
		// This is reached when attributeSetter is null or one of the caught lookups fails, so
		// callers must handle a null result.
		return null;
	}
	
}
