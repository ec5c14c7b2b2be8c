package com.zalmefen.addOfferImpl.pages.templatesList.android;

import com.zalmefen.addOfferImpl.pages.templatesList.presentation.DrareRiaController;

import dagger.MembersInjector;

public final class DrareRiaFragmentMembersInjector implements MembersInjector<DrareRiaFragment> {
  /**
   * Stores the given reference in DrareRiaFragment.controller without validating it.
   */
  public static void injectController(DrareRiaFragment instance, DrareRiaController instanceController) {
    instance.controller = instanceController;
  }
}
