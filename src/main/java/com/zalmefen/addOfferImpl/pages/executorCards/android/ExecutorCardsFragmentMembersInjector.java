/*
 * Connects an ExecutorCardsFragment to its controller when Dagger asks. The injector stores a
 * single provider. Inside injectMembers it requests a controller and passes it to
 * injectController, which writes it to the fragment's controller field.
 */
package com.zalmefen.addOfferImpl.pages.executorCards.android;

import com.zalmefen.addOfferImpl.pages.executorCards.presentation.ExecutorCardsController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExecutorCardsFragmentMembersInjector implements MembersInjector<ExecutorCardsFragment> {
  private final Provider<ExecutorCardsController> controllerProvider;

  public ExecutorCardsFragmentMembersInjector(Provider<ExecutorCardsController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<ExecutorCardsFragment> create(Provider<ExecutorCardsController> controllerProvider) {
    return new ExecutorCardsFragmentMembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(ExecutorCardsFragment instance) {
    // No controller is obtained until a fragment is actually injected, because the provider is
    // consulted only here.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(ExecutorCardsFragment instance, ExecutorCardsController instanceController) {
    instance.controller = instanceController;
  }
}
