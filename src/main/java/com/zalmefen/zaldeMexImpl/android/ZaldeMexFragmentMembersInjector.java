package com.zalmefen.zaldeMexImpl.android;

import com.zalmefen.zaldeMexImpl.presentation.ZaldeMexController;

import app.zaldemex.di.ZaldeMexPresenterFactory;
import injection.MembersInjector;

public final class ZaldeMexFragmentMembersInjector implements MembersInjector<ZaldeMexFragment> {
  /**
   * The presenter factory goes into presenterFactory, separate from controller, so the two inject
   * methods can be called in any order.
   */
  public static void injectSecondaryDependency(ZaldeMexFragment instance,
      ZaldeMexPresenterFactory instanceSecondaryDependency) {
    instance.presenterFactory = instanceSecondaryDependency;
  }

  public static void injectController(ZaldeMexFragment instance, ZaldeMexController instanceController) {
    instance.controller = instanceController;
  }
}
