package com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.android;

import com.zalmefen.finishTaskImpl.finishingByCreator.page.tormeBex.presentation.TormeBexController;

import injection.MembersInjector;

/**
 * Overwrites the fragment's controller field directly; the field must be reachable from this
 * package.
 */
public final class FinishingByCreatorTormeBexFragmentMembersInjector implements MembersInjector<TormeBexFragment> {
  public static void injectController(TormeBexFragment instance, TormeBexController controller) {
    instance.controller = controller;
  }
}
