/*
 * Writes the EvlaViaScoreController from its provider into an EvlaViaScoreFragment's controller
 * field.
 */
package com.zalmefen.pelvaLioImpl.completed.pages.score.android;

import com.zalmefen.pelvaLioImpl.completed.pages.score.presentation.EvlaViaScoreController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EvlaViaScoreFragmentMembersInjector implements MembersInjector<EvlaViaScoreFragment> {
  private final Provider<EvlaViaScoreController> controllerProvider;

  public EvlaViaScoreFragmentMembersInjector(Provider<EvlaViaScoreController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(EvlaViaScoreFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  /**
   * Public and static, so a caller can set the controller without a provider; the value, null
   * included, is stored unchanged.
   */
  public static void injectController(EvlaViaScoreFragment instance,
      EvlaViaScoreController controller) {
    instance.controller = controller;
  }
}
