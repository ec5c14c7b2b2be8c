/*
 * Produces UnsupportedRepositoryImpl objects from a single Schedulers dependency. create() and the
 * constructor only keep the provider, and get() resolves it and builds a new repository through
 * newInstance on every call.
 */
package com.fensanix.sdk.model.repository.unsupported;

import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;

import inject.Provider;

public final class UnsupportedRepositoryImpl_Factory implements Factory<UnsupportedRepositoryImpl> {
  private final Provider<Schedulers> schedulersProvider;

  public UnsupportedRepositoryImpl_Factory(Provider<Schedulers> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static UnsupportedRepositoryImpl_Factory create(Provider<Schedulers> schedulersProvider) {
    return new UnsupportedRepositoryImpl_Factory(schedulersProvider);
  }

  /**
   * Direct construction path for callers that already hold a Schedulers and want to bypass the
   * provider.
   */
  public static UnsupportedRepositoryImpl newInstance(Schedulers schedulers) {
    return new UnsupportedRepositoryImpl(schedulers);
  }

  @Override
  public UnsupportedRepositoryImpl get() {
    return newInstance(schedulersProvider.get());
  }
}
