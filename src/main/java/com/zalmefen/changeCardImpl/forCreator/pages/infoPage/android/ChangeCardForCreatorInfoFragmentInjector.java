package com.zalmefen.changeCardImpl.forCreator.pages.infoPage.android;

import com.zalmefen.changeCardImpl.forCreator.pages.infoPage.presentation.ChangeCardForCreatorInfoController;

import ds0.a_2;

public final class ChangeCardForCreatorInfoFragmentInjector implements a_2<ChangeCardForCreatorInfoFragment> {
  public static void injectController(ChangeCardForCreatorInfoFragment instance,
      ChangeCardForCreatorInfoController controller) {
    // Plain field write with no null check, so a null controller is stored as given.
    instance.controller = controller;
  }
}
