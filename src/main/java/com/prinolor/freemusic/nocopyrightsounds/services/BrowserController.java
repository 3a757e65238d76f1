/*
 * Creates one web view and sets it up to run page scripts and play media without a tap, so other
 * classes can drive it. loadUrl, getWebView and destroy are static and act on whichever view the
 * most recent constructor created, so a controller must be built before any of them is called.
 * initSettings should run before pages load, since it attaches the script bridge and the
 * PageLoadClient that tells the Service when a page finishes.
 */
package com.prinolor.freemusic.nocopyrightsounds.services;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class BrowserController {

  /**
   * Static and shared: building another controller replaces the view that loadUrl, getWebView and
   * destroy act on.
   */
  static WebView webView;
  Context context;

  public BrowserController(Context context) {


    webView = new WebView(context);
    this.context = context;
  }

  public static void loadUrl(String url) {
    webView.loadUrl(url);
  }

  public static WebView getWebView() {
    return webView;
  }

  public void initSettings() {

    webView.getSettings().setJavaScriptEnabled(true);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // Only a debuggable build lets a connected host inspect the web view.
      WebView.setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }
    webView.setWebChromeClient(new WebChromeClient());
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      // The setter exists only from API 17, hence the version check.
      webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
    }
    webView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.2; Win64; x64; rv:21.0.0) Gecko/20121011 Firefox/21.0.0");
    // The context passed to the constructor must be the Service, or this cast throws
    // ClassCastException.
    webView.addJavascriptInterface(new WebInterface((Service) context), "Interface");
    webView.setWebViewClient(new PageLoadClient(this));

  }

  public void loadData(String uri, String data, String mimetype, String encoding, String historyUrl) {
    webView.loadDataWithBaseURL(uri, data, mimetype, encoding, historyUrl);

  }


  public void destroy() {
    webView.destroy();
  }

}
