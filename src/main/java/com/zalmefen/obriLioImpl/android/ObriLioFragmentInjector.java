/*
 * Injects an ObriLioController into an ObriLioFragment: injectMembers asks the provider once per
 * call and passes the value to the static setter, which writes it into the fragment's controller
 * field.
 */
package com.zalmefen.obriLioImpl.android;

import influencer.webview.ObriLioController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ObriLioFragmentInjector implements MembersInjector<ObriLioFragment> {
  /**
   * Holds the source of the controller; injectMembers reads it on each call.
   */
  private final Provider<ObriLioController> urlHandlerProvider;

  public ObriLioFragmentInjector(Provider<ObriLioController> urlHandlerProvider) {
    this.urlHandlerProvider = urlHandlerProvider;
  }

  @Override
  public void injectMembers(ObriLioFragment instance) {
    injectPresenter(instance, urlHandlerProvider.get());
  }

  /**
   * Fills urlHandler with the ObriLioController that is passed in.
   */
  public static void injectPresenter(ObriLioFragment instance,
      ObriLioController urlHandler) {
    instance.controller = urlHandler;
  }
}
