/*
 * Gives ChooseCashExecutorFragment its controller during Dagger member injection. injectMembers
 * takes one controller from the stored provider and hands it to injectController, which assigns
 * the field.
 */
package com.zalmefen.draneZaImpl.chooseCashExecutor.android;

import com.zalmefen.draneZaImpl.chooseCashExecutor.presentation.ChooseCashExecutorController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChooseCashExecutorFragmentInjector implements MembersInjector<ChooseCashExecutorFragment> {
  private final Provider<ChooseCashExecutorController> controllerProvider;

  public ChooseCashExecutorFragmentInjector(Provider<ChooseCashExecutorController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(ChooseCashExecutorFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  /**
   * Can be called directly with a ready controller; any earlier value is replaced.
   */
  public static void injectController(ChooseCashExecutorFragment instance,
      ChooseCashExecutorController controller) {
    instance.controller = controller;
  }
}
