/*
 * Injects an EditOfferController into an EditOfferFragment. The provider passed to create is the
 * injector's only state. Each injectMembers call reads it once and routes the result through the
 * static injectController, so the instance path and the static path share one field assignment.
 */
package com.zalmefen.addOfferImpl.pages.editOffer.android;

import com.zalmefen.addOfferImpl.pages.editOffer.presentation.EditOfferController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditOfferFragmentMembersInjector implements MembersInjector<EditOfferFragment> {
  private final Provider<EditOfferController> controllerProvider;

  public EditOfferFragmentMembersInjector(Provider<EditOfferController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<EditOfferFragment> create(Provider<EditOfferController> controllerProvider) {
    return new EditOfferFragmentMembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(EditOfferFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(EditOfferFragment instance, EditOfferController instanceController) {
    instance.controller = instanceController;
  }
}
