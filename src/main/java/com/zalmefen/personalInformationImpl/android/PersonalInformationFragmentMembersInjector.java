/*
 * Sets a PersonalInformationFragment's controller field for Dagger. The constructor stores a
 * javax.inject Provider, and injectMembers draws one controller from it and hands it to the static
 * injectController. Callers that hold a controller can use injectController directly.
 */
package com.zalmefen.personalInformationImpl.android;

import com.zalmefen.personalInformationImpl.presentation.PersonalInformationController;

import dagger.MembersInjector;

public final class PersonalInformationFragmentMembersInjector implements MembersInjector<PersonalInformationFragment> {
  private final javax.inject.Provider<PersonalInformationController> controllerProvider;

  public PersonalInformationFragmentMembersInjector(javax.inject.Provider<PersonalInformationController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(PersonalInformationFragment instance) {
    // The provider is queried on each call, so each injected fragment receives what the provider
    // returns at that time.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(PersonalInformationFragment instance,
          PersonalInformationController injectController) {
    instance.controller = injectController;
  }
}
