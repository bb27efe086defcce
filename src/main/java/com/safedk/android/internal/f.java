/*
 * Wraps one response stream so every byte the reader receives is also copied into memory, keyed to
 * an SDK package and a URL. A caller may attach the connection with a(HttpURLConnection), and a()
 * later passes the URL, the copy decoded as UTF-8 and the connection's string form to
 * CreativeInfoManager. If no connection was attached, String.valueOf makes the where text "null".
 */
package com.safedk.android.internal;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;

import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

/**
 * One response of one SDK: every byte the caller reads passes through unchanged and is kept aside,
 * so that the end of the connection can report it.
 */
public class f extends FilterInputStream {
    private final String sdkPackage;
    private final String url;
    /**
     * Holds every byte read so far, so after a full read it equals the whole body.
     */
    private final ByteArrayOutputStream read = new ByteArrayOutputStream();
    private HttpURLConnection connection;

    public f(String sdkPackage, String url, InputStream in) {
        super(in);
        this.sdkPackage = sdkPackage;
        this.url = url;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        // End of stream returns -1, which must not be stored as a byte.
        if (b >= 0) {
            read.write(b);
        }
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n = super.read(b, off, len);
        // Zero or -1 means nothing arrived, so only bytes actually placed in b are copied.
        if (n > 0) {
            read.write(b, off, n);
        }
        return n;
    }

    public void a(HttpURLConnection connection) {
        this.connection = connection;
    }

    public void a() {
        CreativeInfoManager.a(url, new String(read.toByteArray(), StandardCharsets.UTF_8),
                String.valueOf(connection), sdkPackage);
    }
}
