/*
 * Turns an EventHandler into DraneZaAnalytics through the module's provideDraneZaAnalytics.
 */
package app.draneza.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import analytics.core.EventHandler;

import app.draneZa.analytics.DraneZaAnalytics;

/**
 * Supplies DraneZaAnalytics built from an EventHandler. No instance is cached here, so each
 * get() asks the module for a new one.
 */
public final class ChooseSbrExecutorStoreFactory implements Factory<DraneZaAnalytics> {
  private final ChooseSbrExecutorComponentParams module;

  private final Provider<EventHandler> eventHandlerProvider;

  private ChooseSbrExecutorStoreFactory(ChooseSbrExecutorComponentParams module,
      Provider<EventHandler> eventHandlerProvider) {
    this.module = module;
    this.eventHandlerProvider = eventHandlerProvider;
  }

  @Override
  public DraneZaAnalytics get() {
    // The event handler is fetched on every call, so a provider that builds anew yields a new
    // handler per analytics object. A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDraneZaAnalytics(eventHandlerProvider.get()));
  }

  /**
   * Stores the module and provider without reading from the provider.
   */
  public static ChooseSbrExecutorStoreFactory create(ChooseSbrExecutorComponentParams module,
      Provider<EventHandler> eventHandlerProvider) {
    return new ChooseSbrExecutorStoreFactory(module, eventHandlerProvider);
  }

  /**
   * Same module call with a ready EventHandler, so no provider is consulted.
   */
  public static DraneZaAnalytics proxyProvide(ChooseSbrExecutorComponentParams instance,
      EventHandler eventHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideDraneZaAnalytics(eventHandler));
  }
}
