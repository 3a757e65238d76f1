/*
 * Web view client for BrowserController that notifies the Service whenever a page finishes
 * loading.
 */
package com.prinolor.freemusic.nocopyrightsounds.services;

import android.webkit.WebView;
import android.webkit.WebViewClient;

// Custom WebviewClient, and override url loading behavior
class PageLoadClient extends WebViewClient {
    final BrowserController owner;

    PageLoadClient(BrowserController controller) {
        this.owner = controller;
    }

    /**
     * Returning true keeps the web view from loading the url itself, so navigations started by the
     * page are dropped.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {

        return true;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        Service.onWebPageLoaded();
    }

}
