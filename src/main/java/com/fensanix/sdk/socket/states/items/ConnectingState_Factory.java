/*
 * Builds ConnectingState objects for Dagger from seven providers: the state context, the socket
 * service, the connection and agent repositories, and three use cases. The providers are stored at
 * construction and read only in get(). get() takes one value from each and forwards them to
 * newInstance(), so the argument order in get(), newInstance() and the ConnectingState constructor
 * must stay aligned. The state context is typed ServiceStateContext and has its own provider,
 * separate from the JivoWebSocketService one.
 */
package com.fensanix.sdk.socket.states.items;

import com.fensanix.sdk.model.repository.agent.AgentRepository;
import com.fensanix.sdk.model.repository.connection.ConnectionStateRepository;
import com.fensanix.sdk.socket.JivoWebSocketService;
import com.fensanix.sdk.socket.states.ServiceStateContext;
import com.fensanix.sdk.support.usecase.SendContactInfoUseCase;
import com.fensanix.sdk.support.usecase.SendCustomDataUseCase;
import com.fensanix.sdk.support.usecase.SubscribePushTokenUseCase;

import dagger.internal.Factory;

import inject.Provider;

public final class ConnectingState_Factory implements Factory<ConnectingState> {
  private final Provider<ServiceStateContext> stateContextProvider;

  private final Provider<JivoWebSocketService> serviceProvider;

  private final Provider<ConnectionStateRepository> connectionStateRepositoryProvider;

  private final Provider<AgentRepository> agentRepositoryProvider;

  /**
   * The three use-case providers are used only by get(); none is resolved while the factory is
   * built, so creating a use case costs nothing until a ConnectingState is requested.
   */
  private final Provider<SubscribePushTokenUseCase> subscribePushTokenUseCaseProvider;

  private final Provider<SendContactInfoUseCase> sendContactInfoUseCaseProvider;

  private final Provider<SendCustomDataUseCase> sendCustomDataUseCaseProvider;

  public ConnectingState_Factory(Provider<ServiceStateContext> stateContextProvider,
      Provider<JivoWebSocketService> serviceProvider,
      Provider<ConnectionStateRepository> connectionStateRepositoryProvider,
      Provider<AgentRepository> agentRepositoryProvider,
      Provider<SubscribePushTokenUseCase> subscribePushTokenUseCaseProvider,
      Provider<SendContactInfoUseCase> sendContactInfoUseCaseProvider,
      Provider<SendCustomDataUseCase> sendCustomDataUseCaseProvider) {
    this.stateContextProvider = stateContextProvider;
    this.serviceProvider = serviceProvider;
    this.connectionStateRepositoryProvider = connectionStateRepositoryProvider;
    this.agentRepositoryProvider = agentRepositoryProvider;
    this.subscribePushTokenUseCaseProvider = subscribePushTokenUseCaseProvider;
    this.sendContactInfoUseCaseProvider = sendContactInfoUseCaseProvider;
    this.sendCustomDataUseCaseProvider = sendCustomDataUseCaseProvider;
  }

  /**
   * Static counterpart of the constructor; it performs no checks, so a null provider is only
   * noticed when get() calls it.
   */
  public static ConnectingState_Factory create(
      Provider<ServiceStateContext> stateContextProvider,
      Provider<JivoWebSocketService> serviceProvider,
      Provider<ConnectionStateRepository> connectionStateRepositoryProvider,
      Provider<AgentRepository> agentRepositoryProvider,
      Provider<SubscribePushTokenUseCase> subscribePushTokenUseCaseProvider,
      Provider<SendContactInfoUseCase> sendContactInfoUseCaseProvider,
      Provider<SendCustomDataUseCase> sendCustomDataUseCaseProvider) {
    return new ConnectingState_Factory(stateContextProvider, serviceProvider, connectionStateRepositoryProvider, agentRepositoryProvider, subscribePushTokenUseCaseProvider, sendContactInfoUseCaseProvider, sendCustomDataUseCaseProvider);
  }

  /**
   * Takes already-resolved values in the same order as the ConnectingState constructor and passes
   * them through unchanged.
   */
  public static ConnectingState newInstance(ServiceStateContext stateContext,
      JivoWebSocketService service, ConnectionStateRepository connectionStateRepository,
      AgentRepository agentRepository, SubscribePushTokenUseCase subscribePushTokenUseCase,
      SendContactInfoUseCase sendContactInfoUseCase,
      SendCustomDataUseCase sendCustomDataUseCase) {
    return new ConnectingState(stateContext, service, connectionStateRepository, agentRepository, subscribePushTokenUseCase, sendContactInfoUseCase, sendCustomDataUseCase);
  }

  @Override
  public ConnectingState get() {
    // Provider values are fetched left to right in one expression, so a provider that throws ends
    // the call before ConnectingState is built, and no partial state is returned.
    return newInstance(stateContextProvider.get(), serviceProvider.get(), connectionStateRepositoryProvider.get(), agentRepositoryProvider.get(), subscribePushTokenUseCaseProvider.get(), sendContactInfoUseCaseProvider.get(), sendCustomDataUseCaseProvider.get());
  }
}
