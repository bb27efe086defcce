/*
 * Intercepts a network library's URLConnection and WebView calls, passing each URL with its
 * headers, streams or page data to CreativeInfoManager under a fixed package tag before returning
 * the result or running the original call. The stream returned for an HTTP connection may be an f;
 * if so, it is stored in the shared NetworkBridge.a map keyed by its connection.
 * httpUrlConnectionDisconnect looks it up there later, so only streams opened through this class
 * get that cleanup.
 */
package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.f;
import com.safedk.android.internal.i;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class SuperAwesomeNetworkBridge {

    public static InputStream urlConnectionGetInputStream(URLConnection that) throws IOException {
        Logger.d("SuperAwesomeNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SuperAwesomeNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
        String urlStr = that.getURL().toString();
        Logger.d("SafeDKNetwork", "urlConnectionGetInputStream: " + urlStr);

        // Headers are read before the body stream is opened and are passed along with it.
        Map<String,List<String>> headers = that.getHeaderFields();

        InputStream inputStream = that.getInputStream();

        // The caller gets whatever stream the manager returns, which need not be the connection's
        // own stream.
        InputStream is = CreativeInfoManager.a("tv.superawesome",
                urlStr, inputStream, headers);
        // The pair is recorded only for an HTTP connection whose returned stream is an f; any
        // other stream is returned without tracking.
        if (that instanceof HttpURLConnection && is instanceof f) {
            Logger.d("SafeDKNetwork", "following HttpURLConnection:" + that + " and stream: " + is);
            f stream = (f)is;
            HttpURLConnection httpURLConnection = (HttpURLConnection) that;
            NetworkBridge.a.put(httpURLConnection, stream);
            stream.a(httpURLConnection);
        }
        return is;
    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection that) throws IOException {
        Logger.d("SuperAwesomeNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SuperAwesomeNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");

        OutputStream outputStream = that.getOutputStream();
        String urlStr = that.getURL().toString();
        Logger.d("SafeDKNetwork", "urlConnectionGetOutputStream url=" + urlStr);

        // As with input, the caller writes through the stream the manager returns.
        return CreativeInfoManager.a("tv.superawesome", urlStr, outputStream);
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection that) throws IOException {
        Logger.d("SuperAwesomeNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SuperAwesomeNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
        int responseCode = that.getResponseCode();
        // Only 2xx codes are reported, so 204 is passed on while 304 or 404 are not; the code is
        // returned unchanged in every case.
        if (responseCode >= HttpURLConnection.HTTP_OK && responseCode < HttpURLConnection.HTTP_MULT_CHOICE) {
            String urlStr = that.getURL().toString();
            Logger.d("SafeDKNetwork", "httpUrlConnectionGetResponseCode url=" + urlStr);

            InputStream inputStream = that.getInputStream();
            Map<String,List<String>> headers = that.getHeaderFields();
            // The result is not kept; the caller gets only the response code.
            CreativeInfoManager.a("tv.superawesome", urlStr, inputStream, headers);
        }
        return responseCode;
    }

    public static void httpUrlConnectionDisconnect(HttpURLConnection that) {
        Logger.d("SuperAwesomeNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SuperAwesomeNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");
        try {
            Logger.d("SafeDKNetwork", "httpUrlConnectionDisconnect");
            // Removing the entry means a second disconnect finds null and skips the stream call.
            f stream = NetworkBridge.a.remove(that);
            if (stream != null) {
                stream.a();
            }
        } catch (Throwable th) {
            //ignore
        }
        that.disconnect();
    }

    public static void webviewLoadDataWithBaseURL(WebView that, String url, String data, String mimeType,
                                                  String encoding, String historyUrl) {
        Logger.d("SuperAwesomeNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SuperAwesomeNetworkBridge;->webviewLoadDataWithBaseURL(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
        Logger.d("SafeDKNetwork", "webviewLoadDataWithBaseURL: " + url);
        // Both notifications happen before loading, so the WebView call runs last with its
        // arguments unchanged.
        CreativeInfoManager.a(url, data, that.toString(), "tv.superawesome");
        i.a("tv.superawesome", that, url);
        that.loadDataWithBaseURL(url, data, mimeType, encoding, historyUrl);
    }
}
