/*
 * Supplies a NeedUpdateFragment with its NeedUpdateController for Dagger. injectMembers takes one
 * controller from the stored provider and passes it to the static injectUpdateHandler.
 */
package com.zalmefen.needUpdateImpl.android;

import needupdate.NeedUpdateController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NeedUpdateFragmentMembersInjector implements MembersInjector<NeedUpdateFragment> {
  private final Provider<NeedUpdateController> updateHandlerProvider;

  public NeedUpdateFragmentMembersInjector(Provider<NeedUpdateController> updateHandlerProvider) {
    this.updateHandlerProvider = updateHandlerProvider;
  }

  @Override
  public void injectMembers(NeedUpdateFragment instance) {
    injectUpdateHandler(instance, updateHandlerProvider.get());
  }

  /**
   * The controller is written to the fragment's presenter field. Renaming that field means
   * changing this assignment too.
   */
  public static void injectUpdateHandler(NeedUpdateFragment instance,
          NeedUpdateController injectUpdateHandler) {
    instance.presenter = injectUpdateHandler;
  }
}
