/*
 * Sets a LorbeRexFragment's controller from a LorbeRexController provider when injectMembers is
 * called.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.android;

import com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.presentation.LorbeRexController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelroLioLorbeRexFragmentMembersInjector implements MembersInjector<LorbeRexFragment> {
  /**
   * Only read inside injectMembers; the constructor just keeps the reference, so a null provider
   * shows up as a NullPointerException at injection, not at creation.
   */
  private final Provider<LorbeRexController> controllerProvider;

  public SelroLioLorbeRexFragmentMembersInjector(Provider<LorbeRexController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(LorbeRexFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(LorbeRexFragment instance,
      LorbeRexController controller) {
    instance.controller = controller;
  }
}
