package com.zalmefen.addOfferImpl.pages.templateEdit.android;

import com.zalmefen.addOfferImpl.pages.templateEdit.presentation.EvlaVanController;

import dagger.MembersInjector;

public final class EvlaVanFragmentMembersInjector implements MembersInjector<EvlaVanFragment> {
  /**
   * Replaces whatever controller the fragment held with the argument, null included.
   */
  public static void injectController(EvlaVanFragment instance,
      EvlaVanController instanceController) {
    instance.controller = instanceController;
  }
}
