/*
 * Holds two independent static setters for a SignUpFragment. A PlatformButton goes into
 * authOptions and a SignUpController goes into signUpController, not into fields named after the
 * methods.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.signUp.android;

import com.zalmefen.authImpl.authentication.pages.signUp.signUp.presentation.SignUpController;
import com.zalmefen.platform.auth.PlatformButton;


public final class SignUpFragmentMembersInjector {
  public static void injectAuthCallback(SignUpFragment instance, PlatformButton instanceAuthCallback) {
    instance.authOptions = instanceAuthCallback;
  }

  public static void injectController(SignUpFragment instance, SignUpController instanceController) {
    instance.signUpController = instanceController;
  }
}
