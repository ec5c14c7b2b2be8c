package com.zalmefen.taskCardImpl.pages.offers.forCreator.android;

import com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation.OffersForCreatorController;

import injection.MembersInjector;

/**
 * Assigns the fragment's controller field directly, so that field must stay visible to this
 * package.
 */
public final class OffersForCreatorFragmentMembersInjector implements MembersInjector<OffersForCreatorFragment> {

  public static void injectController(OffersForCreatorFragment fragment, OffersForCreatorController controller) {
    fragment.controller = controller;
  }
}
