package com.zalmefen.addOfferImpl.pages.bindExecutorCard.android;

import com.zalmefen.addOfferImpl.pages.bindExecutorCard.presentation.BindExecutorCardController;

import dagger.MembersInjector;

public final class BindExecutorCardFragmentMembersInjector implements MembersInjector<BindExecutorCardFragment> {
  /**
   * Assigns the controller to the fragment's field as given, without a null check.
   */
  public static void injectController(BindExecutorCardFragment instance,
      BindExecutorCardController instanceController) {
    instance.controller = instanceController;
  }
}
