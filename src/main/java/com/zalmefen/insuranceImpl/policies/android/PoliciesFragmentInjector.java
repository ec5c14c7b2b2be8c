/*
 * Injects a PoliciesController into a PoliciesFragment: injectMembers pulls one controller from
 * the provider on each call and writes it into the fragment's controller field through the static
 * setter.
 */
package com.zalmefen.insuranceImpl.policies.android;

import com.zalmefen.insuranceImpl.policies.presentation.PoliciesController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PoliciesFragmentInjector implements MembersInjector<PoliciesFragment> {
  private final Provider<PoliciesController> controllerProvider;

  public PoliciesFragmentInjector(Provider<PoliciesController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(PoliciesFragment instance) {
    // The provider is asked once per injectMembers call.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(PoliciesFragment instance, PoliciesController controller) {
    instance.controller = controller;
  }
}
