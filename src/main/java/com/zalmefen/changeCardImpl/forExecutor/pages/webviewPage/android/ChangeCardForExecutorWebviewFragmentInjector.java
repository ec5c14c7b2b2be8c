/*
 * Dagger member injector that gives ChangeCardForExecutorWebviewFragment its controller. The
 * provider passed to create or the constructor is read on each injectMembers call, and the result
 * is written through injectController.
 */
package com.zalmefen.changeCardImpl.forExecutor.pages.webviewPage.android;

import com.zalmefen.changeCardImpl.forExecutor.pages.webviewPage.presentation.ChangeCardForExecutorWebviewController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChangeCardForExecutorWebviewFragmentInjector implements MembersInjector<ChangeCardForExecutorWebviewFragment> {
  private final Provider<ChangeCardForExecutorWebviewController> controllerProvider;

  public ChangeCardForExecutorWebviewFragmentInjector(Provider<ChangeCardForExecutorWebviewController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  /**
   * Gives the same result as calling the constructor; only the declared return type differs.
   */
  public static MembersInjector<ChangeCardForExecutorWebviewFragment> create(Provider<ChangeCardForExecutorWebviewController> controllerProvider) {
    return new ChangeCardForExecutorWebviewFragmentInjector(controllerProvider);
  }

  @Override
  public void injectMembers(ChangeCardForExecutorWebviewFragment instance) {
    injectController(instance, controllerProvider.get());
  }

  /**
   * Static, so code that already holds a controller can bypass the provider and set the field
   * directly.
   */
  public static void injectController(ChangeCardForExecutorWebviewFragment instance,
      ChangeCardForExecutorWebviewController controller) {
    instance.controller = controller;
  }
}
