/*
 * Fills the controller field of an EditDescriptionFragment for Dagger. create and the public
 * constructor both wrap a controller provider. injectMembers pulls one controller from it and
 * delegates to injectController, a static setter that can also be called directly by code that
 * already holds a controller.
 */
package com.zalmefen.addOfferImpl.pages.editDescription.android;

import com.zalmefen.addOfferImpl.pages.editDescription.presentation.EditDescriptionController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditDescriptionFragmentMembersInjector implements MembersInjector<EditDescriptionFragment> {
  private final Provider<EditDescriptionController> controllerProvider;

  public EditDescriptionFragmentMembersInjector(Provider<EditDescriptionController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<EditDescriptionFragment> create(Provider<EditDescriptionController> controllerProvider) {
    return new EditDescriptionFragmentMembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(EditDescriptionFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(EditDescriptionFragment instance,
      EditDescriptionController instanceController) {
    // Overwrites any value already in the field, so injecting twice leaves the last controller in
    // place.
    instance.controller = instanceController;
  }
}
