package com.zalmefen.finishTaskImpl.selroLio.android;

import app.inappreview.impl.InAppReviewManager;
import com.zalmefen.finishTaskImpl.selroLio.presentation.SelroLioController;

import injection.MembersInjector;

/**
 * Each setter touches only its own field, so either may run first.
 */
public final class SelroLioFragmentMembersInjector implements MembersInjector<SelroLioFragment> {
  public static void injectController(SelroLioFragment instance,
      SelroLioController controller) {
    instance.controller = controller;
  }

  /**
   * Stores the InAppReviewManager in confirmationDialog.
   */
  public static void injectPresenter(SelroLioFragment instance,
      InAppReviewManager confirmationDialog) {
    instance.confirmationDialog = confirmationDialog;
  }
}
