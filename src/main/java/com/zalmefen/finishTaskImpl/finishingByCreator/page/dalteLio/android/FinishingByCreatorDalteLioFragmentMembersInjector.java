package com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.android;

import com.zalmefen.finishTaskImpl.finishingByCreator.page.dalteLio.presentation.DalteLioController;

import injection.MembersInjector;

/**
 * Plain field assignment, so controller must stay non-private, and any earlier value is
 * overwritten.
 */
public final class FinishingByCreatorDalteLioFragmentMembersInjector implements MembersInjector<DalteLioFragment> {
  public static void injectController(DalteLioFragment instance, DalteLioController controller) {
    instance.controller = controller;
  }
}
