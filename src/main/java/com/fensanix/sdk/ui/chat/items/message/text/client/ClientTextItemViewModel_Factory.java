/*
 * Creates ClientTextItemViewModel objects that depend on just an agent repository, supplied by a
 * Provider held in the factory. Every get() reads that Provider and hands the value to
 * newInstance(), returning a new view model.
 */
package com.fensanix.sdk.ui.chat.items.message.text.client;

import com.fensanix.sdk.model.repository.agent.AgentRepository;

import dagger.internal.Factory;

import inject.Provider;

public final class ClientTextItemViewModel_Factory implements Factory<ClientTextItemViewModel> {
  private final Provider<AgentRepository> agentRepositoryProvider;

  public ClientTextItemViewModel_Factory(Provider<AgentRepository> agentRepositoryProvider) {
    this.agentRepositoryProvider = agentRepositoryProvider;
  }

  @Override
  public ClientTextItemViewModel get() {
    // The repository is fetched from the Provider on each call, with nothing cached.
    return newInstance(agentRepositoryProvider.get());
  }

  public static ClientTextItemViewModel_Factory create(
      Provider<AgentRepository> agentRepositoryProvider) {
    return new ClientTextItemViewModel_Factory(agentRepositoryProvider);
  }

  /**
   * Constructs the view model directly when the repository is already at hand.
   */
  public static ClientTextItemViewModel newInstance(AgentRepository agentRepository) {
    return new ClientTextItemViewModel(agentRepository);
  }
}
