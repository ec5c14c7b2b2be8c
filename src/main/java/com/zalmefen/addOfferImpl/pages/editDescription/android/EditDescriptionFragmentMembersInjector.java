package com.zalmefen.addOfferImpl.pages.editDescription.android;

import com.zalmefen.addOfferImpl.pages.editDescription.presentation.EditDescriptionController;

import dagger.MembersInjector;

public final class EditDescriptionFragmentMembersInjector implements MembersInjector<EditDescriptionFragment> {
  /**
   * Overwrites any controller already set; the field must stay visible to this package.
   */
  public static void injectController(EditDescriptionFragment instance,
      EditDescriptionController instanceController) {
    instance.controller = instanceController;
  }
}
