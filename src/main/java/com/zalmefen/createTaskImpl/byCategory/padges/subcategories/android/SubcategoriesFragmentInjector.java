/*
 * Fills SubcategoriesFragment's subcategoriesController field from a provider when injectMembers
 * runs, going through the static injectController.
 */
package com.zalmefen.createTaskImpl.byCategory.padges.subcategories.android;

import com.zalmefen.createTaskImpl.byCategory.padges.subcategories.presentation.SubcategoriesController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SubcategoriesFragmentInjector implements MembersInjector<SubcategoriesFragment> {
  private final Provider<SubcategoriesController> controllerProvider;

  public SubcategoriesFragmentInjector(Provider<SubcategoriesController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(SubcategoriesFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  /**
   * The target field is subcategoriesController, not controller as in the other fragment injectors
   * here, so renaming that field means editing this setter.
   */
  public static void injectController(SubcategoriesFragment instance,
      SubcategoriesController controller) {
    instance.subcategoriesController = controller;
  }
}
