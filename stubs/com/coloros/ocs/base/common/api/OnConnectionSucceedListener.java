// Stand-in for OPPO's HyperBoost SDK (com.coloros.ocs; not served, a plain stand-in).
package com.coloros.ocs.base.common.api;

public interface OnConnectionSucceedListener {
    void onConnectionSucceed();
}
