/*
 * Supplies UploadingImageItemViewModel objects that need one agent repository, taken from a
 * Provider held by the factory. The constructor or create() keeps the Provider, and every get()
 * reads it and forwards the value to newInstance(), returning a new view model.
 */
package com.fensanix.sdk.ui.chat.items.message.uploading.image;

import com.fensanix.sdk.model.repository.agent.AgentRepository;

import dagger.internal.Factory;

import inject.Provider;

public final class UploadingImageItemViewModel_Factory implements Factory<UploadingImageItemViewModel> {
  private final Provider<AgentRepository> agentRepositoryProvider;

  public UploadingImageItemViewModel_Factory(Provider<AgentRepository> agentRepositoryProvider) {
    this.agentRepositoryProvider = agentRepositoryProvider;
  }

  @Override
  public UploadingImageItemViewModel get() {
    // A repository is pulled from the Provider each time; the factory stores none.
    return newInstance(agentRepositoryProvider.get());
  }

  public static UploadingImageItemViewModel_Factory create(
      Provider<AgentRepository> agentRepositoryProvider) {
    return new UploadingImageItemViewModel_Factory(agentRepositoryProvider);
  }

  /**
   * Direct construction from an already-resolved repository, bypassing the Provider.
   */
  public static UploadingImageItemViewModel newInstance(AgentRepository agentRepository) {
    return new UploadingImageItemViewModel(agentRepository);
  }
}
