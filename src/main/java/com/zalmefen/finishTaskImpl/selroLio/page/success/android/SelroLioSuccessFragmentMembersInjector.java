package com.zalmefen.finishTaskImpl.selroLio.page.success.android;

import injection.MembersInjector;

import garlevel.success.di.FragmentPresenterFactory;
import controllers.TaskFinishingController;

/**
 * injectViewModel sets component and injectRouter sets viewModelFactory; the two writes are
 * independent.
 */
public final class SelroLioSuccessFragmentMembersInjector implements MembersInjector<GarleVelSuccessFragment> {
  public static void injectViewModel(GarleVelSuccessFragment instance,
      TaskFinishingController dependencyComponent) {
    instance.component = dependencyComponent;
  }

  /**
   * Any earlier factory is overwritten.
   */
  public static void injectRouter(GarleVelSuccessFragment instance,
      FragmentPresenterFactory presentationFactory) {
    instance.viewModelFactory = presentationFactory;
  }
}
