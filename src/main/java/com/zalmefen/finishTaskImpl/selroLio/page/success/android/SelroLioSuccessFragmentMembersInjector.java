/*
 * Fills a GarleVelSuccessFragment with a TaskFinishingController and a FragmentPresenterFactory,
 * each fetched from its own provider during injectMembers. The two static setters do the writes
 * and can also be called separately with values already in hand.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.success.android;

import dagger.MembersInjector;
import javax.inject.Provider;

import garlevel.success.di.FragmentPresenterFactory;
import controllers.TaskFinishingController;

/**
 * injectViewModel sets controller and injectRouter sets viewModelFactory; the two writes are
 * independent.
 */
public final class SelroLioSuccessFragmentMembersInjector implements MembersInjector<GarleVelSuccessFragment> {
  private final Provider<TaskFinishingController> controllerProvider;
  private final Provider<FragmentPresenterFactory> presentationFactoryProvider;

  public SelroLioSuccessFragmentMembersInjector(Provider<TaskFinishingController> controllerProvider, Provider<FragmentPresenterFactory> presentationFactoryProvider) {
    this.controllerProvider = controllerProvider;
    this.presentationFactoryProvider = presentationFactoryProvider;
  }

  @Override
  public void injectMembers(GarleVelSuccessFragment instance) {
    // Both providers are asked on every call, controller first; an exception from the first leaves
    // both fields as they were.
    injectViewModel(instance, controllerProvider.get());
    injectRouter(instance, presentationFactoryProvider.get());
  }

  public static void injectViewModel(GarleVelSuccessFragment instance,
      TaskFinishingController dependencyComponent) {
    instance.controller = dependencyComponent;
  }

  public static void injectRouter(GarleVelSuccessFragment instance,
      FragmentPresenterFactory presentationFactory) {
    // The presenter factory lands in viewModelFactory, so code reading the fragment must look
    // there.
    instance.viewModelFactory = presentationFactory;
  }
}
