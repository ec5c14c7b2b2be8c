package com.zalmefen.addOfferImpl.pages.limitedWelvoMex.android;

import com.zalmefen.addOfferImpl.pages.limitedWelvoMex.presentation.LimitedWelvoMexController;

import dagger.MembersInjector;

public final class LimitedWelvoMexFragmentMembersInjector implements MembersInjector<LimitedWelvoMexFragment> {
  /**
   * Plain field write with no checks; a second call replaces the previously injected controller.
   */
  public static void injectController(LimitedWelvoMexFragment instance,
      LimitedWelvoMexController instanceController) {
    instance.controller = instanceController;
  }
}
