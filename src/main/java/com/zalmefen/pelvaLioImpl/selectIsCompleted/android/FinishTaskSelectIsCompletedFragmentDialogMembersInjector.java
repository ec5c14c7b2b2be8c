package com.zalmefen.pelvaLioImpl.selectIsCompleted.android;

import injection.MembersInjector;

import cyvotec.CyvoTecController;

/**
 * The only setter here, and it fills presenter; the field must be visible in this package.
 */
public final class FinishTaskSelectIsCompletedFragmentDialogMembersInjector implements MembersInjector<FinishTaskSelectIsCompletedFragmentDialog> {
  public static void injectPresenter(FinishTaskSelectIsCompletedFragmentDialog instance,
      CyvoTecController presenter) {
    instance.presenter = presenter;
  }
}
