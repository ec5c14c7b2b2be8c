package com.zalmefen.personalInformationImpl.android;

import com.zalmefen.personalInformationImpl.presentation.PersonalInformationController;

import di.MembersInjector;

public final class PersonalInformationFragmentMembersInjector implements MembersInjector<PersonalInformationFragment> {
  /**
   * Writes the controller field directly, so that field must stay visible from this package.
   */
  public static void injectController(PersonalInformationFragment instance,
          PersonalInformationController injectController) {
    instance.controller = injectController;
  }
}
