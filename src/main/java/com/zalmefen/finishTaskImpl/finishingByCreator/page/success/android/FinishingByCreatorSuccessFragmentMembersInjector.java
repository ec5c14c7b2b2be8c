/*
 * Fills two fields of a FinishedByCreatorSuccessFragment: controller with a
 * FinishedByCreatorController and presenterFactory with a
 * FinishedByCreatorSuccessPresenterFactory. injectMembers fetches one value from each provider and
 * hands them to the two static setters, which can also be called alone.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.success.android;

import dagger.MembersInjector;
import javax.inject.Provider;

import successdi.FinishedByCreatorSuccessPresenterFactory;
import successpresentation.FinishedByCreatorController;

public final class FinishingByCreatorSuccessFragmentMembersInjector implements MembersInjector<FinishedByCreatorSuccessFragment> {
  private final Provider<FinishedByCreatorController> viewModelProvider;
  private final Provider<FinishedByCreatorSuccessPresenterFactory> routerProvider;

  public FinishingByCreatorSuccessFragmentMembersInjector(Provider<FinishedByCreatorController> viewModelProvider,
      Provider<FinishedByCreatorSuccessPresenterFactory> routerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(FinishedByCreatorSuccessFragment instance) {
    // The controller is fetched and stored before the presenter factory; if the first provider
    // throws, neither field is set, and if the second throws, controller is already set.
    injectViewModel(instance, viewModelProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectViewModel(FinishedByCreatorSuccessFragment instance, FinishedByCreatorController viewModel) {
    instance.controller = viewModel;
  }

  public static void injectRouter(FinishedByCreatorSuccessFragment instance,
      FinishedByCreatorSuccessPresenterFactory router) {
    instance.presenterFactory = router;
  }
}
