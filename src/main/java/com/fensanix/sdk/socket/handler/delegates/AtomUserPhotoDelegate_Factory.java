/*
 * Creates AtomUserPhotoDelegate objects around an AgentRepository. The factory stores only the
 * repository provider. get() resolves it and calls newInstance, which invokes the constructor, so
 * one factory can hand out any number of delegates, each a new object.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.repository.agent.AgentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtomUserPhotoDelegate_Factory implements Factory<AtomUserPhotoDelegate> {
  private final Provider<AgentRepository> agentRepositoryProvider;

  public AtomUserPhotoDelegate_Factory(Provider<AgentRepository> agentRepositoryProvider) {
    this.agentRepositoryProvider = agentRepositoryProvider;
  }

  @Override
  public AtomUserPhotoDelegate get() {
    return newInstance(agentRepositoryProvider.get());
  }

  public static AtomUserPhotoDelegate_Factory create(
      Provider<AgentRepository> agentRepositoryProvider) {
    return new AtomUserPhotoDelegate_Factory(agentRepositoryProvider);
  }

  public static AtomUserPhotoDelegate newInstance(AgentRepository agentRepository) {
    return new AtomUserPhotoDelegate(agentRepository);
  }
}
