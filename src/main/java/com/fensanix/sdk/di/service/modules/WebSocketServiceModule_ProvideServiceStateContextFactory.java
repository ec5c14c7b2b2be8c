/*
 * Returns the ServiceStateContext that WebSocketServiceModule provides, with no injected inputs.
 * Each request calls the module and fails with a NullPointerException if it returns null.
 */
package com.fensanix.sdk.di.service.modules;

import com.fensanix.sdk.socket.states.ServiceStateContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebSocketServiceModule_ProvideServiceStateContextFactory implements Factory<ServiceStateContext> {
  private final WebSocketServiceModule module;

  public WebSocketServiceModule_ProvideServiceStateContextFactory(WebSocketServiceModule module) {
    this.module = module;
  }

  public static WebSocketServiceModule_ProvideServiceStateContextFactory create(
      WebSocketServiceModule module) {
    return new WebSocketServiceModule_ProvideServiceStateContextFactory(module);
  }

  public static ServiceStateContext provideServiceStateContext(WebSocketServiceModule instance) {
    // The module is the only source of the context, so any sharing of one context across callers
    // is decided by the module, not here.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceStateContext());
  }

  @Override
  public ServiceStateContext get() {
    // No caching in this factory; repeated calls reach the module each time.
    return provideServiceStateContext(module);
  }
}
