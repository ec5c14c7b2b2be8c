/*
 * Injects two dependencies into SoltaZoFragment: a controller, and a ResourceProvider that is kept
 * in the fragment's themeProvider field. injectMembers reads each provider once and sets the
 * controller before the resource provider.
 */
package com.zalmefen.createTaskImpl.suggests.android;

import com.zalmefen.createTaskImpl.suggests.presentation.SoltaZoController;

import dagger.MembersInjector;
import dagger.internal.Provider;
import app.resources.ResourceProvider;

public final class SoltaZoFragmentInjector implements MembersInjector<SoltaZoFragment> {
  private final Provider<SoltaZoController> controllerProvider;

  /**
   * Yields a ResourceProvider, which injectDependency stores in the fragment's themeProvider
   * field.
   */
  private final Provider<ResourceProvider> themeProvider;

  public SoltaZoFragmentInjector(Provider<SoltaZoController> controllerProvider,
      Provider<ResourceProvider> themeProvider) {
    this.controllerProvider = controllerProvider;
    this.themeProvider = themeProvider;
  }

  @Override
  public void injectMembers(SoltaZoFragment instance) {
    injectController(instance, controllerProvider.get());
    injectDependency(instance, themeProvider.get());
  }

  public static void injectController(SoltaZoFragment instance, SoltaZoController controller) {
    instance.controller = controller;
  }

  /**
   * Writes the field unchecked, so a null value is stored as is.
   */
  public static void injectDependency(SoltaZoFragment instance, ResourceProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }
}
