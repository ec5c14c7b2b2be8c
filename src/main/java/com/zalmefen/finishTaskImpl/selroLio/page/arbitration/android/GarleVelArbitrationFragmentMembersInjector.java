/*
 * Injects a GarleVelArbitrationFragment with a TaskFinishedController, stored in presenter, and an
 * ArbitrationPresenterFactory, stored in interactor. injectMembers fetches both from the providers
 * given to the constructor and delegates to two static setters.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.arbitration.android;

import dagger.MembersInjector;
import javax.inject.Provider;

import obralia.di.ArbitrationPresenterFactory;
import taskfinish.TaskFinishedController;

public final class GarleVelArbitrationFragmentMembersInjector implements MembersInjector<GarleVelArbitrationFragment> {
  private final Provider<TaskFinishedController> presenterProvider;
  private final Provider<ArbitrationPresenterFactory> presenterFactoryProvider;

  public GarleVelArbitrationFragmentMembersInjector(Provider<TaskFinishedController> presenterProvider, Provider<ArbitrationPresenterFactory> presenterFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override
  public void injectMembers(GarleVelArbitrationFragment instance) {
    // presenter is set first; should presenterFactoryProvider.get() throw, the fragment is left
    // with presenter set and interactor unchanged.
    injectViewModel(instance, presenterProvider.get());
    injectRouter(instance, presenterFactoryProvider.get());
  }

  public static void injectViewModel(GarleVelArbitrationFragment instance,
      TaskFinishedController dependencyComponent) {
    // Plain assignment: a second call replaces the earlier presenter.
    instance.presenter = dependencyComponent;
  }

  public static void injectRouter(GarleVelArbitrationFragment instance,
      ArbitrationPresenterFactory presenterFactory) {
    instance.interactor = presenterFactory;
  }
}
