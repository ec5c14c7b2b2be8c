package com.zalmefen.finishTaskImpl.selroLio.page.changeStatus.android;

import com.zalmefen.finishTaskImpl.selroLio.page.changeStatus.presentation.ChangeStatusController;
import com.zalmefen.finishTaskImpl.selroLio.page.changeStatus.presentation.NoOpLifecycleListener;

import injection.MembersInjector;

/**
 * Sets controller and presenter separately; both fields must be non-private, and nulls are stored
 * unchecked.
 */
public final class ChangeStatusFragmentMembersInjector implements MembersInjector<ChangeStatusFragment> {
  public static void injectController(ChangeStatusFragment instance,
      ChangeStatusController controller) {
    instance.controller = controller;
  }

  public static void injectPresenter(ChangeStatusFragment instance,
      NoOpLifecycleListener presenter) {
    instance.presenter = presenter;
  }
}
