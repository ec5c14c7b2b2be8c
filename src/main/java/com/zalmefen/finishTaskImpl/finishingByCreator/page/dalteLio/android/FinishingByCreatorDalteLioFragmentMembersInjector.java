/*
 * Injects a DalteLioController into a DalteLioFragment by taking it from the provider given at
 * construction and writing it to the fragment's controller field.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.android;

import com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.presentation.DalteLioController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FinishingByCreatorDalteLioFragmentMembersInjector implements MembersInjector<DalteLioFragment> {
    private final Provider<DalteLioController> controllerProvider;

    public FinishingByCreatorDalteLioFragmentMembersInjector(Provider<DalteLioController> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    @Override
    public void injectMembers(DalteLioFragment instance) {
        // Asks the provider once per call, so injecting the same fragment twice fetches again and
        // overwrites the earlier controller.
        injectController(instance, controllerProvider.get());
    }

  /**
   * Static, so a caller holding a controller can set it without a provider; a null instance throws
   * NullPointerException.
   */
  public static void injectController(DalteLioFragment instance, DalteLioController controller) {
    instance.controller = controller;
  }
}
