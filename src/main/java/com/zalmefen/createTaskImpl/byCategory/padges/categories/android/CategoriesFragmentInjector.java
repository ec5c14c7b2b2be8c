/*
 * Gives CategoriesFragment its controller during Dagger member injection. It pulls one value from
 * a provider on each injectMembers call and writes it through the static setter.
 */
package com.zalmefen.createTaskImpl.byCategory.padges.categories.android;

import com.zalmefen.createTaskImpl.byCategory.padges.categories.presentation.CategoriesController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CategoriesFragmentInjector implements MembersInjector<CategoriesFragment> {
  private final Provider<CategoriesController> controllerProvider;

  public CategoriesFragmentInjector(Provider<CategoriesController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(CategoriesFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(CategoriesFragment instance, CategoriesController controller) {
    // Stored without checks; a later call replaces the controller.
    instance.controller = controller;
  }
}
