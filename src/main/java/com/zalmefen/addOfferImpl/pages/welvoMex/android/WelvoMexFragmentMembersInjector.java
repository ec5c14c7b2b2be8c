package com.zalmefen.addOfferImpl.pages.welvoMex.android;

import com.zalmefen.addOfferImpl.pages.welvoMex.presentation.WelvoMexController;

import dagger.MembersInjector;

public final class WelvoMexFragmentMembersInjector implements MembersInjector<WelvoMexFragment> {
  /**
   * Sets the controller field as given; null is stored without complaint.
   */
  public static void injectController(WelvoMexFragment instance, WelvoMexController instanceController) {
    instance.controller = instanceController;
  }
}
