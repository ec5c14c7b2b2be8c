/*
 * Supplies AtomMeHistoryDelegate objects built from a history repository, a pagination repository
 * and a message transmitter. The factory holds one Provider for each of the three. get() resolves
 * all three and passes them in that fixed order to newInstance, which calls the delegate
 * constructor.
 */
package com.fensanix.sdk.socket.handler.delegates;

import com.fensanix.sdk.model.repository.history.HistoryRepository;
import com.fensanix.sdk.model.repository.pagination.PaginationRepository;
import com.fensanix.sdk.socket.transmitter.Transmitter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtomMeHistoryDelegate_Factory implements Factory<AtomMeHistoryDelegate> {
  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<PaginationRepository> paginationRepositoryProvider;

  private final Provider<Transmitter> messageTransmitterProvider;

  public AtomMeHistoryDelegate_Factory(Provider<HistoryRepository> historyRepositoryProvider,
      Provider<PaginationRepository> paginationRepositoryProvider,
      Provider<Transmitter> messageTransmitterProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.paginationRepositoryProvider = paginationRepositoryProvider;
    this.messageTransmitterProvider = messageTransmitterProvider;
  }

  @Override
  public AtomMeHistoryDelegate get() {
    return newInstance(historyRepositoryProvider.get(), paginationRepositoryProvider.get(), messageTransmitterProvider.get());
  }

  public static AtomMeHistoryDelegate_Factory create(
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<PaginationRepository> paginationRepositoryProvider,
      Provider<Transmitter> messageTransmitterProvider) {
    return new AtomMeHistoryDelegate_Factory(historyRepositoryProvider, paginationRepositoryProvider, messageTransmitterProvider);
  }

  /**
   * Passes the arguments to the constructor unchanged and in the same order, so callers can build
   * a delegate without any Provider.
   */
  public static AtomMeHistoryDelegate newInstance(HistoryRepository historyRepository,
      PaginationRepository paginationRepository, Transmitter messageTransmitter) {
    return new AtomMeHistoryDelegate(historyRepository, paginationRepository, messageTransmitter);
  }
}
