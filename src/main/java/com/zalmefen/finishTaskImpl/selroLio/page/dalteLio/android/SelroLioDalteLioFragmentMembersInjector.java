package com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.android;

import com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.presentation.DalteLioController;

import injection.MembersInjector;

/**
 * Replaces the fragment's controller with the given one, with no check for null.
 */
public final class SelroLioDalteLioFragmentMembersInjector implements MembersInjector<DalteLioFragment> {
  public static void injectController(DalteLioFragment instance,
      DalteLioController controller) {
    instance.controller = controller;
  }
}
