/*
 * Runs one scripted pass through SuperAwesomeNetworkBridge against a local server and prints
 * results instead of asserting. It reads an ad body, disconnects, posts an event, loads the body
 * into a WebView, and finally prints the SDK name set on one more builder. The bridge's log lines
 * appear among these prints.
 */
package com.safedk.android.internal.partials;

import android.webkit.WebView;

import androidx.tracing.Trace$$ExternalSyntheticApiModelOutline0;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

/** Plays an ad SDK going through the bridge: mvn -q test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        // Echoes Robolectric's captured log lines to the console, so the bridge's reports show up
        // next to the prints below.
        ShadowLog.stream = System.out;
        ByteArrayOutputStream posted = new ByteArrayOutputStream();
        HttpServer server = SuperAwesomeNetworkBridgeTest.serve(posted);
        HttpURLConnection ad = SuperAwesomeNetworkBridgeTest.open(server, "/ad");
        System.out.println("response code: " + SuperAwesomeNetworkBridge.httpUrlConnectionGetResponseCode(ad));
        String html = SuperAwesomeNetworkBridgeTest.read(ad);
        System.out.println("body read: " + html);
        // Disconnect comes after the full read, so the reported size covers the whole body.
        SuperAwesomeNetworkBridge.httpUrlConnectionDisconnect(ad);

        HttpURLConnection event = SuperAwesomeNetworkBridgeTest.open(server, "/event");
        event.setDoOutput(true);
        try (OutputStream out = SuperAwesomeNetworkBridge.urlConnectionGetOutputStream(event)) {
            out.write("event=impression".getBytes(StandardCharsets.UTF_8));
        }
        // posted is the buffer the server fills, so printing it shows what actually reached the
        // server.
        System.out.println("POST answered " + event.getResponseCode() + ", server got: " + posted);
        // The server stops before the WebView step, which needs no network.
        server.stop(0);

        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        SuperAwesomeNetworkBridge.webviewLoadDataWithBaseURL(webView, null, html, "text/html", "utf-8", null);
        System.out.println("WebView loaded: " + Shadows.shadowOf(webView).getLastLoadDataWithBaseURL().data);

        System.out.println("topics request for: "
                + Trace$$ExternalSyntheticApiModelOutline0.m_8().setAdsSdkName("tv.superawesome").build().getAdsSdkName());
    }
}
