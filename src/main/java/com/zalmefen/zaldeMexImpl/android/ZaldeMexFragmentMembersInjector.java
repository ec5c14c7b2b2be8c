/*
 * Injects a ZaldeMexFragment with a ZaldeMexController and a ZaldeMexPresenterFactory, stored in
 * its controller and presenterFactory fields. The class declares no create method, so it is built
 * through its public constructor. Both values are fetched fresh on every injectMembers call.
 */
package com.zalmefen.zaldeMexImpl.android;

import com.zalmefen.zaldeMexImpl.presentation.ZaldeMexController;

import app.zaldemex.di.ZaldeMexPresenterFactory;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ZaldeMexFragmentMembersInjector implements MembersInjector<ZaldeMexFragment> {
  /**
   * Following the import, both providers are dagger.internal.Provider rather than
   * javax.inject.Provider.
   */
  private final Provider<ZaldeMexController> controllerProvider;

  private final Provider<ZaldeMexPresenterFactory> secondaryDependencyProvider;

  public ZaldeMexFragmentMembersInjector(Provider<ZaldeMexController> controllerProvider,
      Provider<ZaldeMexPresenterFactory> secondaryDependencyProvider) {
    this.controllerProvider = controllerProvider;
    this.secondaryDependencyProvider = secondaryDependencyProvider;
  }

  @Override
  public void injectMembers(ZaldeMexFragment instance) {
    // The controller is fetched and set first and the presenter factory second. If this first
    // get() throws, presenterFactory is not written.
    injectController(instance, controllerProvider.get());
    injectSecondaryDependency(instance, secondaryDependencyProvider.get());
  }

  public static void injectSecondaryDependency(ZaldeMexFragment instance,
      ZaldeMexPresenterFactory instanceSecondaryDependency) {
    instance.presenterFactory = instanceSecondaryDependency;
  }

  public static void injectController(ZaldeMexFragment instance, ZaldeMexController instanceController) {
    instance.controller = instanceController;
  }
}
