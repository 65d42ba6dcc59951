/*
 * Each request runs the same pipeline. signedParams builds the sorted, signed parameter map, and
 * formEncode or a JSONObject turns it into text. execute sends the text over a fresh
 * HttpURLConnection and returns the body as a string, and parse turns that string into a
 * JSONObject. The only shared state is the static logger, so concurrent calls from worker threads
 * do not interfere with each other's connections.
 */
package com.misarel.gsp.android.base.backend;

import com.misarel.gsp.android.base.crypto.SecretUtils;
import com.misarel.gsp.android.base.log.Logger;
import com.misarel.gsp.android.exception.GspException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * HTTP requests to the GSP server (REST v2).
 * <p>
 * Every request carries the caller's parameters plus {@code random} (the nonce the caller chose)
 * and {@code sig} = {@link SecretUtils#signParams}(parameters incl. random, app secret).
 * PUT sends them in the body (form-encoded, or a JSON object when {@code jsonBody}); GET and
 * DELETE send them in the query string. A status outside 200..299 or an I/O failure throws
 * {@link GspException}; the answer body is read as a JSON object (an empty body gives an empty
 * object, a body that is not a JSON object throws {@link JSONException}).
 * Must not run on the main thread.
 */
public final class Commucation {

    public static final String PARAM_RANDOM = "random";
    public static final String PARAM_SIGN = "sig";

    private static final int CONNECT_TIMEOUT_MS = 15 * 1000;
    private static final int READ_TIMEOUT_MS = 15 * 1000;

    private static Logger logger = Logger.getLogger(Commucation.class.getName());

    private Commucation() {
    }

    public static JSONObject doPutRequest(String url, Map<String, String> params, String secretKey, String random,
                                          boolean jsonBody) throws GspException, JSONException {
        // All values end up as JSON strings, because the signed map holds strings only.
        Map<String, String> signed = signedParams(params, secretKey, random);
        byte[] body;
        String contentType;
        if (jsonBody) {
            JSONObject obj = new JSONObject();
            for (Map.Entry<String, String> e : signed.entrySet()) {
                obj.put(e.getKey(), e.getValue());
            }
            body = obj.toString().getBytes(StandardCharsets.UTF_8);
            contentType = "application/json; charset=UTF-8";
        } else {
            body = formEncode(signed).getBytes(StandardCharsets.UTF_8);
            contentType = "application/x-www-form-urlencoded; charset=UTF-8";
        }
        return parse(execute("PUT", url, body, contentType));
    }

    public static JSONObject doDeleteRequest(String url, Map<String, String> params, String secretKey, String random)
            throws GspException, JSONException {
        Map<String, String> signed = signedParams(params, secretKey, random);
        // DELETE and GET send no body, so execute gets null for both body and content type and
        // skips the output stream.
        return parse(execute("DELETE", appendQuery(url, formEncode(signed)), null, null));
    }

    public static JSONObject doGetRequest(String url, Map<String, String> params, String secretKey, String random)
            throws GspException, JSONException {
        Map<String, String> signed = signedParams(params, secretKey, random);
        return parse(execute("GET", appendQuery(url, formEncode(signed)), null, null));
    }

    private static Map<String, String> signedParams(Map<String, String> params, String secretKey, String random)
            throws GspException {
        // An empty or missing secret fails here, before any connection is opened.
        if (secretKey == null || secretKey.length() == 0) {
            throw new GspException("the gsp app secret is null");
        }
        // A TreeMap keeps the keys sorted, so the encoded text is in key order. For example, {b=2,
        // a=1} with random "x" gives "a=1&b=2&random=x&sig=...".
        Map<String, String> signed = new TreeMap<String, String>();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Null values become "", so both the signature and URLEncoder always get a string.
                signed.put(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        // When random is not null it overwrites any "random" entry from the caller; when it is
        // null, no random parameter is sent.
        if (random != null) {
            signed.put(PARAM_RANDOM, random);
        }
        // A "sig" entry from the caller is dropped so that it is not part of the signature input.
        // The computed signature then takes its place.
        signed.remove(PARAM_SIGN);
        signed.put(PARAM_SIGN, SecretUtils.signParams(new HashMap<String, String>(signed), secretKey));
        return signed;
    }

    private static String formEncode(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // URLEncoder encodes a space as '+' and encodes '&' and '=', so keys and values
                // cannot break the pairs apart.
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this branch only satisfies the checked
            // exception.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    private static String appendQuery(String url, String query) {
        // Callers here always pass at least sig, so an empty query only arises for other inputs.
        if (query.length() == 0) {
            return url;
        }
        // The query is added with '&' when the URL already has one, e.g. "h/x?a=1" plus "b=2"
        // gives "h/x?a=1&b=2".
        return url + (url.indexOf('?') >= 0 ? "&" : "?") + query;
    }

    private static String execute(String method, String url, byte[] body, String contentType) throws GspException {
        logger.d(method + " " + url);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
            conn.setReadTimeout(READ_TIMEOUT_MS);
            conn.setUseCaches(false);
            conn.setRequestProperty("Accept", "application/json");
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", contentType);
                // A fixed length sends a Content-Length header and streams the body without
                // buffering it.
                conn.setFixedLengthStreamingMode(body.length);
                OutputStream out = conn.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            }
            int status = conn.getResponseCode();
            // For status 400 and above, getInputStream throws, so the error stream is read
            // instead. It may be null, which readAll turns into "".
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String answer = readAll(in);
            // Any non-2xx status that reaches this point throws, including 1xx and 3xx codes. The
            // server's answer is kept in the message.
            if (status < 200 || status >= 300) {
                throw new GspException(method + " " + url + " failed, status " + status + ": " + answer);
            }
            logger.d(method + " answer " + status + ": " + answer);
            return answer;
        } catch (IOException e) {
            throw new GspException(method + " " + url + " failed: " + e, e);
        } finally {
            if (conn != null) {
                // This disconnect runs on success and on every exception path, so no connection
                // outlives the call.
                conn.disconnect();
            }
        }
    }

    private static String readAll(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buf.write(chunk, 0, n);
            }
            // The body is decoded as UTF-8 whatever charset the server declares.
            return new String(buf.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    private static JSONObject parse(String answer) throws JSONException {
        // A body of only whitespace counts as empty and yields {}.
        String s = answer == null ? "" : answer.trim();
        if (s.length() == 0) {
            return new JSONObject();
        }
        // Only the first JSON value is read. A body such as "[1]" is a JSONArray and is rejected
        // below.
        Object value = new JSONTokener(s).nextValue();
        if (!(value instanceof JSONObject)) {
            throw new JSONException("answer is not a JSON object: " + s);
        }
        return (JSONObject) value;
    }
}
