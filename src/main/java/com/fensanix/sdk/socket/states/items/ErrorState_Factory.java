/*
 * Builds ErrorState objects for Dagger from five providers: the state context, the socket service,
 * SdkConfigUseCase, ReconnectStrategy and the connection-state repository. The constructor and
 * create() only store them. get() resolves each one per call and passes the values, in that order,
 * to newInstance(), which invokes the ErrorState constructor.
 */
package com.fensanix.sdk.socket.states.items;

import com.fensanix.sdk.model.repository.connection.ConnectionStateRepository;
import com.fensanix.sdk.socket.JivoWebSocketService;
import com.fensanix.sdk.socket.states.ServiceStateContext;
import com.fensanix.sdk.socket.support.ReconnectStrategy;
import com.fensanix.sdk.support.usecase.SdkConfigUseCase;

import dagger.internal.Factory;

import inject.Provider;

public final class ErrorState_Factory implements Factory<ErrorState> {
  private final Provider<ServiceStateContext> stateContextProvider;

  private final Provider<JivoWebSocketService> serviceProvider;

  private final Provider<SdkConfigUseCase> sdkConfigUseCaseProvider;

  private final Provider<ReconnectStrategy> reconnectStrategyProvider;

  private final Provider<ConnectionStateRepository> connectionStateRepositoryProvider;

  public ErrorState_Factory(Provider<ServiceStateContext> stateContextProvider,
      Provider<JivoWebSocketService> serviceProvider,
      Provider<SdkConfigUseCase> sdkConfigUseCaseProvider,
      Provider<ReconnectStrategy> reconnectStrategyProvider,
      Provider<ConnectionStateRepository> connectionStateRepositoryProvider) {
    this.stateContextProvider = stateContextProvider;
    this.serviceProvider = serviceProvider;
    this.sdkConfigUseCaseProvider = sdkConfigUseCaseProvider;
    this.reconnectStrategyProvider = reconnectStrategyProvider;
    this.connectionStateRepositoryProvider = connectionStateRepositoryProvider;
  }

  /**
   * Static counterpart of the constructor; it validates nothing, so a null provider surfaces as an
   * exception only when get() runs.
   */
  public static ErrorState_Factory create(Provider<ServiceStateContext> stateContextProvider,
      Provider<JivoWebSocketService> serviceProvider,
      Provider<SdkConfigUseCase> sdkConfigUseCaseProvider,
      Provider<ReconnectStrategy> reconnectStrategyProvider,
      Provider<ConnectionStateRepository> connectionStateRepositoryProvider) {
    return new ErrorState_Factory(stateContextProvider, serviceProvider, sdkConfigUseCaseProvider, reconnectStrategyProvider, connectionStateRepositoryProvider);
  }

  public static ErrorState newInstance(ServiceStateContext stateContext,
      JivoWebSocketService service, SdkConfigUseCase sdkConfigUseCase,
      ReconnectStrategy reconnectStrategy, ConnectionStateRepository connectionStateRepository) {
    // All five parameter types differ, so a reordering mistake between get(), newInstance() and
    // the ErrorState constructor fails at compile time instead of silently swapping values.
    return new ErrorState(stateContext, service, sdkConfigUseCase, reconnectStrategy, connectionStateRepository);
  }

  @Override
  public ErrorState get() {
    // Each call queries every provider and constructs a new ErrorState, so two error states share
    // the service, use case or strategy only if their providers return the same object.
    return newInstance(stateContextProvider.get(), serviceProvider.get(), sdkConfigUseCaseProvider.get(), reconnectStrategyProvider.get(), connectionStateRepositoryProvider.get());
  }
}
