/*
 * Injects two dependencies into a SelroLioFragment: a SelroLioController into controller and an
 * InAppReviewManager into inAppReviewManager. Each comes from its own provider, is fetched in
 * injectMembers and is written by a public static setter.
 */
package com.zalmefen.finishTaskImpl.selroLio.android;

import app.inappreview.impl.InAppReviewManager;
import com.zalmefen.finishTaskImpl.selroLio.presentation.SelroLioController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelroLioFragmentMembersInjector implements MembersInjector<SelroLioFragment> {
  private final Provider<SelroLioController> controllerProvider;

  /**
   * Supplies the InAppReviewManager that injectPresenter writes into the fragment.
   */
  private final Provider<InAppReviewManager> confirmationDialogProvider;

  public SelroLioFragmentMembersInjector(Provider<SelroLioController> controllerProvider, Provider<InAppReviewManager> confirmationDialogProvider) {
    this.controllerProvider = controllerProvider;
    this.confirmationDialogProvider = confirmationDialogProvider;
  }

  @Override
  public void injectMembers(SelroLioFragment instance) {
    // Runs before the review-manager step; if controllerProvider.get() throws, inAppReviewManager
    // stays untouched.
    injectController(instance, controllerProvider.get());
    injectPresenter(instance, confirmationDialogProvider.get());
  }

  public static void injectController(SelroLioFragment instance,
      SelroLioController controller) {
    instance.controller = controller;
  }

  /**
   * Stores the InAppReviewManager in inAppReviewManager.
   */
  public static void injectPresenter(SelroLioFragment instance,
      InAppReviewManager confirmationDialog) {
    instance.inAppReviewManager = confirmationDialog;
  }
}
