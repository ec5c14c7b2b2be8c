/*
 * Produces AtomUserTitleDelegate objects from an AgentRepository. create stores the repository
 * provider in a new factory, and get() resolves that provider and passes the repository to
 * newInstance. newInstance calls the delegate constructor, so a caller that already holds a
 * repository can skip the provider entirely.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.repository.agent.AgentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtomUserTitleDelegate_Factory implements Factory<AtomUserTitleDelegate> {
  private final Provider<AgentRepository> agentRepositoryProvider;

  public AtomUserTitleDelegate_Factory(Provider<AgentRepository> agentRepositoryProvider) {
    this.agentRepositoryProvider = agentRepositoryProvider;
  }

  @Override
  public AtomUserTitleDelegate get() {
    return newInstance(agentRepositoryProvider.get());
  }

  public static AtomUserTitleDelegate_Factory create(
      Provider<AgentRepository> agentRepositoryProvider) {
    return new AtomUserTitleDelegate_Factory(agentRepositoryProvider);
  }

  public static AtomUserTitleDelegate newInstance(AgentRepository agentRepository) {
    return new AtomUserTitleDelegate(agentRepository);
  }
}
