// Stand-in for the vivo push SDK (com.vivo.push; not served; a plain stand-in).
package com.vivo.push;

/** State of a push action: 0 done, otherwise an error. */
public interface IPushActionListener {
    void onStateChanged(int state);
}
