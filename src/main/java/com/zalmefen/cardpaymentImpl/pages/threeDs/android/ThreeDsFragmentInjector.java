/*
 * Fills a ThreeDsFragment's controller and presenter-factory fields from two providers during
 * Dagger member injection. injectMembers takes one value from each provider and passes it to the
 * matching static setter, setting the controller first.
 */
package com.zalmefen.cardpaymentImpl.pages.threeDs.android;

import com.zalmefen.cardpaymentImpl.pages.threeDs.presentation.ThreeDsController;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.threeds2.ThreeDsPresenterFactory;

public final class ThreeDsFragmentInjector implements MembersInjector<ThreeDsFragment> {
  /**
   * Queried on each injectMembers call; this class does not cache the value it returns.
   */
  private final Provider<ThreeDsController> controllerProvider;

  private final Provider<ThreeDsPresenterFactory> presenterFactoryProvider;

  public ThreeDsFragmentInjector(Provider<ThreeDsController> controllerProvider, Provider<ThreeDsPresenterFactory> presenterFactoryProvider) {
    this.controllerProvider = controllerProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override
  public void injectMembers(ThreeDsFragment instance) {
    injectController(instance, controllerProvider.get());
    injectDependency(instance, presenterFactoryProvider.get());
  }

  /**
   * Static, so code that already holds a controller can set the field without an injector; a later
   * call overwrites the earlier value.
   */
  public static void injectController(ThreeDsFragment instance, ThreeDsController controller) {
    instance.controller = controller;
  }

  public static void injectDependency(ThreeDsFragment instance, ThreeDsPresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
