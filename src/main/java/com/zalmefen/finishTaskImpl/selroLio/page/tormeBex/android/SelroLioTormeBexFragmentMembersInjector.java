package com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.android;

import com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.presentation.TormeBexController;

import injection.MembersInjector;

/**
 * Plain assignment to the fragment's controller field; a second call replaces the first value.
 */
public final class SelroLioTormeBexFragmentMembersInjector implements MembersInjector<TormeBexFragment> {
  public static void injectController(TormeBexFragment instance,
      TormeBexController controller) {
    instance.controller = controller;
  }
}
