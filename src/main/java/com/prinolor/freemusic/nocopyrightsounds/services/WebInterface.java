/*
 * The object BrowserController exposes to page scripts as Interface; it keeps the service as its
 * context.
 */
package com.prinolor.freemusic.nocopyrightsounds.services;

import android.content.Context;
import android.os.Handler;

public class WebInterface {

  Context context;
  static Handler uiHandler = new Handler();

  public WebInterface(Service service) {
    context = service;
  }
}
