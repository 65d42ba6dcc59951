// Stand-in for the China Unicom SMS pay SDK (com.unicom.wounipaysms, not served; a plain stand-in).
package com.unicom.wounipaysms.delegate;

/**
 * Answer of a Unicom pay request.
 */
public interface RequestDelegate {
    void requestFailed(int requestCode, String errorMessage);

    void requestSuccessed(Object result);
}
