/*
 * Creates SendMessageRepositoryImpl instances wired to Schedulers and to the ProfileRepository and
 * HistoryRepository interfaces rather than to their implementations. Whatever bindings the graph
 * supplies for those interfaces are what the repository receives. The factory only stores its
 * three providers. Nothing is resolved until get() asks each one in schedulers, profile, history
 * order and hands the results to newInstance.
 */
package com.fensanix.sdk.model.repository.send;

import com.fensanix.sdk.model.repository.history.HistoryRepository;
import com.fensanix.sdk.model.repository.profile.ProfileRepository;
import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;

import inject.Provider;

public final class SendMessageRepositoryImpl_Factory implements Factory<SendMessageRepositoryImpl> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  public SendMessageRepositoryImpl_Factory(Provider<Schedulers> schedulersProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  public static SendMessageRepositoryImpl_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider) {
    return new SendMessageRepositoryImpl_Factory(schedulersProvider, profileRepositoryProvider, historyRepositoryProvider);
  }

  /**
   * Static path for building the repository from dependencies already in hand. get() goes through
   * it too, so a change to the constructor needs editing only here and in the argument list of
   * get().
   */
  public static SendMessageRepositoryImpl newInstance(Schedulers schedulers,
      ProfileRepository profileRepository, HistoryRepository historyRepository) {
    return new SendMessageRepositoryImpl(schedulers, profileRepository, historyRepository);
  }

  @Override
  public SendMessageRepositoryImpl get() {
    return newInstance(schedulersProvider.get(), profileRepositoryProvider.get(), historyRepositoryProvider.get());
  }
}
