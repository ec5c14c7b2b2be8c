package com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.android;

import com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.presentation.LorbeRexController;

import injection.MembersInjector;

/**
 * Overwrites controller on the fragment, so the field must not be private.
 */
public final class SelroLioLorbeRexFragmentMembersInjector implements MembersInjector<LorbeRexFragment> {
  public static void injectController(LorbeRexFragment instance,
      LorbeRexController controller) {
    instance.controller = controller;
  }
}
