/*
 * Only logs which SDK had which WebView load which URL.
 */
package com.safedk.android.internal;

import android.webkit.WebView;

import com.safedk.android.utils.Logger;

public class i {
    public static void a(String sdkPackage, WebView webView, String url) {
        Logger.d("WebView of " + sdkPackage + ": " + webView + " loads url=" + url);
    }
}
