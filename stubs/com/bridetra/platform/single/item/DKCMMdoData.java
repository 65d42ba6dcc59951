// Stand-in for the Baidu-DK (Duoku) single-player SDK (com.bridetra.platform.single; not served; a plain stand-in).
package com.bridetra.platform.single.item;

/** China Mobile SMS (MDO) billing of the goods. */
public class DKCMMdoData {
    public DKCMMdoData(String propsId, String price, String payCode, String smsDest, String channelId) {
    }
}
