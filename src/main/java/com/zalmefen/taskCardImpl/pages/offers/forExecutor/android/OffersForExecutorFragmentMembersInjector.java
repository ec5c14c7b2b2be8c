package com.zalmefen.taskCardImpl.pages.offers.forExecutor.android;

import com.zalmefen.taskCardImpl.pages.offers.forExecutor.presentation.OffersForExecutorController;

import injection.MembersInjector;

public final class OffersForExecutorFragmentMembersInjector implements MembersInjector<OffersForExecutorFragment> {

  /**
   * Sets the controller field directly, so the fragment must keep that field reachable from this
   * package.
   */
  public static void injectController(OffersForExecutorFragment fragment, OffersForExecutorController controller) {
    fragment.controller = controller;
  }
}
