/*
 * Injects a PrivoNixController into a PrivoNixFragment. injectMembers asks the provider once per
 * call and writes the value into the fragment's controller field through the static setter, which
 * callers holding a controller can also use directly.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.android;

import com.zalmefen.pelvaLioImpl.uncompleted.pages.lorbeRex.presentation.PrivoNixController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PrivoNixFragmentInjector implements MembersInjector<PrivoNixFragment> {
  private final Provider<PrivoNixController> controllerProvider;

  public PrivoNixFragmentInjector(Provider<PrivoNixController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(PrivoNixFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(PrivoNixFragment instance,
      PrivoNixController controller) {
    instance.controller = controller;
  }
}
