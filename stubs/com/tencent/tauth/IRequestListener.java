// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect, not served; a plain stand-in).
package com.tencent.tauth;

import com.tencent.utils.HttpUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of an open-API request of the old SDK, one method per kind of failure.
 */
public interface IRequestListener {
    void onComplete(JSONObject response);

    void onConnectTimeoutException(ConnectTimeoutException e);

    void onSocketTimeoutException(SocketTimeoutException e);

    void onIOException(IOException e);

    void onMalformedURLException(MalformedURLException e);

    void onNetworkUnavailableException(HttpUtils.NetworkUnavailableException e);

    void onHttpStatusException(HttpUtils.HttpStatusException e);

    void onJSONException(JSONException e);

    void onUnknowException(Exception e);
}
