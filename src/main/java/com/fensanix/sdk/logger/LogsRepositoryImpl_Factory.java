/*
 * Creates LogsRepositoryImpl objects for the dependency graph from a Schedulers provider, which is
 * read only when get runs, not at construction.
 */
package com.fensanix.sdk.logger;

import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;

import inject.InstanceProvider;

public final class LogsRepositoryImpl_Factory implements Factory<LogsRepositoryImpl> {
  private final InstanceProvider<Schedulers> schedulersProvider;

  public LogsRepositoryImpl_Factory(InstanceProvider<Schedulers> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  public static LogsRepositoryImpl_Factory create(InstanceProvider<Schedulers> schedulersProvider) {
    return new LogsRepositoryImpl_Factory(schedulersProvider);
  }

  /**
   * Builds a fresh LogsRepositoryImpl on every call; this method does no caching of its own.
   */
  public static LogsRepositoryImpl newInstance(Schedulers schedulers) {
    return new LogsRepositoryImpl(schedulers);
  }

  @Override public LogsRepositoryImpl get() {
    return newInstance(schedulersProvider.get());
  }
}
