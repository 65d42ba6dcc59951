package com.misarel.AndroidAnimal.wxapi;

/**
 * The activity WeChat starts with its answers: it looks for "&lt;manifest package&gt;.wxapi.WXEntryActivity".
 */
public class WXEntryActivity extends WXEntryActivityBase {
}
