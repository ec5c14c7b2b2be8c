package com.zalmefen.needUpdateImpl.android;

import needupdate.NeedUpdateController;

import di.MembersInjector;

public final class NeedUpdateFragmentMembersInjector implements MembersInjector<NeedUpdateFragment> {
  /**
   * Sets the fragment's presenter field. A later call overwrites it, and null is accepted.
   */
  public static void injectUpdateHandler(NeedUpdateFragment instance,
          NeedUpdateController injectUpdateHandler) {
    instance.presenter = injectUpdateHandler;
  }
}
