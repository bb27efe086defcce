/*
 * Logs what a per-SDK network layer reports: requests, responses and captured bodies. Only the
 * response overload changes the data path, returning an f that copies the body as it is read; the
 * request overload returns its stream unchanged.
 */
package com.safedk.android.analytics.brandsafety.creatives;

import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public class CreativeInfoManager {
    public static InputStream a(String sdkPackage, String url, InputStream in, Map<String, List<String>> headers) {
        Logger.d("response of " + sdkPackage + ": " + url + " headers=" + headers);
        return new f(sdkPackage, url, in);
    }

    public static OutputStream a(String sdkPackage, String url, OutputStream out) {
        Logger.d("request of " + sdkPackage + ": " + url);
        return out;
    }

    /**
     * Only the length of data is logged, not its text, and a null data throws here.
     */
    public static void a(String url, String data, String where, String sdkPackage) {
        Logger.d("creative of " + sdkPackage + ": url=" + url + " where=" + where + " size=" + data.length());
    }
}
