package com.zalmefen.addOfferImpl.pages.executorCards.android;

import com.zalmefen.addOfferImpl.pages.executorCards.presentation.ExecutorCardsController;

import dagger.MembersInjector;

public final class ExecutorCardsFragmentMembersInjector implements MembersInjector<ExecutorCardsFragment> {
  /**
   * Assigns the field directly, so ExecutorCardsFragment.controller must not become private.
   */
  public static void injectController(ExecutorCardsFragment instance, ExecutorCardsController instanceController) {
    instance.controller = instanceController;
  }
}
