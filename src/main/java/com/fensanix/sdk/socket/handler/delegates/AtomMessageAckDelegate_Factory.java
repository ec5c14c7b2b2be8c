/*
 * Builds AtomMessageAckDelegate objects that depend only on the history repository. get() resolves
 * the repository provider on each call and hands the result to newInstance, so every call returns
 * a new delegate. Calling newInstance alone builds one from a repository the caller already has.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.repository.history.HistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtomMessageAckDelegate_Factory implements Factory<AtomMessageAckDelegate> {
  private final Provider<HistoryRepository> historyRepositoryProvider;

  public AtomMessageAckDelegate_Factory(Provider<HistoryRepository> historyRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public AtomMessageAckDelegate get() {
    return newInstance(historyRepositoryProvider.get());
  }

  public static AtomMessageAckDelegate_Factory create(
      Provider<HistoryRepository> historyRepositoryProvider) {
    return new AtomMessageAckDelegate_Factory(historyRepositoryProvider);
  }

  public static AtomMessageAckDelegate newInstance(HistoryRepository historyRepository) {
    return new AtomMessageAckDelegate(historyRepository);
  }
}
