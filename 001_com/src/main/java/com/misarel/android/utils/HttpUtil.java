/*
 * Wraps Apache HttpClient for an Android app: blocking GET/POST helpers return the UTF-8 body or
 * throw on a non-2xx status, async variants run on a thread pool and report through HttpCallback,
 * and resumable downloads write to a "<path>.tmp" file and rename it when done. get, post,
 * download, asyncNormalGet, asyncGet and downloadApk share one lazily built pooled client, while
 * asyncPost, downloadPatch, downloadToCheckSize and newDownloadApk build a client per call and
 * shut it down. Download threads post progress and results through
 * MainActivityHolder.ACTIVITY.runOnGLThread, at most once per 250 ms. They also show the
 * percentage in one status-bar notification, gated by a static visibility flag.
 */
package com.misarel.android.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

import com.misarel.android.ApplicationHelper;
import com.misarel.android.BaseActivity;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.R;
import com.misarel.android.ZipExtractor;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

public class HttpUtil {
  /**
   * Log tag shared by every method here, including the nested URLBuilder.
   */
  private static final String TAG = HttpUtil.class.getName();
  /**
   * System property keys that hold the proxy. setProxy writes them and getProxy reads them back
   * each time a client is built.
   */
  private static final String HTTP_PROXY_HOST = "http.proxyHost";
  private static final String HTTP_PROXY_PORT = "http.proxyPort";

  /**
   * Fixed notification id: every progress update replaces the same notification, and
   * setNotificationVisible(false) cancels it by this id.
   */
  private static final int NOTIFI_ID = 9988;
  /**
   * Static switch checked before every notification update. It is true until
   * setNotificationVisible(false) is called.
   */
  private static boolean isNotificationVisible = true;

  /**
   * Builds a fresh pooled client with HTTP/1.1, UTF-8, a 30 s connect timeout, a 60 s read timeout
   * and the current proxy properties. The per-call download methods use it and must shut down its
   * connection manager when finished.
   */
  private static HttpClient createHttpClient() {
    HttpParams httpParams = new BasicHttpParams();

    HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
    HttpProtocolParams.setContentCharset(httpParams, "UTF-8");
    HttpConnectionParams.setConnectionTimeout(httpParams, 30 * 1000);
    HttpConnectionParams.setSoTimeout(httpParams, 60 * 1000);

    HttpHost proxy = getProxy();
    if (proxy != null) {
      httpParams.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
    }

    // Pool limits: at most 100 open connections in total and 20 to any one host/route.
    PoolingClientConnectionManager cm = new PoolingClientConnectionManager();
    cm.setMaxTotal(100);//设置总连接数
    cm.setDefaultMaxPerRoute(20);//设置每个路由的连接数

    DefaultHttpClient httpclient = new DefaultHttpClient(cm, httpParams);
    return httpclient;
  }
  /**
   * Lazily built shared client. It is volatile so that the double-checked locking in getHttpClient
   * publishes a fully constructed object to other threads.
   */
  private static volatile HttpClient client;
  /**
   * Returns the shared client, building it on the first call only. The proxy properties are read
   * at that moment, so a later setProxy does not change this client. It does affect clients made
   * afterwards by createHttpClient.
   */
  private static HttpClient getHttpClient() {
    if (client == null) {
      synchronized (HttpUtil.class) {
        if (client == null) {
          HttpParams httpParams = new BasicHttpParams();
          HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
          HttpProtocolParams.setContentCharset(httpParams, "UTF-8");
          HttpConnectionParams.setConnectionTimeout(httpParams, 30 * 1000);
          HttpConnectionParams.setSoTimeout(httpParams, 60 * 1000);

          HttpHost proxy = getProxy();
          if (proxy != null) {
            httpParams.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
          }

          PoolingClientConnectionManager cm = new PoolingClientConnectionManager();
          cm.setMaxTotal(100);//设置总连接数
          cm.setDefaultMaxPerRoute(20);//设置每个路由的连接数
          client = new DefaultHttpClient(cm, httpParams);

        }
      }
    }
    return client;
  }

  private static HttpHost getProxy() {
    String proxyHost = getProxyHost();
    int proxyPort = getProxyPort();
    if (proxyHost.length() > 0 && proxyPort != 0) {
      return new HttpHost(proxyHost, proxyPort);
    } else {
      return null;
    }
  }

  /**
   * Maps an unset property to "" so callers can test the length without a null check.
   */
  private static String getProxyHost() {
    String host = System.getProperty(HTTP_PROXY_HOST);
    if (host == null) {
      return "";
    } else {
      return host;
    }
  }

  /**
   * Unset or empty gives 0, which getProxy treats as "no proxy". A non-numeric value throws
   * NumberFormatException out of client creation.
   */
  private static int getProxyPort() {
    String port = System.getProperty(HTTP_PROXY_PORT);
    if (port != null && port.length() > 0) {
      return Integer.parseInt(port);
    } else {
      return 0;
    }
  }

  /**
   * Only writes the system properties. The shared client picks them up only if it has not been
   * built yet.
   */
  public static void setProxy(String host, int port) {
    System.setProperty(HTTP_PROXY_HOST, host);
    System.setProperty(HTTP_PROXY_PORT, String.valueOf(port));
  }

  /**
   * Parses "host:port". For example, "proxy.local:8080" sets host "proxy.local" and port 8080.
   * Null, a string without ':', or an empty host such as ":80" clears both properties. A
   * non-numeric port throws NumberFormatException.
   */
  public static void setProxy(String proxy) {
    String[] parts = proxy != null ? proxy.split(":") : null;

    if (parts != null && parts.length >= 2 && parts[0].trim().length() != 0) {
      setProxy(parts[0], Integer.parseInt(parts[1]));
    } else {
      System.clearProperty(HTTP_PROXY_HOST);
      System.clearProperty(HTTP_PROXY_PORT);
    }

    Log.d(TAG, "Java proxy set to " +
            System.getProperty(HTTP_PROXY_HOST) + ":" +
            System.getProperty(HTTP_PROXY_PORT));
  }


  /**
   * Progress hook for download(). total comes from the entity's content length, which is negative
   * when the server sends none.
   */
  public static interface ProgressListener {
    // for file download progress
    void update(long current, long total);
  }


  /**
   * Blocking GET on the shared client. It must not run on the UI thread.
   */
  public static String get(String url) throws
          ClientProtocolException, IOException {
    HttpGet request = new HttpGet(url);
    HttpResponse response = getHttpClient().execute(request);

    int code = response.getStatusLine().getStatusCode();

    String ret = "";
    // 204 returns "" without reading the entity, because there is none. Any other 2xx is read in
    // full as UTF-8.
    if (code == 204) {
      // code 204 has no content
      ret = "";
    } else if (code >= 200 && code < 300) {
      HttpEntity httpEntity = response.getEntity();
      ret = EntityUtils.toString(httpEntity, HTTP.UTF_8);
    } else {
      // Consuming the entity releases the pooled connection before throwing. Without it, the
      // connection stays leased and the 20-per-route limit can fill up.
      EntityUtils.consume(response.getEntity());
      throw new IOException("response code is " + code);
    }
    return ret;
  }


  /**
   * Blocking form POST: params become an application/x-www-form-urlencoded UTF-8 body. Status
   * handling matches get(): "" for 204, the body for other 2xx, IOException otherwise.
   */
  public static String post(String url, NameValuePair... params) throws
          ClientProtocolException, IOException {
    HttpClient client = getHttpClient();
    // This sets the charset on the shared client's params, so it applies to every later request
    // through that client, not just this one.
    client.getParams().setParameter(CoreProtocolPNames.HTTP_CONTENT_CHARSET, HTTP.UTF_8);
    HttpPost post = new HttpPost(url);
    // The varargs array is wrapped as a list. Calling with no pairs sends an empty form body.
    UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(Arrays.asList(params), HTTP.UTF_8);
    post.setEntity(formEntity);
    HttpResponse response = client.execute(post);
    int code = response.getStatusLine().getStatusCode();

    String ret = "";
    if (code == 204) {
      // code 204 has no content
      ret = "";
    } else if (code >= 200 && code < 300) {
      HttpEntity httpEntity = response.getEntity();
      ret = EntityUtils.toString(httpEntity, HTTP.UTF_8);
    } else {
      EntityUtils.consume(response.getEntity());
      throw new IOException("response code is " + code);
    }
    return ret;
  }


  /**
   * Blocking POST of raw bytes as the request body, with no Content-Type set here. Response
   * handling is the same as the form version.
   */
  public static String post(String url, byte[] params) throws
          ClientProtocolException, IOException {
    HttpClient client = getHttpClient();
    client.getParams().setParameter(CoreProtocolPNames.HTTP_CONTENT_CHARSET, HTTP.UTF_8);
    HttpPost post = new HttpPost(url);
    // ByteArrayEntity sets the Content-Length from params.length.
    HttpEntity entity = new ByteArrayEntity(params);
    post.setEntity(entity);
    HttpResponse response = client.execute(post);
    int code = response.getStatusLine().getStatusCode();

    String ret = "";
    if (code == 204) {
      // code 204 has no content
      ret = "";
    } else if (code >= 200 && code < 300) {
      HttpEntity httpEntity = response.getEntity();
      ret = EntityUtils.toString(httpEntity, HTTP.UTF_8);
    } else {
      EntityUtils.consume(response.getEntity());
      throw new IOException("response code is " + code);
    }
    return ret;
  }

  /**
   * Blocking download to fileName, which is truncated first. With isGzip it asks for gzip and
   * decompresses only if the server actually answers with Content-Encoding gzip. Otherwise the
   * body is copied as-is. It returns the response entity's declared length, not a count of bytes
   * written, and that value is negative when the length is unknown.
   */
  public static long download(String url, String fileName, boolean isGzip, ProgressListener listener)
          throws IOException {
    long retLen = 0;
    HttpClient client = getHttpClient();
    HttpGet httpget = new HttpGet(url);
    // Only a request. The server may ignore it, which is why the response header is checked below.
    if (isGzip) {
      httpget.addHeader("Accept-Encoding", "gzip");
    }
    HttpResponse response = client.execute(httpget);

    int code = response.getStatusLine().getStatusCode();
    // Any non-2xx status throws before the output file is created, so an existing file at fileName
    // is left untouched in that case.
    if (code < 200 || code >= 300) {
      EntityUtils.consume(response.getEntity());
      throw new IOException("Response status is " + code + ", not correct");
    }

    // The stream is opened here and closed in the finally block, so it is released even if the
    // copy throws.
    FileOutputStream fileOutputStream = new FileOutputStream(fileName);
    try {
    HttpEntity httpEntity = response.getEntity();

    boolean hasSucess = false;
    Header contentEncoding;

    // The gzip path runs only when both the caller asked for gzip and the response declares gzip.
    // For example, isGzip=true with no Content-Encoding header falls through to the plain copy
    // below.
    if (isGzip && (contentEncoding = response.getFirstHeader("Content-Encoding")) != null
    && contentEncoding.getValue().equalsIgnoreCase("gzip") ) {
      InputStream inputStream = httpEntity.getContent();

      GZIPInputStream gzis = new GZIPInputStream(inputStream);

      // Set before reading so the plain-copy block below is skipped. A failure inside the gzip
      // copy propagates instead of being retried as plain bytes.
      hasSucess = true;

      byte[] data = new byte[4096];
      int length;
      //write the gzip to file from gzip inputstream
      while ((length = gzis.read(data)) > 0) {
        fileOutputStream.write(data, 0, length);
      }
      //decompress ends
      gzis.close();
      inputStream.close();
      // sync() forces the written bytes to the device before the method reports success.
      fileOutputStream.getFD().sync();
      fileOutputStream.close();
      // For gzip this is the compressed length from the header, not the size of the decompressed
      // file. The listener is never called on this path.
      retLen = response.getEntity().getContentLength();
    }

    // Plain copy in 4 KB chunks. len accumulates bytes written and is reported after each chunk.
    // For example, a 10000-byte body gives updates at 4096, 8192 and 10000.
    if (!hasSucess) {
      InputStream inputStream = httpEntity.getContent();
      byte[] data = new byte[4096];
      long len = 0;// current download size
      int length;
      //write the response body to file
      while ((length = inputStream.read(data)) != -1) {
        fileOutputStream.write(data, 0, length);
        len += length;
        if (listener != null) {
          // Called on the downloading thread, once per chunk, with no throttling.
          listener.update(len, httpEntity.getContentLength());
        }
      }
      inputStream.close();

      fileOutputStream.getFD().sync();
      fileOutputStream.close();
      // The declared length from the response, which can differ from len if the server sent no
      // Content-Length.
      retLen = response.getEntity().getContentLength();
    }
    } finally {
      fileOutputStream.close();
    }

    return retLen;
  }


  /**
   * The next three overloads fill in isGzip=false and/or listener=null and delegate to the
   * four-argument download.
   */
  public static long download(String url, String fileName) throws IOException {
    return download(url, fileName, false, null);
  }


  public static long download(String url, String fileName, ProgressListener listener)
          throws IOException {
    return download(url, fileName, false, listener);
  }


  public static long download(String url, String fileName, boolean isGzip)
          throws IOException {
    return download(url, fileName, isGzip, null);
  }

  /**
   * Unbounded cached pool for the async GET/POST helpers. It reuses idle threads and creates new
   * ones when all are busy.
   */
  private static final ExecutorService tpool = Executors.newCachedThreadPool();

  /**
   * Runs a GET on the pool. Unlike asyncGet, it calls the callback directly on the pool thread
   * rather than the GL thread. The body of a non-2xx reply is passed to onError as its third
   * argument.
   */
  public static void asyncNormalGet(final HttpCallback callback, final String url) {
    tpool.execute(new Runnable() {
      @Override
      public void run() {
        HttpClient client = getHttpClient();
        HttpGet request = new HttpGet(url);
        int code = 0;
        String ret = "";
        try {
          HttpResponse response = client.execute(request);
          code = response.getStatusLine().getStatusCode();

          // The body is read for every non-204 status, including error codes, so error pages reach
          // onError.
          if (code == 204) {
            // code 204 has no content
            ret = "";
          } else {
              HttpEntity httpEntity = response.getEntity();
              ret = EntityUtils.toString(httpEntity, HTTP.UTF_8);
          }

          // The 2xx test comes after the body is read. This way onSuccess and onError both get the
          // text.
          if (code >= 200 && code < 300) {
            callback.onSuccess(ret);
          } else {
            callback.onError(code, "status code is " + code, ret);
          }
        } catch (Exception e) {
          // code stays 0 if the failure happened before a status line arrived. A null message
          // becomes "no msg", and the third argument becomes the stack trace.
          final String msg = e.getMessage();
          callback.onError(code, msg == null ? "no msg" : msg, exceptionDetail(e));
      }
      }
    });
  }

  /**
   * Same request flow as asyncNormalGet, but all callbacks are marshalled onto the GL thread
   * through MainActivityHolder.ACTIVITY, which must already be set.
   */
  public static void asyncGet(final HttpCallback callback, final String url) {
    tpool.execute(new Runnable() {
      @Override
      public void run() {
        HttpClient client = getHttpClient();
        HttpGet httpGet = new HttpGet(url);
        int code = 0;
        try {
          HttpResponse response = client.execute(httpGet);
          code = response.getStatusLine().getStatusCode();
          String ret;
          if (code == 204) {
            // code 204 has no content
            ret = "";
          } else {
            HttpEntity httpEntity = response.getEntity();
            ret = EntityUtils.toString(httpEntity, HTTP.UTF_8);
          }
          final int _code = code;
          final String content = ret;
          // The final copies _code and content exist because the inner Runnable can only capture
          // effectively final locals.
          MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
              if (_code >= 200 && _code < 300) {
                callback.onSuccess(content);
              } else {
                callback.onError(_code, "status code is " + _code, content);
              }
            }
          });
        } catch (final Exception e) {
          // code is 0 here if execute() itself threw, and it is the real status if reading the
          // body failed.
          final int _code = code;
          MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
              final String msg = e.getMessage();
              callback.onError(_code, msg == null ? "no msg" : msg, exceptionDetail(e));
            }
          });
        }
      }
    });
  }

  /**
   * Form POST on the pool with a private DefaultHttpClient, which is shut down in finally. Results
   * go to the GL thread as in asyncGet. Unlike the other async helpers, it passes getMessage()
   * as-is, so the message argument can be null.
   */
  public static void asyncPost(final HttpCallback callback, final String url, final List<NameValuePair> postParamList) {
    tpool.execute(new Runnable() {
      @Override
      public void run() {
        // A plain DefaultHttpClient: none of the shared client's timeouts, pool limits or proxy
        // settings apply to this request.
        HttpClient client = new DefaultHttpClient();
        client.getParams().setParameter(
                CoreProtocolPNames.HTTP_CONTENT_CHARSET, HTTP.UTF_8);
        HttpPost httpPost = new HttpPost(url);
        int code = 0;
        try {
          UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(postParamList, HTTP.UTF_8);
          httpPost.setEntity(formEntity);
          HttpResponse response = client.execute(httpPost);
          code = response.getStatusLine().getStatusCode();
          String ret;
          if (code == 204) {
            // code 204 has no content
            ret = "";
          } else {
            HttpEntity httpEntity = response.getEntity();
            ret = EntityUtils.toString(httpEntity, HTTP.UTF_8);
          }
          final int _code = code;
          final String content = ret;
          MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
              if (_code >= 200 && _code < 300) {
                callback.onSuccess(content);
              } else {
                callback.onError(_code, "status code is " + _code, content);
              }
            }
          });
        } catch (final Exception e) {
          final int _code = code;
          MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
              // Runs on the GL thread after the worker's finally block may already have shut the
              // client down, so only the captured exception and code are used.
              callback.onError(_code, e.getMessage(), exceptionDetail(e));
            }
          });
        } finally {
          // Shutting down releases this call's private connections. Nothing else shares this
          // client.
          client.getConnectionManager().shutdown();
        }
      }
    });
  }

  /**
   * Varargs convenience that wraps the pairs as a fixed-size list and delegates.
   */
  public static void asyncPost(final HttpCallback callback, final String url, final NameValuePair... postParamArr) {
    asyncPost(callback, url, Arrays.asList(postParamArr));
  }

  /**
   * Renders the full stack trace into a string. The async helpers pass it as the detail argument
   * of onError.
   */
  private static String exceptionDetail(Throwable e) {
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    e.printStackTrace(pw);
    String detail = sw.toString();
    return detail;
  }

  /**
   * Builds "baseUrl?k1=v1&k2=v2" from a key/value map. Values are URL-encoded as UTF-8, while keys
   * are appended as given.
   */
  public static class URLBuilder {
    private String baseUrl;
    /**
     * A HashMap, so parameter order in the output follows hash order, not insertion order. Putting
     * the same key twice keeps the last value.
     */
    private Map<String, String> prms;

      public URLBuilder(String baseUrl) {
      this.baseUrl = baseUrl;
      prms = new HashMap();
    }

    public URLBuilder put(Map<String, String> map) {
      prms.putAll(map);
      return this;
    }

    public URLBuilder put(String key, String value) {
      prms.put(key, value);
      return this;
    }

    public String toString() {
      StringBuilder prmsStr = new StringBuilder();
      for (Map.Entry<String, String> entry : prms.entrySet()) {
        // An '&' is added only after at least one pair has been written, so the first pair has no
        // leading separator.
        if (prmsStr.length() > 0) {
          prmsStr.append('&');
        }
        prmsStr.append(entry.getKey());
        prmsStr.append('=');
        String value = entry.getValue();

        // The key and '=' are already appended, so a null value yields "key=" with an empty value
        // rather than dropping the key.
        if (value == null) {
          // null values are left empty
          Log.d(TAG, "URLBuilder:toString()Key " + entry.getKey() + " in URLBuilder is null");
          continue;
        }

        try {
          // UTF-8 is always supported by the JVM, so the catch below is not reached in practice.
          prmsStr.append(URLEncoder.encode(value, HTTP.UTF_8));
        } catch (UnsupportedEncodingException e) {
        }
      }
      // No '?' is added when there are no parameters.
      if (prmsStr.length() > 0) {
        return baseUrl + "?" + prmsStr.toString();
      } else {
        return baseUrl;
      }
    }

  }

  /**
   * Resolves the VIEW intent first and returns false without launching when no activity can handle
   * the URI. Otherwise it starts that activity from the main activity.
   */
  public static boolean openUri(String uri) {
    final Intent intent = new Intent(Intent.ACTION_VIEW,  Uri.parse(uri));

    // if cant find any handler
    if (MainActivityHolder.ACTIVITY.getPackageManager()
      .resolveActivity(intent,PackageManager.GET_RESOLVED_FILTER) == null) {
      return false;
    }

    MainActivityHolder.ACTIVITY.startActivity(intent);
    return true;
  }

  /**
   * Same VIEW intent check as openUri, but it only reports whether at least one matching activity
   * exists and launches nothing.
   */
  public static boolean canOpenUrl(String url) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    List list = MainActivityHolder.ACTIVITY.getPackageManager().queryIntentActivities(intent, 0);
    return list.size() > 0;
  }

  /**
   * Shows progress under the app's default name from resources. It returns early while
   * notifications are hidden.
   */
  public static void updateDownloadApkNotification(int progress) {
    if (!isNotificationVisible) {
      return;
    }

    updateDownloadApkNotificationWithAppName(progress, BaseActivity.getContext().getString(R.string.animal_app_name));
  }

  /**
   * Turning visibility off also removes any progress notification already shown. Turning it back
   * on shows nothing until the next update call.
   */
  public static void setNotificationVisible(boolean visible) {
    isNotificationVisible = visible;

    if (isNotificationVisible == false) {
      NotificationManager notificationManager = (NotificationManager) MainActivityHolder.ACTIVITY.getSystemService(Context.NOTIFICATION_SERVICE);
      notificationManager.cancel(NOTIFI_ID);
    }

  }

  /**
   * Posts or replaces the NOTIFI_ID notification with "<progress>%" as its text. A null appName
   * falls back to the default app name resource. Tapping it opens the app's launch activity.
   */
  private static void updateDownloadApkNotificationWithAppName(int progress, String appName) {
    if (!isNotificationVisible) {
      return;
    }

    // newDownloadApk passes the caller's appName straight through, so this fallback covers a null
    // there.
    if (appName == null) {
      appName = BaseActivity.getContext().getString(R.string.animal_app_name);
    }

    Context appContext = BaseActivity.getContext();
    PackageManager packageManager = appContext.getPackageManager();

    String packageName = appContext.getApplicationInfo().packageName;
    final Intent intent = packageManager.getLaunchIntentForPackage(packageName);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

    // No PendingIntent flags are given.
    int pendingFlag = 0;

    PendingIntent pendingIntent = PendingIntent.getActivity(MainActivityHolder.ACTIVITY,
            0, intent,  pendingFlag);

    // Ongoing, so the user cannot swipe it away while updates are arriving. The timestamp is
    // refreshed on every update.
    Notification.Builder builder = new Notification.Builder(MainActivityHolder.ACTIVITY)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(appName)
            .setContentText(String.valueOf(progress) + "%")
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setOngoing(true)
            .setWhen(System.currentTimeMillis());

    NotificationManager notificationManager = (NotificationManager) MainActivityHolder.ACTIVITY.getSystemService(Context.NOTIFICATION_SERVICE);

    // On Android 8.0+ a notification needs a channel. This one is silent and non-vibrating and is
    // registered again on each update under the same id.
    String channelId = "3";
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel notificationChannel = new NotificationChannel(channelId, "channel_download_progress", NotificationManager.IMPORTANCE_HIGH);
      notificationChannel.setSound(null,null);
      notificationChannel.enableVibration(false);
      notificationManager.createNotificationChannel(notificationChannel);
      builder.setChannelId(channelId);
    }

    // Each notify with the same NOTIFI_ID replaces the previous progress notification instead of
    // stacking a new one.
    Notification notification = builder.build();
    notificationManager.notify(NOTIFI_ID, notification);
  }

  /**
   * Resumable download on a daemon thread using the shared client. If filePath already exists,
   * onSuccess is called synchronously on the caller's thread and nothing is fetched. Otherwise all
   * results arrive on the GL thread.
   */
  public static void downloadApk(final String url, final String filePath,
                                 final DownloadApkCallback callback){
    if (!FileUtils.isExist(filePath)) {
      // Partial data lives in "<filePath>.tmp" and survives between calls. Its current size is
      // used as the resume offset.
      final String tmpFilePath = filePath + ".tmp";
      Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {
          RandomAccessFile tmpFile = null;
          try {
            // "rw" creates the temporary file if it is missing, so the first attempt starts with
            // length 0.
            tmpFile = new RandomAccessFile(tmpFilePath, "rw");
            long length = tmpFile.length();
            Log.d(TAG,"downloadApk length:"+length);
            HttpClient client = getHttpClient();
            HttpGet httpGet = new HttpGet(url);
            // Asks only for the missing tail. For example, 1000 bytes already on disk gives
            // "bytes=1000-".
            httpGet.addHeader("RANGE", "bytes=" + length + "-");
            HttpResponse response = client.execute(httpGet);
            int code = response.getStatusLine().getStatusCode();
            // Both 200 and 206 land here. The Content-Range header, not the status, decides
            // whether to append or restart.
            if (code >= 200 && code < 300) {
              tmpFile.seek(length);
              HttpEntity httpEntity = response.getEntity();

              // With Content-Range present, the body is the tail, so writing continues at the old
              // length. Without it, the server sent the whole file.
              Header recRange =  response.getFirstHeader("Content-Range");
              if (recRange != null){
                Log.d(TAG,"downloadApk Content-Range:"+recRange.getValue());
              } else {
                // The server ignored the Range and sends the whole file: write it from the start.
                length = 0;
                tmpFile.setLength(0);
                tmpFile.seek(0);
              }

              InputStream inputStream = httpEntity.getContent();

              byte[] data = new byte[4096];
              int  length1=0;
              // Overall size is the bytes kept plus this response's length. For example, 1000 kept
              // plus a 9000-byte tail gives 10000.
              final long total = length + httpEntity.getContentLength();
              long c = new Date().getTime();
              int lastRoundVal;
              int currentRoundVal = -1;
              // Progress p is the count after this chunk is written. length is advanced at the end
              // of the loop.
              while ((length1 = inputStream.read(data)) != -1) {
                tmpFile.write(data, 0, length1);
                final long p = length + length1;

                Log.i(TAG,"downloadApk:"+String.valueOf(p)+" "+String.valueOf(total));
                long n = new Date().getTime();
                // Throttles the callback and notification to once per 250 ms or more, regardless
                // of chunk size.
                if(n - c > 250){
                  MainActivityHolder.ACTIVITY.runOnGLThread( new Runnable(){
                    public void run(){ callback.onProcess(p, total); }
                  });
                  lastRoundVal = currentRoundVal;
                  // Rounded percent. For example, p=4000 and total=10000 gives 40. The
                  // notification is reissued only when this number changes between throttled
                  // ticks.
                  currentRoundVal = Math.round(p * 100.0f / total);
                  if (currentRoundVal != lastRoundVal) {
                    updateDownloadApkNotification(currentRoundVal);
                  }

                  c = n;
                }
                // Keeps length as the running byte count, so the next chunk's p is computed from
                // it.
                length += length1;
              }
              // The downloaded file is opened as a zip, and the rename happens only if it holds
              // "assets/StartupConfig.plist". Error 1000 means that entry is missing, and 1001
              // means the rename failed.
              ZipExtractor zipExtractor = new ZipExtractor(tmpFilePath);
              if (zipExtractor.exists("assets/StartupConfig.plist")){
                  if (FileUtils.renameFile(tmpFilePath, filePath))
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable(){
                      public void run(){ callback.onSuccess(); }
                    });
                  else
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable(){
                      public void run(){ callback.onError(1001); }
                    });
              }else{
                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable(){
                  public void run(){ callback.onError(1000); }
                });
              }
              zipExtractor.close();
            } else if ((    code ==	HttpStatus.SC_MOVED_TEMPORARILY )  ||( code ==  HttpStatus.SC_MOVED_PERMANENTLY  )  ||  ( code == HttpStatus.SC_SEE_OTHER ) ||(  code == HttpStatus.SC_TEMPORARY_REDIRECT  )) {
              // Redirect (301, 302, 303 or 307): the body is drained before the connection is
              // reused. A Location header restarts downloadApk on a new thread with the same
              // target, so the same .tmp file and its length are reused.
              EntityUtils.consume(response.getEntity());
              Header  header  =  response.getFirstHeader(  "location"  );
              if(header != null){
                String  m_location  =  header.getValue(); //新的location
                tmpFile.close();
                // The current thread returns at once, so the callback fires only from the new
                // thread.
                downloadApk(m_location,filePath,callback);
                return;
              }
              tmpFile.close();
              MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable(){
                public void run(){ callback.onError(code); }
              });
            } else {
              // Any other status reports the raw HTTP code to onError. The .tmp file is kept for a
              // later retry.
              EntityUtils.consume(response.getEntity());
              tmpFile.close();
              MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable(){
                public void run(){ callback.onError(code); }
              });
            }
          } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including network errors or a file that is not a zip, is reported as
            // code 0.
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable(){
              public void run(){ callback.onError(0); }
            });
          } finally {
            if (tmpFile != null) {
              try {
                tmpFile.close();
              } catch (IOException ioe) {
                Log.d(TAG, "inputStream close IOException:" + ioe.getMessage());
              }
            }
          }

        }
      });
      thread.setDaemon(true);
      thread.start();
    } else {
      // Called synchronously on the caller's thread, not through runOnGLThread.
      callback.onSuccess();
    }
  }


  // download from url to file name
  // resume from broken point
  public static Thread downloadPatch(final String url, final String filePath,
                                     final DownloadApkCallback callback) {
    // Like downloadApk, but with its own client per run, no zip check and no redirect handling,
    // and it can be stopped. It returns the started thread so it can be passed to
    // interruptDownloadThread, or null when the file already exists and onSuccess has been called
    // synchronously.
    final boolean exist = FileUtils.isExist(filePath);
    Log.d(TAG, "downloadPatch():" + filePath + " isExist:" + exist);
    if (!exist) {
      final String tmpFilePath = filePath + ".tmp";
      Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {
          HttpClient client = null;
          RandomAccessFile tmpFile = null;
          try {
            tmpFile = new RandomAccessFile(tmpFilePath, "rw");
            long length = tmpFile.length();
            Log.d(TAG, "downloadPatch current length:" + length + " - thread:" + Thread.currentThread());
            // A private client, so the finally block can shut it down without affecting other
            // requests.
            client = createHttpClient();
            HttpGet httpGet = new HttpGet(url);
            httpGet.addHeader("RANGE", "bytes=" + length + "-");
            HttpResponse response = client.execute(httpGet);

            int code = response.getStatusLine().getStatusCode();
            if (code >= 200 && code < 300) {
              tmpFile.seek(length);
              HttpEntity httpEntity = response.getEntity();

              Header recRange =  response.getFirstHeader("Content-Range");
              if (recRange != null) {
                Log.d(TAG, "downloadPatch header Content-Range:" + recRange.getValue());
              } else {
                // The server ignored the Range and sends the whole file: write it from the start.
                length = 0;
                tmpFile.setLength(0);
                tmpFile.seek(0);
              }

              InputStream inputStream = httpEntity.getContent();

              byte[] data = new byte[4096];
              int  length1;
              final long total = length + httpEntity.getContentLength();
              long c = new Date().getTime();
              int lastRoundVal;
              int currentRoundVal = -1;
              boolean isInterrupt = false;
              // The interrupt flag is checked before each read. A blocking socket read does not
              // react to interrupt, so a stop request takes effect once the current read returns.
              while ((! (isInterrupt = Thread.currentThread().isInterrupted() ) ) &&(length1 = inputStream.read(data)) != -1) {
                tmpFile.write(data, 0, length1);
                final long p = length + length1;
                long n = new Date().getTime();
                Log.i(TAG,"downloadPatch:" + (float)p*100/total +" -- p/t:"+String.valueOf(p)+" "+String.valueOf(total) + " --time:" + (float)(n - c) * 0.001f);
                if(n - c > 250){
                  Log.i("HttpUtils","downloadPatch:callback CD:"+String.valueOf(p)+" ");
                  MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable(){
                    public void run(){ callback.onProcess(p, total); }
                  });
                  lastRoundVal = currentRoundVal;
                  currentRoundVal = Math.round(p * 100.0f / total);
                  if (currentRoundVal != lastRoundVal) {
                    updateDownloadApkNotification(currentRoundVal);
                  }

                  c = n;
                }
                length += length1;
              }
              // Shut down here, and again in finally for the exception paths.
              client.getConnectionManager().shutdown();
              tmpFile.close();
              // On interrupt the .tmp file is kept as-is, so a later call resumes from its length.
              // The callback then gets 1002 instead of a rename.
              if (!isInterrupt) {
                if (FileUtils.renameFile(tmpFilePath, filePath)){
                  MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable(){
                    public void run(){ callback.onSuccess(); }
                  });
                }
                else{
                  MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable(){
                    public void run(){ callback.onError(1001); }
                  });
                }
              }else{
                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable(){
                  public void run(){ callback.onError(1002); }
                });
              }
            } else {
              // A non-2xx status, including redirects, reports the raw code. The response is not
              // read, and the finally block shuts the client down.
              MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable(){
                public void run(){ callback.onError(code); }
              });
            }

          } catch (Exception e) {
            e.printStackTrace();
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable(){
              public void run(){ callback.onError(0); }
            });
          } finally {
            if (tmpFile != null) {
              try {
                tmpFile.close();
              } catch (IOException e) {
                Log.d("HttpUtils", "inputStream close IOException:" + e.getMessage());
              }
            }

            // Covers every path, including exceptions raised before the normal shutdown line.
            if (client != null && client.getConnectionManager() != null) {
              client.getConnectionManager().shutdown();
            }
          }

        }
      });
      thread.setDaemon(true);
      thread.start();
      // The caller keeps this handle to interrupt the download later.
      return thread;
    } else {
      callback.onSuccess();
    }
    return null;
  }

  /**
   * Asks for the whole resource and reports its declared size through onWaitSize without reading
   * the body. It returns the started thread, or null after a synchronous onError(-2) for a null
   * URL.
   */
  public static Thread downloadToCheckSize(final String url,
                                     final DownloadApkCallback callback) {
    Log.d(TAG, "downloadToCheckSize:" + url);

    if (url == null) {
      callback.onError(-2);
      return null;
    }

    Thread thread = new Thread(new Runnable() {
      @Override
      public void run() {
        HttpClient client = null;
        try {
          client = createHttpClient();
          HttpGet httpGet = new HttpGet(url);
          // "bytes=0-" requests the full range, and the declared length is read from this
          // response.
          httpGet.addHeader("RANGE", "bytes=" + 0 + "-");
          HttpResponse response = client.execute(httpGet);
          final int code = response.getStatusLine().getStatusCode();
          if (code >= 200 && code < 300) {
            HttpEntity httpEntity = response.getEntity();

            Header recRange = response.getFirstHeader("Content-Range");
            // The entity's content length, which is negative when the server sends no length.
            final long total = httpEntity.getContentLength();

            if (recRange != null) {
              Log.d(TAG, "downloadToCheckSize() size:" + String.valueOf(total) +
                      " Content-Range:" + recRange.getValue());
            }

            // Shutting down the client next closes the connection and drops the unread body.
            MainActivityHolder.ACTIVITY.runOnGLThread( new Runnable(){
              public void run(){ callback.onWaitSize(total); }
            });
            // Runs on the worker while onWaitSize is still queued for the GL thread. The callback
            // only uses the captured total.
            client.getConnectionManager().shutdown();
          } else {
            client.getConnectionManager().shutdown();
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable(){
              public void run(){ callback.onError(code); }
            });
          }
        } catch (Exception e) {
          e.printStackTrace();

          if (client != null && client.getConnectionManager() != null) {
            client.getConnectionManager().shutdown();
          }

          // -1 marks a network or client failure, as opposed to an HTTP status code.
          MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable(){
            public void run(){ callback.onError(-1); }
          });
        }

      }
    });
    thread.setDaemon(true);
    thread.start();
    return thread;
  }

  /**
   * Resumable, interruptible download with a private client. It shows progress under the given
   * appName and can optionally skip the StartupConfig.plist check. Completion, errors and progress
   * go through the GL thread, but onRedirect is called on the worker thread and the redirect is
   * not followed here.
   */
  public static Thread newDownloadApk(final String url, final String filePath,
                                      final String appName, final NewDownloadApkCallback callback, final boolean skipCheckStartupPlist){
    Log.d("newDownloadApk:", url + filePath + appName + callback + skipCheckStartupPlist);
    // An existing file counts as done: onSuccess runs synchronously and null is returned.
    if (!FileUtils.isExist(filePath)) {
      final String tmpFilePath = filePath + ".tmp";
      Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {
          HttpClient client = null;
          RandomAccessFile tmpFile = null;
          try {
            tmpFile = new RandomAccessFile(tmpFilePath, "rw");
            long length = tmpFile.length();
            Log.d(TAG, "newDownloadApk length:" + length);
            // A private client, shut down on every exit path below.
            client = createHttpClient();
            HttpGet httpGet = new HttpGet(url);
            httpGet.addHeader("RANGE", "bytes=" + length + "-");
            HttpResponse response = client.execute(httpGet);
            int code = response.getStatusLine().getStatusCode();
            Log.d(TAG, "newDownloadApk resp status code " + code);
            if (code >= 200 && code < 300) {
              tmpFile.seek(length);
              HttpEntity httpEntity = response.getEntity();

              Header recRange = response.getFirstHeader("Content-Range");
              if (recRange != null) {
                Log.d(TAG, "newDownloadApk Content-Range:" + recRange.getValue());

              } else {
                // Without Content-Range the server ignored the range and sent the whole file, so
                // the partial data is discarded and writing restarts at offset 0.
                length = 0;
                tmpFile.setLength(0);
                tmpFile.seek(0);
              }

              InputStream inputStream = httpEntity.getContent();

              byte[] data = new byte[4096];
              int length1;
              // Same sizing as downloadApk: bytes kept plus the length of this response.
              final long total = length + httpEntity.getContentLength();
              long c = new Date().getTime();
              int lastRoundVal;
              int currentRoundVal = -1;
              boolean isInterrupted = false;
              // The loop stops on end of stream or on interrupt, and isInterrupted records which
              // one.
              while ((!(isInterrupted = Thread.currentThread().isInterrupted())) && (length1 = inputStream.read(data)) != -1) {
                tmpFile.write(data, 0, length1);
                final long p = length + length1;

                long n = new Date().getTime();
                if (n - c > 250) {
                  MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                    public void run() {
                      callback.onProcess(p, total);
                    }
                  });


                  lastRoundVal = currentRoundVal;
                  currentRoundVal = Math.round(p * 100.0f / total);
                  if (currentRoundVal != lastRoundVal) {
                    // The notification carries the caller's appName instead of the default
                    // resource name.
                    updateDownloadApkNotificationWithAppName(currentRoundVal, appName);
                  }

                  c = n;
                }
                length += length1;
              }
              // Closed before the zip check and rename, so the file is complete on disk and no
              // handle stays open during the rename.
              tmpFile.close();
              client.getConnectionManager().shutdown();
              if (!isInterrupted){
                ZipExtractor zipExtractor = new ZipExtractor(tmpFilePath);
                // skipCheckStartupPlist=true accepts any download. Otherwise the zip must contain
                // that entry, or the result is error 1000 and the .tmp file is left in place.
                if (skipCheckStartupPlist || zipExtractor.exists("assets/StartupConfig.plist")) {
                  if (FileUtils.renameFile(tmpFilePath, filePath)) {
                    // Forces a final 100% notification, since the throttled updates may have
                    // stopped below 100.
                    updateDownloadApkNotificationWithAppName(100, appName);
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                      public void run() {
                        callback.onSuccess();
                      }
                    });
                  } else
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                      public void run() {
                        callback.onError(1001);
                      }
                    });
                } else {
                  MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                    public void run() {
                      callback.onError(1000);
                    }
                  });
                }
                zipExtractor.close();
              }else{
                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                   public void run() {
                    callback.onError(1002);
                  }
                });
              }
            } else if ((code == HttpStatus.SC_MOVED_TEMPORARILY) || (code == HttpStatus.SC_MOVED_PERMANENTLY) || (code == HttpStatus.SC_SEE_OTHER) || (code == HttpStatus.SC_TEMPORARY_REDIRECT)) {
              // Only 301, 302, 303 and 307 reach this branch, and only when a Location header is
              // present.
              Header header = response.getFirstHeader("location");
              if (header != null) {
                tmpFile.close();
                client.getConnectionManager().shutdown();
                String m_location = header.getValue(); //新的location
                // Called directly on the worker thread. The caller decides whether to start a new
                // download with this location.
                callback.onRedirect(m_location);
                return;
              }
              tmpFile.close();
              client.getConnectionManager().shutdown();
              MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                public void run() {
                  callback.onError(code);
                }
              });
            } else {
              tmpFile.close();
              client.getConnectionManager().shutdown();
              MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                public void run() {
                  callback.onError(code);
                }
              });
            }
          } catch (Exception e) {
            e.printStackTrace();
            if (tmpFile != null) {
              try {
                tmpFile.close();
              } catch (IOException ioe) {
                Log.d(TAG, "inputStream close IOException:" + ioe.getMessage());
              }
            }
            if (client != null && client.getConnectionManager() != null) {
              client.getConnectionManager().shutdown();
            }


            // -10001 marks an exception in this method, separate from the HTTP codes and the
            // 1000-1002 codes.
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
              public void run() {
                callback.onError(-10001);
              }
            });

            // Also reported through ApplicationHelper so the error is recorded outside logcat.
            ApplicationHelper.helogerror("HttpUtils:newDownloadApk()Error:" + e.toString());
          }

        }
        });
        thread.setDaemon(true);
        thread.start();

        return  thread;
    }else {
      // Synchronous, on the caller's thread.
      callback.onSuccess();
    }
    return null;
  }


  /**
   * Returns the byte size of filePath, or of "<filePath>.tmp" when isTmpFile is true, as a float.
   * For example, ("a.apk", true) measures "a.apk.tmp".
   */
  public static float getCurrentLength(String filePath, boolean isTmpFile) {
    String realNewFilePath = filePath;
    if(isTmpFile) {
      realNewFilePath = realNewFilePath + ".tmp";
    }

    // Stays 0 when the file cannot be opened, so a missing file reads as an empty one.
    long length = 0;
    try {
      RandomAccessFile outputStream = new RandomAccessFile(realNewFilePath, "r");
      length = outputStream.length();
      outputStream.close();
    } catch (Exception e) {
      e.printStackTrace();
    }

    // A long widened to float. Sizes above 2^24 bytes may lose precision.
    return length;
  }


  /**
   * Sets the interrupt flag on a thread returned by downloadPatch or newDownloadApk, whose read
   * loops check it. downloadApk's loop does not check the flag.
   */
  public static void interruptDownloadThread(Thread thread) {
    Log.d(TAG, "interruptDownloadThread():" + thread);
    thread.interrupt();
  }

}
