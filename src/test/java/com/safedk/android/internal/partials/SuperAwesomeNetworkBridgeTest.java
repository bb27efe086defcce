/*
 * Robolectric tests that drive SuperAwesomeNetworkBridge against a loopback HttpServer and check
 * two things. The caller must still get the real behaviour (body, response code, posted bytes,
 * WebView load), and the side records must appear, read back through ShadowLog and the static map
 * NetworkBridge.a. setUp starts a fresh server for each test, and tearDown stops it and clears the
 * map, which is static and would otherwise carry entries into the next test. Example reuses the
 * serve, open and read helpers.
 */
package com.safedk.android.internal.partials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SuperAwesomeNetworkBridgeTest {
    /**
     * Pure ASCII, so its char length equals its byte length; the Content-Length and the size
     * checks both rely on that.
     */
    static final String AD = "<html><body>ad</body></html>";

    private final ByteArrayOutputStream posted = new ByteArrayOutputStream();
    private HttpServer server;

    /** Answers AD to every path, with 404 at /missing, and keeps what is posted. */
    static HttpServer serve(OutputStream posted) throws IOException {
        // Port 0 lets the system pick a free port, which open reads back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The request body is drained into posted on every path before the answer; a GET
            // simply adds nothing.
            exchange.getRequestBody().transferTo(posted);
            // The length is AD.length() even for 404, so /missing also sends the AD body, as an
            // error body.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing")
                    ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, AD.length());
            exchange.getResponseBody().write(AD.getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        server.start();
        return server;
    }

    static HttpURLConnection open(HttpServer server, String path) throws IOException {
        return (HttpURLConnection) new URL("http://127.0.0.1:" + server.getAddress().getPort() + path).openConnection();
    }

    @Before
    public void setUp() throws IOException {
        server = serve(posted);
    }

    @After
    public void tearDown() {
        server.stop(0);
        NetworkBridge.a.clear();
    }

    /**
     * Counts messages containing part, so an expected count of 1 catches both a missing report and
     * a doubled one.
     */
    private static long logged(String part) {
        return ShadowLog.getLogs().stream().filter(log -> log.msg.contains(part)).count();
    }

    static String read(HttpURLConnection connection) throws IOException {
        // Goes through the bridge rather than connection.getInputStream, so each read here takes
        // the path under test.
        return new String(SuperAwesomeNetworkBridge.urlConnectionGetInputStream(connection).readAllBytes(),
                StandardCharsets.UTF_8);
    }

    @Test
    public void inputStreamPassesBodyAndFollowsConnection() throws IOException {
        HttpURLConnection connection = open(server, "/ad");
        assertEquals(AD, read(connection));
        assertTrue(NetworkBridge.a.containsKey(connection));
        assertEquals(1, logged("response of tv.superawesome: " + connection.getURL()));
    }

    @Test
    public void inputStreamErrorReachesCallerAndRegistersNothing() {
        // A 404 makes getInputStream throw an IOException; the test expects the bridge to pass it
        // on and leave the map empty.
        assertThrows(IOException.class, () -> read(open(server, "/missing")));
        assertTrue(NetworkBridge.a.isEmpty());
    }

    @Test
    public void outputStreamReachesConnectionAndIsReported() throws IOException {
        HttpURLConnection connection = open(server, "/post");
        connection.setDoOutput(true);
        // try-with-resources closes the stream before getResponseCode, so the body is complete
        // when sent; setDoOutput must come first, or the connection refuses an output stream.
        try (OutputStream out = SuperAwesomeNetworkBridge.urlConnectionGetOutputStream(connection)) {
            out.write("id=7".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(HttpURLConnection.HTTP_OK, connection.getResponseCode());
        assertEquals("id=7", posted.toString(StandardCharsets.UTF_8));
        assertEquals(1, logged("request of tv.superawesome: " + connection.getURL()));
    }

    @Test
    public void responseCodeIsReturnedAndOnly2xxReported() throws IOException {
        assertEquals(HttpURLConnection.HTTP_OK, SuperAwesomeNetworkBridge.httpUrlConnectionGetResponseCode(open(server, "/ad")));
        assertEquals(HttpURLConnection.HTTP_NOT_FOUND, SuperAwesomeNetworkBridge.httpUrlConnectionGetResponseCode(open(server, "/missing")));
        // The count spans both calls: the 200 response must log once and the 404 must not log.
        assertEquals(1, logged("response of tv.superawesome"));
    }

    @Test
    public void disconnectReportsWhatWasReadOnce() throws IOException {
        HttpURLConnection connection = open(server, "/ad");
        read(connection);
        // Called twice on purpose: one log line and an empty map show that the second call finds
        // nothing left to report.
        SuperAwesomeNetworkBridge.httpUrlConnectionDisconnect(connection);
        SuperAwesomeNetworkBridge.httpUrlConnectionDisconnect(connection);
        assertTrue(NetworkBridge.a.isEmpty());
        // where is the connection's string form and size is the body length in chars, matching how
        // f.a() builds its report.
        assertEquals(1, logged("creative of tv.superawesome: url=" + connection.getURL()
                + " where=" + connection + " size=" + AD.length()));
    }

    @Test
    public void webViewIsReportedThenLoadsWithNullBaseUrl() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        // The null base URL and history URL are passed through, and the shadow records what the
        // WebView actually received.
        SuperAwesomeNetworkBridge.webviewLoadDataWithBaseURL(webView, null, AD, "text/html", "utf-8", null);
        var load = Shadows.shadowOf(webView).getLastLoadDataWithBaseURL();
        assertNull(load.baseUrl);
        assertEquals(AD, load.data);
        // Expects that for a WebView the report puts the view in where, and that url is null
        // because no base URL was given.
        assertEquals(1, logged("creative of tv.superawesome: url=null where=" + webView + " size=" + AD.length()));
        assertEquals(1, logged("WebView of tv.superawesome: " + webView + " loads url=null"));
    }
}
