package com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.android;

import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.presentation.AdditionalInfoSignUpController;


public final class AdditionalInfoSignUpFragmentMembersInjector {
  /**
   * Writes the controller into the fragment's controller field, the only field this injector
   * touches.
   */
  public static void injectController(AdditionalInfoSignUpFragment instance,
      AdditionalInfoSignUpController instanceController) {
    instance.controller = instanceController;
  }
}
