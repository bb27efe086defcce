package com.safedk.android.internal.partials;

import com.safedk.android.internal.f;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NetworkBridge {
    // The followed connections and their response streams; connections come from many threads.
    public static final Map<HttpURLConnection, f> a = new ConcurrentHashMap<>();
}
