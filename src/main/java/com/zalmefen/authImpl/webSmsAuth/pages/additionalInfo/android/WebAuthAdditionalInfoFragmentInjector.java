/*
 * Fills the controller field of a WebAuthAdditionalInfoFragment for Dagger: the instance form
 * pulls a controller from the stored provider on each injectMembers call, while the static
 * injectController helper lets other injection code assign one directly.
 */
package com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.android;

import com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.presentation.WebAuthAdditionalInfoController;

import dagger.MembersInjector;

public final class WebAuthAdditionalInfoFragmentInjector implements MembersInjector<WebAuthAdditionalInfoFragment> {
  private final javax.inject.Provider<WebAuthAdditionalInfoController> controllerProvider;

  public WebAuthAdditionalInfoFragmentInjector(javax.inject.Provider<WebAuthAdditionalInfoController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<WebAuthAdditionalInfoFragment> create(javax.inject.Provider<WebAuthAdditionalInfoController> controllerProvider) {
    return new WebAuthAdditionalInfoFragmentInjector(controllerProvider);
  }

  @Override
  public void injectMembers(WebAuthAdditionalInfoFragment instance) {
    // Asks the provider afresh on every call, so whether fragments share one controller depends on
    // the provider's binding scope.
    injectController(instance, controllerProvider.get());
  }


  public static void injectController(WebAuthAdditionalInfoFragment instance,
      WebAuthAdditionalInfoController controller) {
    instance.controller = controller;
  }
}
