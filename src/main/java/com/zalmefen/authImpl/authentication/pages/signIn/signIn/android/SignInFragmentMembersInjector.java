/*
 * Supplies two static setters for a SignInFragment: one stores a PlatformButton in authState and
 * the other stores a SignInController in controller. Each writes only its own field, so the calls
 * are independent of each other.
 */
package com.zalmefen.authImpl.authentication.pages.signIn.signIn.android;

import com.zalmefen.authImpl.authentication.pages.signIn.signIn.presentation.SignInController;
import com.zalmefen.platform.auth.PlatformButton;


public final class SignInFragmentMembersInjector {
  public static void injectAuthCallback(SignInFragment instance, PlatformButton instanceAuthCallback) {
    instance.authState = instanceAuthCallback;
  }

  public static void injectController(SignInFragment instance, SignInController instanceController) {
    instance.controller = instanceController;
  }
}
