/*
 * Creates AgentRepositoryImpl objects for dependency injection. The factory keeps providers for
 * the schedulers and the SdkDb database, and each get call resolves both and passes them to
 * newInstance, which calls the repository constructor.
 */
package com.fensanix.sdk.model.repository.agent;

import com.fensanix.sdk.db.SdkDb;
import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;

import inject.Provider;

public final class AgentRepositoryImpl_Factory implements Factory<AgentRepositoryImpl> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<SdkDb> dbProvider;

  public AgentRepositoryImpl_Factory(Provider<Schedulers> schedulersProvider,
      Provider<SdkDb> dbProvider) {
    this.schedulersProvider = schedulersProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public AgentRepositoryImpl get() {
    // Both providers are read on every call, so each repository gets whatever instances the
    // providers return at that moment.
    return newInstance(schedulersProvider.get(), dbProvider.get());
  }

  public static AgentRepositoryImpl_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<SdkDb> dbProvider) {
    return new AgentRepositoryImpl_Factory(schedulersProvider, dbProvider);
  }

  /**
   * Builds the repository directly from dependencies that are already resolved, with no providers
   * involved.
   */
  public static AgentRepositoryImpl newInstance(Schedulers schedulers, SdkDb db) {
    return new AgentRepositoryImpl(schedulers, db);
  }
}
