// Stand-in for OPPO's HyperBoost SDK (com.coloros.ocs; not served, a plain stand-in).
package com.coloros.ocs.base.common.api;

import com.coloros.ocs.base.common.ConnectionResult;

public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
