/*
 * Builds DebugLogger instances for the dependency graph, resolving the LogsRepository from its
 * provider at each get and passing it to the DebugLogger constructor.
 */
package com.fensanix.sdk.logger;

import dagger.internal.Factory;

import inject.InstanceProvider;

public final class DebugLogger_Factory implements Factory<DebugLogger> {
  private final InstanceProvider<LogsRepository> logsRepositoryProvider;

  public DebugLogger_Factory(InstanceProvider<LogsRepository> logsRepositoryProvider) {
    this.logsRepositoryProvider = logsRepositoryProvider;
  }

  public static DebugLogger_Factory create(InstanceProvider<LogsRepository> logsRepositoryProvider) {
    return new DebugLogger_Factory(logsRepositoryProvider);
  }

  public static DebugLogger newInstance(LogsRepository logsRepository) {
    return new DebugLogger(logsRepository);
  }

  /**
   * The repository is looked up per call, so each new logger gets whatever the provider returns at
   * that moment.
   */
  @Override public DebugLogger get() {
    return newInstance(logsRepositoryProvider.get());
  }
}
