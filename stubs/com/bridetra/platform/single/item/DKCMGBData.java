// Stand-in for the Baidu-DK (Duoku) single-player SDK (com.bridetra.platform.single; not served; a plain stand-in).
package com.bridetra.platform.single.item;

/** China Unicom billing of the goods (not used by the game). */
public class DKCMGBData {
}
