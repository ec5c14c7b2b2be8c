/*
 * Dagger factory for GetTariffState. create stores two providers, and each get() reads both, data
 * locker first and then repository, passing the results to newInstance, which calls the
 * constructor. newInstance can also be called with ready values, skipping the providers.
 */
package com.zalmefen.tariffsImpl.pages.myTariffs.interactors;

import app.tariffs.cache.MyTariffsRepository;
import com.zalmefen.data.repositories.DataLocker;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds GetTariffState from its constructor; nothing is cached.
 */
public final class GetTariffStateFactory implements Factory<GetTariffState> {
  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<MyTariffsRepository> repositoryProvider;

  private GetTariffStateFactory(Provider<DataLocker> dataLockerProvider, Provider<MyTariffsRepository> repositoryProvider) {
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static GetTariffStateFactory create(Provider<DataLocker> dataLockerProvider, Provider<MyTariffsRepository> repositoryProvider) {
    return new GetTariffStateFactory(dataLockerProvider, repositoryProvider);
  }

  public static GetTariffState newInstance(DataLocker dataLocker, MyTariffsRepository repository) {
    return new GetTariffState(dataLocker, repository);
  }

  @Override
  public GetTariffState get() {
    // Both providers are asked again on each call; whether they return shared objects depends on
    // their own bindings.
    return newInstance(dataLockerProvider.get(), repositoryProvider.get());
  }
}
