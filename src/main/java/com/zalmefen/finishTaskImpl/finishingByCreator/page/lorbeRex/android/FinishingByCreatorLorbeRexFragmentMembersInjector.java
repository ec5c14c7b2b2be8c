package com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.android;

import com.zalmefen.finishTaskImpl.finishingByCreator.page.lorbeRex.presentation.LorbeRexController;

import injection.MembersInjector;

/**
 * Direct field write with no null check; the fragment's controller must not be private.
 */
public final class FinishingByCreatorLorbeRexFragmentMembersInjector implements MembersInjector<LorbeRexFragment> {
  public static void injectController(LorbeRexFragment instance, LorbeRexController controller) {
    instance.controller = controller;
  }
}
