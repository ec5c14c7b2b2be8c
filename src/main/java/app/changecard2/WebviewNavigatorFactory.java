/*
 * Supplies the EmptyStateReducer for the webview screen by calling
 * ChangeCardForExecutorWebviewModule.provideReducer. It rejects null, keeps no cache and takes no
 * other dependencies.
 */
package app.changecard2;

import updater.emptystate.EmptyStateReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebviewNavigatorFactory implements Factory<EmptyStateReducer> {
  private final ChangeCardForExecutorWebviewModule module;

  private WebviewNavigatorFactory(ChangeCardForExecutorWebviewModule module) {
    this.module = module;
  }

  public static WebviewNavigatorFactory create(ChangeCardForExecutorWebviewModule module) {
    return new WebviewNavigatorFactory(module);
  }

  public static EmptyStateReducer provideInstance(ChangeCardForExecutorWebviewModule module) {
    // A null from provideReducer throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideReducer());
  }

  @Override
  public EmptyStateReducer get() {
    return provideInstance(module);
  }
}
