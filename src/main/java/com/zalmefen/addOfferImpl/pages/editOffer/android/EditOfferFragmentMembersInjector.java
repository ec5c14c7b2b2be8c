package com.zalmefen.addOfferImpl.pages.editOffer.android;

import com.zalmefen.addOfferImpl.pages.editOffer.presentation.EditOfferController;

import dagger.MembersInjector;

public final class EditOfferFragmentMembersInjector implements MembersInjector<EditOfferFragment> {
  /**
   * Stores the controller as passed, null included; nothing else on the fragment changes.
   */
  public static void injectController(EditOfferFragment instance, EditOfferController instanceController) {
    instance.controller = instanceController;
  }
}
