/*
 * Plain holder for the texts, button listeners, banner, app info, type and page id a dialog shows.
 * Every field starts non-null except the two listeners, so dialogs read banner.url or appInfo
 * fields without checks.
 */
package com.tencent.assistant.oem.superapp.component.dialog;

import com.tencent.assistant.oem.superapp.component.listener.DialogButtonClickListener;
import com.tencent.assistant.protocol.jce.SuperAppSDK.AppInfo;
import com.tencent.assistant.protocol.jce.SuperAppSDK.Banner;

/**
 * Dialog数据配置类
 *
 */
public class DialogAttributeSetter {

    public CharSequence title = "";
    
    public CharSequence content = "";
    
    public CharSequence okTxt = "";
    
    public CharSequence cancelTxt = "";

    public DialogButtonClickListener okBtnClickListener;

    public DialogButtonClickListener cancelBtnClickListener;

    public Banner banner = new Banner();
    
    public int dialogType = 0;
    
    public AppInfo appInfo = new AppInfo();
    
    public String pageId = "";
}
