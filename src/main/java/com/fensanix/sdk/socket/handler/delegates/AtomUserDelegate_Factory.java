/*
 * Builds AtomUserDelegate objects that need only the agent repository. Every get() asks the
 * provider for a repository and constructs a new delegate through newInstance. newInstance can
 * also be called directly with a repository, and create wraps a provider in a new factory.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.repository.agent.AgentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtomUserDelegate_Factory implements Factory<AtomUserDelegate> {
  private final Provider<AgentRepository> agentRepositoryProvider;

  public AtomUserDelegate_Factory(Provider<AgentRepository> agentRepositoryProvider) {
    this.agentRepositoryProvider = agentRepositoryProvider;
  }

  @Override
  public AtomUserDelegate get() {
    return newInstance(agentRepositoryProvider.get());
  }

  public static AtomUserDelegate_Factory create(
      Provider<AgentRepository> agentRepositoryProvider) {
    return new AtomUserDelegate_Factory(agentRepositoryProvider);
  }

  public static AtomUserDelegate newInstance(AgentRepository agentRepository) {
    return new AtomUserDelegate(agentRepository);
  }
}
