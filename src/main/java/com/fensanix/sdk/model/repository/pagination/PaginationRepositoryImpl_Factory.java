/*
 * Creates PaginationRepositoryImpl objects for dependency injection. The factory holds one
 * provider of Schedulers, and each get call resolves it and passes it through newInstance to the
 * repository constructor.
 */
package com.fensanix.sdk.model.repository.pagination;

import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;

import inject.Provider;

public final class PaginationRepositoryImpl_Factory implements Factory<PaginationRepositoryImpl> {
  private final Provider<Schedulers> schedulersProvider;

  public PaginationRepositoryImpl_Factory(Provider<Schedulers> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PaginationRepositoryImpl get() {
    // The provider is read on every call, and a new repository is built each time.
    return newInstance(schedulersProvider.get());
  }

  public static PaginationRepositoryImpl_Factory create(Provider<Schedulers> schedulersProvider) {
    return new PaginationRepositoryImpl_Factory(schedulersProvider);
  }

  /**
   * Builds the repository from a Schedulers that is already resolved, skipping the provider.
   */
  public static PaginationRepositoryImpl newInstance(Schedulers schedulers) {
    return new PaginationRepositoryImpl(schedulers);
  }
}
