// Stand-in for the vivo union SDK (com.vivo.unionsdk.open; not served; a plain stand-in).
package com.vivo.unionsdk.open;

public interface DynamicShortcutsCallback {
    void onDynamicShortcutsStatus(int status);
}
