/*
 * Receives each log string that DebugManager.printUILog passes on.
 */
package com.tencent.assistant.oem.superapp.debug;

/**
 * 
 * APP数据调试回调
 * 
 */
public interface SuperAppDebugCallback
{
	public void SuperAppPrintLog(String logStr);
}
