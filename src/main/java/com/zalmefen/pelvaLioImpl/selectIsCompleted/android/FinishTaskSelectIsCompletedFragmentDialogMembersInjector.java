/*
 * Gives a FinishTaskSelectIsCompletedFragmentDialog a CyvoTecController from its provider, written
 * into the dialog's controller field.
 */
package com.zalmefen.pelvaLioImpl.selectIsCompleted.android;

import dagger.MembersInjector;

import cyvotec.CyvoTecController;

/**
 * The only setter here, and it fills controller; the field must be visible in this package.
 */
public final class FinishTaskSelectIsCompletedFragmentDialogMembersInjector implements MembersInjector<FinishTaskSelectIsCompletedFragmentDialog> {
  private final javax.inject.Provider<CyvoTecController> controllerProvider;

  public FinishTaskSelectIsCompletedFragmentDialogMembersInjector(javax.inject.Provider<CyvoTecController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(FinishTaskSelectIsCompletedFragmentDialog instance) {
    // The provider is asked anew on each call, and injectPresenter assigns without any null check,
    // so whatever get() returns is stored.
    injectPresenter(instance, controllerProvider.get());
  }

  public static void injectPresenter(FinishTaskSelectIsCompletedFragmentDialog instance,
      CyvoTecController presenter) {
    instance.controller = presenter;
  }
}
