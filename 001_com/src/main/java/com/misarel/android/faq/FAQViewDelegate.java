package com.misarel.android.faq;

/**
 * Callbacks of the FAQ screen, implemented by the game (Lua through a LuaJava proxy). FAQLogicBase
 * calls every method on the GL thread.
 */
public interface FAQViewDelegate {
    /** The FAQ screen has been built and shown. */
    void onViewDidAppear();

    /** The tab with this tag has been selected (also for the first, default tab). */
    void onOpenTab(int tag);

    /** A page sent "fcbridge://{json}"; the JSON text follows the prefix as it came. */
    void onOpenFcBridge(String data);

    /** The FAQ screen has closed. */
    void onViewDidDisappear();
}
