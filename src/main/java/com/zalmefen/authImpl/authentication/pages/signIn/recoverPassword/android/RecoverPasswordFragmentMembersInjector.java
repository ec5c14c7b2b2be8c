/*
 * Holds a single static method that assigns a RecoverPasswordController to a
 * RecoverPasswordFragment's controller field, with no provider and no instance state.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.android;

import com.zalmefen.authImpl.authentication.pages.signIn.recoverPassword.presentation.RecoverPasswordController;


public final class RecoverPasswordFragmentMembersInjector {
  public static void injectController(RecoverPasswordFragment instance, RecoverPasswordController instanceController) {
    instance.controller = instanceController;
  }
}
