package com.misarel.AndroidAnimal.wxapi;

/**
 * The activity WeChat starts with a payment's answer: it looks for "&lt;manifest package&gt;.wxapi.WXPayEntryActivity".
 */
public class WXPayEntryActivity extends WXPayEntryActivityBase {
}
