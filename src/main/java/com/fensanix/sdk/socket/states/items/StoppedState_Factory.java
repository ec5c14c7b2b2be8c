/*
 * Builds StoppedState objects for Dagger from providers of the state context, the socket service
 * and the SdkContext. get() resolves the three providers and passes their values to newInstance(),
 * which calls the StoppedState constructor; the factory holds nothing else.
 */
package com.fensanix.sdk.socket.states.items;

import com.fensanix.sdk.model.SdkContext;
import com.fensanix.sdk.socket.JivoWebSocketService;
import com.fensanix.sdk.socket.states.ServiceStateContext;

import dagger.internal.Factory;

import inject.Provider;

public final class StoppedState_Factory implements Factory<StoppedState> {
  private final Provider<ServiceStateContext> stateContextProvider;

  private final Provider<JivoWebSocketService> serviceProvider;

  private final Provider<SdkContext> sdkContextProvider;

  public StoppedState_Factory(Provider<ServiceStateContext> stateContextProvider,
      Provider<JivoWebSocketService> serviceProvider,
      Provider<SdkContext> sdkContextProvider) {
    this.stateContextProvider = stateContextProvider;
    this.serviceProvider = serviceProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  public static StoppedState_Factory create(Provider<ServiceStateContext> stateContextProvider,
      Provider<JivoWebSocketService> serviceProvider,
      Provider<SdkContext> sdkContextProvider) {
    return new StoppedState_Factory(stateContextProvider, serviceProvider, sdkContextProvider);
  }

  public static StoppedState newInstance(ServiceStateContext stateContext,
      JivoWebSocketService service, SdkContext sdkContext) {
    return new StoppedState(stateContext, service, sdkContext);
  }

  @Override
  public StoppedState get() {
    // A new StoppedState comes back on every call, and the SdkContext it receives is whatever
    // sdkContextProvider yields at that moment.
    return newInstance(stateContextProvider.get(), serviceProvider.get(), sdkContextProvider.get());
  }
}
