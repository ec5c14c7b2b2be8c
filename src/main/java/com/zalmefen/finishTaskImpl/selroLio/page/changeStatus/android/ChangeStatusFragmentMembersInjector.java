/*
 * Gives a ChangeStatusFragment its ChangeStatusController, in controller, and a
 * NoOpLifecycleListener, in presenter. Both values come from providers held since construction;
 * injectMembers fetches them and passes each to its own public static setter.
 */
package com.zalmefen.finishTaskImpl.selroLio.page.changeStatus.android;

import com.zalmefen.finishTaskImpl.selroLio.page.changeStatus.presentation.ChangeStatusController;
import com.zalmefen.finishTaskImpl.selroLio.page.changeStatus.presentation.NoOpLifecycleListener;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChangeStatusFragmentMembersInjector implements MembersInjector<ChangeStatusFragment> {
  private final Provider<ChangeStatusController> controllerProvider;

  private final Provider<NoOpLifecycleListener> presenterProvider;

  public ChangeStatusFragmentMembersInjector(Provider<ChangeStatusController> controllerProvider, Provider<NoOpLifecycleListener> presenterProvider) {
    this.controllerProvider = controllerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChangeStatusFragment instance) {
    // Order is controller then presenter; a failure while fetching the listener leaves controller
    // already assigned.
    injectController(instance, controllerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectController(ChangeStatusFragment instance,
      ChangeStatusController controller) {
    instance.controller = controller;
  }

  /**
   * Can be called on its own to swap the listener without touching controller; the instance must
   * not be null.
   */
  public static void injectPresenter(ChangeStatusFragment instance,
      NoOpLifecycleListener presenter) {
    instance.presenter = presenter;
  }
}
