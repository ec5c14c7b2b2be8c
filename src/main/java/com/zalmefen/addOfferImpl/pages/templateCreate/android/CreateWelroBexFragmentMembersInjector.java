package com.zalmefen.addOfferImpl.pages.templateCreate.android;

import com.zalmefen.addOfferImpl.pages.templateCreate.presentation.CreateWelroBexController;

import dagger.MembersInjector;

public final class CreateWelroBexFragmentMembersInjector implements MembersInjector<CreateWelroBexFragment> {
  /**
   * Writes the controller into the fragment field directly; the field needs at least package
   * visibility.
   */
  public static void injectController(CreateWelroBexFragment instance,
      CreateWelroBexController instanceController) {
    instance.controller = instanceController;
  }
}
