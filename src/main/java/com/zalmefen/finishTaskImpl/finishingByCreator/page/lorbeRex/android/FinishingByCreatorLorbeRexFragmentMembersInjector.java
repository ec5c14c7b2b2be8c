/*
 * Sets a LorbeRexFragment's controller to the LorbeRexController its provider returns when
 * injectMembers runs.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.android;

import com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.presentation.LorbeRexController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FinishingByCreatorLorbeRexFragmentMembersInjector implements MembersInjector<LorbeRexFragment> {
    /**
     * Held instead of the controller itself, so no controller is obtained until injection; a null
     * provider fails only then, with NullPointerException.
     */
    private final Provider<LorbeRexController> controllerProvider;

    public FinishingByCreatorLorbeRexFragmentMembersInjector(Provider<LorbeRexController> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    @Override
    public void injectMembers(LorbeRexFragment instance) {
        injectController(instance, controllerProvider.get());
    }

  public static void injectController(LorbeRexFragment instance, LorbeRexController controller) {
    instance.controller = controller;
  }
}
