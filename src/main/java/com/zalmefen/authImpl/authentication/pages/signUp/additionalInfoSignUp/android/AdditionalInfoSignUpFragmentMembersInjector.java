package com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.android;

import com.zalmefen.authImpl.authentication.pages.signUp.additionalInfoSignUp.presentation.AdditionalInfoSignUpController;

import injection.MembersInjector;

public final class AdditionalInfoSignUpFragmentMembersInjector implements MembersInjector<AdditionalInfoSignUpFragment> {
  /**
   * Writes the controller into the fragment's presenter field, the only field this injector
   * touches.
   */
  public static void injectController(AdditionalInfoSignUpFragment instance,
      AdditionalInfoSignUpController instanceController) {
    instance.presenter = instanceController;
  }
}
