/*
 * Hands a TormeBexFragment the TormeBexController supplied by its provider, writing the controller
 * field directly.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.android;

import com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.presentation.TormeBexController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelroLioTormeBexFragmentMembersInjector implements MembersInjector<TormeBexFragment> {
  private final Provider<TormeBexController> controllerProvider;

  public SelroLioTormeBexFragmentMembersInjector(Provider<TormeBexController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(TormeBexFragment instance) {
    // Each injection fetches from the provider again; nothing here caches the result between
    // calls.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(TormeBexFragment instance,
      TormeBexController controller) {
    instance.controller = controller;
  }
}
