/*
 * Obtains the web-socket service object straight from WebSocketServiceModule, with no other
 * dependencies. Each request calls the module method and rejects a null result.
 */
package com.fensanix.sdk.di.service.modules;

import com.fensanix.sdk.socket.JivoWebSocketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebSocketServiceModule_ProvideServiceFactory implements Factory<JivoWebSocketService> {
  private final WebSocketServiceModule module;

  public WebSocketServiceModule_ProvideServiceFactory(WebSocketServiceModule module) {
    this.module = module;
  }

  public static WebSocketServiceModule_ProvideServiceFactory create(
      WebSocketServiceModule module) {
    return new WebSocketServiceModule_ProvideServiceFactory(module);
  }

  public static JivoWebSocketService provideService(WebSocketServiceModule instance) {
    // Takes no arguments besides the module, so the returned service depends entirely on the
    // module's own state.
    return Preconditions.checkNotNullFromProvides(instance.provideService());
  }

  @Override
  public JivoWebSocketService get() {
    // Every get() calls the module again, and this factory holds no copy of the result.
    return provideService(module);
  }
}
