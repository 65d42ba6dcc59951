/*
 * Performs blocking HTTP GET and POST calls through Apache HttpClient, and also handles file
 * downloads and proxy/VPN detection. Every request builds a fresh DefaultHttpClient through
 * getHttpClient. That client routes through the proxy held in the http.proxyHost and
 * http.proxyPort system properties. setProxy writes those properties and also passes them to
 * native code, so it must run before clients are created for the proxy to apply. The private
 * respFrom* helpers run the request and turn any non-2xx status into an IOException. The public
 * wrappers read the body as a String or byte array, returning an empty value when the response has
 * no entity.
 */
package com.misarel.gsp.android.utils;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class HttpUtils {
    /**
     * Returns null, meaning a direct connection, unless the host is non-empty and the port is
     * non-zero; for example, a host that is set with port 0 still yields null.
     */
    public static HttpHost getProxy() {
        String host = getProxyHost();
        int port = getProxyPort();
        if (host.length() > 0 && port != 0) {
            return new HttpHost(host, port);
        }
        return null;
    }

    /**
     * Each call creates a new client with its own connection manager, so nothing is pooled between
     * requests. The proxy is read at this moment, so a later setProxy call does not affect clients
     * already made.
     */
    public static DefaultHttpClient getHttpClient() {
        DefaultHttpClient client = new DefaultHttpClient();
        HttpHost proxy = getProxy();
        if (proxy != null) {
            client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
        }
        return client;
    }

    private static HttpResponse respFromUrl(String url) throws IOException {
        HttpGet request = new HttpGet(url);
        HttpResponse response = getHttpClient().execute(request);
        int code = response.getStatusLine().getStatusCode();
        // Only 2xx counts as success: a 304 or 404 throws, so callers never receive a body from a
        // non-2xx response.
        if (code < 200 || code >= 300) {
            throw new IOException("Response status is " + code + ", not correct");
        }
        return response;
    }

    public static String stringFromUrl(String url) throws IOException {
        HttpEntity entity = respFromUrl(url).getEntity();
        if (entity == null) {
            return "";
        }
        // Without an explicit charset, EntityUtils takes it from the Content-Type header and falls
        // back to ISO-8859-1; utf8StringFromUrl forces UTF-8 instead.
        String ret = EntityUtils.toString(entity);
        return ret;
    }

    public static String utf8StringFromUrl(String url) throws IOException {
        HttpEntity entity = respFromUrl(url).getEntity();
        if (entity == null) {
            return "";
        }
        String ret = EntityUtils.toString(entity, "UTF-8");
        return ret;
    }

    public static byte[] bytesFromUrl(String url) throws IOException {
        HttpEntity entity = respFromUrl(url).getEntity();
        if (entity == null) {
            return new byte[0];
        }
        byte[] ret = EntityUtils.toByteArray(entity);
        return ret;
    }

    /**
     * Sends params as an application/x-www-form-urlencoded body, with pairs in the map's iteration
     * order. The map must be non-null because its size is read first.
     */
    private static HttpResponse respFromPost(String url, Map<String, String> params, boolean isClose) throws IOException {
        HttpResponse response;
        DefaultHttpClient httpClient = getHttpClient();
        HttpPost httpPost = new HttpPost(url);
        List<NameValuePair> qparams = new ArrayList<NameValuePair>(params.size());
        for (Map.Entry<String, String> e : params.entrySet()) {
            qparams.add(new BasicNameValuePair(e.getKey(), e.getValue()));
        }
        UrlEncodedFormEntity entity = new UrlEncodedFormEntity(qparams);
        httpPost.setEntity(entity);
        // setHeader replaces any User-Agent the client would add. isClose asks the server to drop
        // the connection after this response.
        httpPost.setHeader("User-Agent", "AHC");
        if (isClose) {
            httpPost.addHeader("Connection", "close");
        }
        response = httpClient.execute(httpPost);
        int code = response.getStatusLine().getStatusCode();
        if (code < 200 || code >= 300) {
            throw new IOException("Response status is " + code + ", not correct");
        }
        return response;
    }

    public static byte[] bytesFromPost(String url, Map<String, String> params) throws IOException {
        HttpResponse response = respFromPost(url, params, false);
        if (response.getEntity() == null) {
            return new byte[0];
        }
        byte[] ret = EntityUtils.toByteArray(response.getEntity());
        return ret;
    }

    public static String stringFromPost(String url, Map<String, String> params, boolean isClose) throws IOException {
        HttpResponse response = respFromPost(url, params, isClose);
        if (response.getEntity() == null) {
            return "";
        }
        String ret = EntityUtils.toString(response.getEntity());
        return ret;
    }

    /**
     * The raw bytes are sent as-is, with no form encoding and no Content-Type set by this method.
     */
    private static HttpResponse respFromPost(String url, byte[] data) throws IOException {

        DefaultHttpClient httpClient = getHttpClient();
        HttpPost httpPost = new HttpPost(url);
        HttpResponse response;

        ByteArrayEntity entity = new ByteArrayEntity(data);

        httpPost.setEntity(entity);
        response = httpClient.execute(httpPost);
        int code = response.getStatusLine().getStatusCode();
        if (code < 200 || code >= 300) {
            throw new IOException("Response status is " + code + ", not correct");
        }
        return response;
    }

    public static String stringFromPost(String url, byte[] data) throws IOException {
        HttpResponse response = respFromPost(url, data);
        if (response.getEntity() == null) {
            return "";
        }
        String ret = EntityUtils.toString(response.getEntity());
        return ret;
    }

    public static byte[] bytesFromPost(String url, byte[] data) throws IOException {
        HttpResponse response = respFromPost(url, data);
        if (response.getEntity() == null) {
            return new byte[0];
        }
        byte[] ret = EntityUtils.toByteArray(response.getEntity());
        return ret;
    }

    public static long downloadFromUrl(String url, String file)
        throws IOException
    {
        return downloadFromUrl(url, file, false, null);
    }

    public static long downloadFromUrl(String url, String file, ProgressListener listener)
        throws IOException
    {
        return downloadFromUrl(url, file, false, listener);
    }

    public static long downloadFromUrl(String url, String file, boolean enableGzip)
        throws IOException
    {
        return downloadFromUrl(url, file, enableGzip, null);
    }

    /**
     * Streams the body of a GET into file, overwriting it. With enableGzip it asks for gzip and
     * inflates the stream only if the server answers with Content-Encoding gzip; otherwise it
     * copies the raw bytes and reports progress. If anything throws after the file is opened, the
     * finally block deletes the partial file.
     */
    public static long downloadFromUrl(String url, String file, boolean enableGzip, ProgressListener listener)
        throws IOException
    {
        DefaultHttpClient httpClient = getHttpClient();
        HttpGet get = new HttpGet(url);
        HttpResponse response;

        if (enableGzip) {
            get.addHeader("Accept-Encoding", "gzip");
        }

        response = httpClient.execute(get);

        int code = response.getStatusLine().getStatusCode();
        if (code < 200 || code >= 300) {
            throw new IOException("Response status is " + code + ", not correct");
        }

        // The file is opened only after the status check, so a non-2xx response leaves any
        // existing file untouched.
        FileOutputStream out = new FileOutputStream(file);
        boolean done = false;
        try {
            boolean hasPut = false;
            HttpEntity entity = response.getEntity();
            if (enableGzip) {
                Header header = response.getFirstHeader("Content-Encoding");
                // Servers may ignore Accept-Encoding. In that case hasPut stays false, so the
                // plain copy below runs instead.
                if (header != null && header.getValue().equalsIgnoreCase("gzip")) {
                    hasPut = true;
                    InputStream in = response.getEntity().getContent();
                    GZIPInputStream gzip = new GZIPInputStream(in);
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = gzip.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                    gzip.close();
                    in.close();
                }
            }
            if (!hasPut) {
                InputStream in = entity.getContent();
                byte[] buffer = new byte[4096];
                long putLength = 0;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    putLength += len;
                    if (listener != null) {
                        // totalLength comes from Content-Length and is -1 when the server sends
                        // none, as with chunked replies, so listeners must handle an unknown
                        // total. The listener is never called on the gzip path.
                        listener.update(putLength, entity.getContentLength());
                    }
                }
            }
            done = true;
        } finally {
            out.close();
            if (!done) {
                new File(file).delete();
            }
        }
        // Returns the declared Content-Length, not the number of bytes written. For a gzip
        // download this is the compressed size, and it is -1 when the length is unknown.
        return response.getEntity().getContentLength();
    }

    /**
     * Treats the device as on a VPN when an interface named tun0 or ppp0 is up and has at least
     * one address. Any error, including a SecurityException, yields false.
     */
    public  static boolean isVpnUsed(){
        try {
            Enumeration<NetworkInterface> niList=NetworkInterface.getNetworkInterfaces();
            if(niList!=null) {
                for (NetworkInterface nif : Collections.list(niList)) {
                    if (!nif.isUp() || nif.getInterfaceAddresses().size() == 0) {
                        continue;
                    }
                    if ("tun0".equals(nif.getName()) || "ppp0".equals(nif.getName())) {

                        return true;
                    }
                }
            }
        }catch(Throwable t){
            t.printStackTrace();
        }
        return false;
    }

    /**
     * On API 14 and later the proxy is read from the http.proxyHost and http.proxyPort system
     * properties; on earlier versions it comes from the per-context android.net.Proxy settings. A
     * missing port becomes -1, so a proxy counts only with a non-empty host and a port other than
     * -1. A non-numeric port throws NumberFormatException, which the catch turns into false.
     */
    public static boolean hasAgent2(Context context) {
        try {
            boolean hasAgent = false;
            String proxyHost = "";
            int port = -1;
            boolean useV14API = Build.VERSION.SDK_INT >= 14;
            if (useV14API) { // ICE_CREAM_SANDWICH
                proxyHost = System.getProperty("http.proxyHost");
                String portStr = System.getProperty("http.proxyPort");
                port = Integer.parseInt((portStr != null ? portStr : "-1"));
            } else {
                proxyHost = Proxy.getHost(context);
                port = Proxy.getPort(context);
            }
            hasAgent = !TextUtils.isEmpty(proxyHost) && (port != -1);
            return hasAgent;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Bound to a loaded native library; calling it before that library is loaded throws
     * UnsatisfiedLinkError.
     */
    public static native void nativeSetProxy(String host, int port);

    public static String getProxyHost() {
        String ret = System.getProperty("http.proxyHost");
        return ret == null ? "" : ret;
    }

    /**
     * A missing or empty property gives 0, which getProxy treats as no proxy. A non-numeric value
     * throws NumberFormatException to the caller.
     */
    public static int getProxyPort() {
        String tmp = System.getProperty("http.proxyPort");
        int ret = 0;
        if (tmp != null && tmp.length() > 0) {
            ret = Integer.parseInt(tmp);
        }
        return ret;
    }

    /**
     * The Java-side properties are set before the native call, so getProxy and new clients see the
     * proxy even if the native call throws. System.setProperty throws NullPointerException for a
     * null host.
     */
    public static void setProxy(String host, int port) {
        System.setProperty("http.proxyHost", host);
        System.setProperty("http.proxyPort", String.valueOf(port));
        nativeSetProxy(host, port);

    }

    /**
     * Called after each buffer read during an uncompressed download, on the downloading thread,
     * with the running byte count and the Content-Length.
     */
    public static interface ProgressListener {
        void update(long putLength, long totalLength);
    }
}
