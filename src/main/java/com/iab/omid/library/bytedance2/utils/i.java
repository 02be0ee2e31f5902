/*
 * Registration goes straight to WebViewCompatBridge, while removal first checks that the WebView
 * supports the web message listener feature and then calls removeWebMessageListener on the
 * provider's boundary interface directly.
 */
package com.iab.omid.library.bytedance2.utils;

import android.webkit.WebView;

import webfeature.WebFeature;

import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

import webcompat.WebMessageCallback;
import webcompat.WebViewCompatBridge;

/**
 * Adds and removes web message listeners on a WebView.
 */
public class i {

    public void a(final WebView webView, final String jsObjectName, final Set<String> allowedOriginRules, final WebMessageCallback listener) {
        WebViewCompatBridge.addWebMessageListener(webView, jsObjectName, allowedOriginRules, listener);
    }

    /**
     * Removes the listener registered under the same jsObjectName passed to the other overload.
     */
    public void a(final WebView webView, final String jsObjectName) {
        int initState = WebViewCompatBridge.initState;
        // When the feature is unsupported, the feature's unsupported-operation exception is thrown
        // before the provider is touched.
        if (!WebFeature.WEB_MESSAGE_LISTENER.isSupportedByWebView()) {
            throw WebFeature.unsupportedOperation();
        }
        ((WebViewProviderBoundaryInterface) WebViewCompatBridge.getProvider(webView).delegate).removeWebMessageListener(jsObjectName);
    }
}
