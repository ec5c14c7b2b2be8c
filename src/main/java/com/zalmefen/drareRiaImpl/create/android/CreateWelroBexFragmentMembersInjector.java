package com.zalmefen.drareRiaImpl.create.android;

import com.zalmefen.drareRiaImpl.create.presentation.CreateWelroBexController;

import di.MembersInjector;

public final class CreateWelroBexFragmentMembersInjector implements MembersInjector<CreateWelroBexFragment> {
  /**
   * Writes the controller field directly, so that field must stay visible from this package.
   */
  public static void injectController(CreateWelroBexFragment instance,
          CreateWelroBexController injectController) {
    instance.controller = injectController;
  }
}
