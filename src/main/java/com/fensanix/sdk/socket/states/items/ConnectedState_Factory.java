/*
 * Builds ConnectedState objects for Dagger from five providers. The constructor and create() only
 * store the providers, and nothing is resolved until get(). get() pulls one value from each
 * provider in declaration order and hands them to newInstance(), the one place that calls the
 * ConnectedState constructor. newInstance() can also be called directly with ready-made values
 * when no providers are involved.
 */
package com.fensanix.sdk.socket.states.items;

import com.fensanix.sdk.model.repository.agent.AgentRepository;
import com.fensanix.sdk.model.repository.connection.ConnectionStateRepository;
import com.fensanix.sdk.socket.JivoWebSocketService;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import inject.Provider;

public final class ConnectedState_Factory implements Factory<ConnectedState> {
  private final Provider<JivoWebSocketService> stateContextProvider;

  /**
   * Has the same type as stateContextProvider, so the two are told apart only by argument
   * position; swapping them in the constructor or create() would still compile.
   */
  private final Provider<JivoWebSocketService> serviceProvider;

  private final Provider<Moshi> parserProvider;

  private final Provider<ConnectionStateRepository> connectionStateRepositoryProvider;

  private final Provider<AgentRepository> agentRepositoryProvider;

  public ConnectedState_Factory(Provider<JivoWebSocketService> stateContextProvider,
      Provider<JivoWebSocketService> serviceProvider, Provider<Moshi> parserProvider,
      Provider<ConnectionStateRepository> connectionStateRepositoryProvider,
      Provider<AgentRepository> agentRepositoryProvider) {
    this.stateContextProvider = stateContextProvider;
    this.serviceProvider = serviceProvider;
    this.parserProvider = parserProvider;
    this.connectionStateRepositoryProvider = connectionStateRepositoryProvider;
    this.agentRepositoryProvider = agentRepositoryProvider;
  }

  public static ConnectedState_Factory create(Provider<JivoWebSocketService> stateContextProvider,
      Provider<JivoWebSocketService> serviceProvider, Provider<Moshi> parserProvider,
      Provider<ConnectionStateRepository> connectionStateRepositoryProvider,
      Provider<AgentRepository> agentRepositoryProvider) {
    return new ConnectedState_Factory(stateContextProvider, serviceProvider, parserProvider, connectionStateRepositoryProvider, agentRepositoryProvider);
  }

  public static ConnectedState newInstance(JivoWebSocketService stateContext,
      JivoWebSocketService service, Moshi parser,
      ConnectionStateRepository connectionStateRepository, AgentRepository agentRepository) {
    return new ConnectedState(stateContext, service, parser, connectionStateRepository, agentRepository);
  }

  @Override
  public ConnectedState get() {
    // Every call asks all five providers again and returns a new ConnectedState, so any sharing of
    // the service, parser or repositories comes from those providers, not from this factory.
    return newInstance(stateContextProvider.get(), serviceProvider.get(), parserProvider.get(), connectionStateRepositoryProvider.get(), agentRepositoryProvider.get());
  }
}
