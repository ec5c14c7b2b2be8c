package com.zalmefen.finishTaskImpl.selroLio.page.arbitration.android;

import injection.MembersInjector;

import obralia.di.ArbitrationPresenterFactory;
import taskfinish.TaskFinishedController;

/**
 * injectViewModel fills presenter and injectRouter fills interactor; neither reads the other, so
 * order does not matter.
 */
public final class GarleVelArbitrationFragmentMembersInjector implements MembersInjector<GarleVelArbitrationFragment> {
  public static void injectViewModel(GarleVelArbitrationFragment instance,
      TaskFinishedController dependencyComponent) {
    instance.presenter = dependencyComponent;
  }

  public static void injectRouter(GarleVelArbitrationFragment instance,
      ArbitrationPresenterFactory presenterFactory) {
    instance.interactor = presenterFactory;
  }
}
