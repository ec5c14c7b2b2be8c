/*
 * Builds DebugServiceAnalytic objects for Dagger from a SettingsStore and a SendEvent. Because the
 * constructor is private, instances come from create, which wraps the two providers. Each get()
 * reads both providers and passes the values to newDebugServiceAnalytic, which calls the
 * DebugServiceAnalytic constructor.
 */
package com.zalmefen.analyticsImpl.debugService;

import com.zalmefen.analyticsImpl.debugService.interactors.SendEvent;

import app.prefs.SettingsStore;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DebugServiceFactory implements Factory<DebugServiceAnalytic> {
  private final Provider<SettingsStore> serviceProvider;
  
  private final Provider<SendEvent> sendEventProvider;
  
  private DebugServiceFactory(Provider<SettingsStore> serviceProvider,
      Provider<SendEvent> sendEventProvider) {
    this.serviceProvider = serviceProvider;
    this.sendEventProvider = sendEventProvider;
  }

  @Override
  public DebugServiceAnalytic get() {
    // Java evaluates arguments left to right, so the SettingsStore provider is read before the
    // SendEvent provider. A new DebugServiceAnalytic is constructed on every call.
    return newDebugServiceAnalytic(
        serviceProvider.get(), sendEventProvider.get());
  }

  public static DebugServiceFactory create(
      Provider<SettingsStore> serviceProvider,
      Provider<SendEvent> sendEventProvider) {
    return new DebugServiceFactory(serviceProvider, sendEventProvider);
  }

  /** Proxies {@link DebugServiceAnalytic#DebugServiceAnalytic(SettingsStore, SendEvent)}. */
  public static DebugServiceAnalytic newDebugServiceAnalytic(
      SettingsStore service, SendEvent sendEvent) {
    return new DebugServiceAnalytic(
        service, sendEvent);
  }
}
