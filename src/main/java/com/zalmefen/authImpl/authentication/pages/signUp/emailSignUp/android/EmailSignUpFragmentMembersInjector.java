/*
 * Contains one static setter that puts an EmailSignUpController into an EmailSignUpFragment's
 * controller field. The class keeps no state.
 */
package com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.android;

import com.zalmefen.authImpl.authentication.pages.signUp.emailSignUp.presentation.EmailSignUpController;


public final class EmailSignUpFragmentMembersInjector {
  public static void injectController(EmailSignUpFragment instance, EmailSignUpController instanceController) {
    instance.controller = instanceController;
  }
}
