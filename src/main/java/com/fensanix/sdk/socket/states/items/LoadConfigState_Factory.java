/*
 * Builds LoadConfigState objects for Dagger from providers of the state context, the socket
 * service and SdkConfigUseCase. The providers are stored untouched and resolved only in get(),
 * which passes one value from each to newInstance() and on to the LoadConfigState constructor.
 */
package com.fensanix.sdk.socket.states.items;

import com.fensanix.sdk.socket.JivoWebSocketService;
import com.fensanix.sdk.socket.states.ServiceStateContext;
import com.fensanix.sdk.support.usecase.SdkConfigUseCase;

import dagger.internal.Factory;

import inject.Provider;

public final class LoadConfigState_Factory implements Factory<LoadConfigState> {
  private final Provider<ServiceStateContext> stateContextProvider;

  private final Provider<JivoWebSocketService> serviceProvider;

  private final Provider<SdkConfigUseCase> sdkConfigUseCaseProvider;

  public LoadConfigState_Factory(Provider<ServiceStateContext> stateContextProvider,
      Provider<JivoWebSocketService> serviceProvider,
      Provider<SdkConfigUseCase> sdkConfigUseCaseProvider) {
    this.stateContextProvider = stateContextProvider;
    this.serviceProvider = serviceProvider;
    this.sdkConfigUseCaseProvider = sdkConfigUseCaseProvider;
  }

  public static LoadConfigState_Factory create(
      Provider<ServiceStateContext> stateContextProvider,
      Provider<JivoWebSocketService> serviceProvider,
      Provider<SdkConfigUseCase> sdkConfigUseCaseProvider) {
    return new LoadConfigState_Factory(stateContextProvider, serviceProvider, sdkConfigUseCaseProvider);
  }

  public static LoadConfigState newInstance(ServiceStateContext stateContext,
      JivoWebSocketService service, SdkConfigUseCase sdkConfigUseCase) {
    // Direct construction path that takes already-resolved values in constructor order.
    return new LoadConfigState(stateContext, service, sdkConfigUseCase);
  }

  @Override
  public LoadConfigState get() {
    // Each call resolves all three providers anew and builds a separate LoadConfigState; if any
    // provider throws, no state object is created.
    return newInstance(stateContextProvider.get(), serviceProvider.get(), sdkConfigUseCaseProvider.get());
  }
}
