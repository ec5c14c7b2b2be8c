/*
 * Offers one static setter that stores a DisabledAccountController in a DisabledAccountFragment's
 * presenter field. The caller must supply both objects.
 */
package com.zalmefen.authImpl.authentication.pages.disabledAccount.android;

import com.zalmefen.authImpl.authentication.pages.disabledAccount.presentation.DisabledAccountController;


public final class DisabledAccountFragmentMembersInjector {
  public static void injectController(DisabledAccountFragment instance, DisabledAccountController instanceController) {
    instance.presenter = instanceController;
  }
}
