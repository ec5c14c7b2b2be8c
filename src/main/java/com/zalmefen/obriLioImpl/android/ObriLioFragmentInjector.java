package com.zalmefen.obriLioImpl.android;

import influencer.webview.ObriLioController;

import ds0.a_2;

public final class ObriLioFragmentInjector implements a_2<ObriLioFragment> {
  /**
   * Fills urlHandler with the ObriLioController that is passed in.
   */
  public static void injectPresenter(ObriLioFragment instance,
      ObriLioController urlHandler) {
    instance.urlHandler = urlHandler;
  }
}
