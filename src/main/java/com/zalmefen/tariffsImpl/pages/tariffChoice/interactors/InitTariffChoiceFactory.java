/*
 * Dagger factory for InitTariffChoice, which takes a DataLocker, an AvailableTypeRepository and a
 * GetAvailablePackageTypes. create only stores the three providers, and nothing is resolved until
 * get() reads them in constructor order and hands the values to newInstance.
 */
package com.zalmefen.tariffsImpl.pages.tariffChoice.interactors;

import app.availabletypes.AvailableTypeRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.zendaLix.GetAvailablePackageTypes;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds InitTariffChoice from its constructor; nothing is cached.
 */
public final class InitTariffChoiceFactory implements Factory<InitTariffChoice> {
  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<AvailableTypeRepository> repositoryProvider;

  private final Provider<GetAvailablePackageTypes> getAvailablePackageTypesProvider;

  private InitTariffChoiceFactory(Provider<DataLocker> dataLockerProvider, Provider<AvailableTypeRepository> repositoryProvider, Provider<GetAvailablePackageTypes> getAvailablePackageTypesProvider) {
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.getAvailablePackageTypesProvider = getAvailablePackageTypesProvider;
  }

  public static InitTariffChoiceFactory create(Provider<DataLocker> dataLockerProvider, Provider<AvailableTypeRepository> repositoryProvider, Provider<GetAvailablePackageTypes> getAvailablePackageTypesProvider) {
    return new InitTariffChoiceFactory(dataLockerProvider, repositoryProvider, getAvailablePackageTypesProvider);
  }

  /**
   * Argument order matches InitTariffChoice's constructor; callers that build the object without
   * Dagger pass the three values here directly.
   */
  public static InitTariffChoice newInstance(DataLocker dataLocker, AvailableTypeRepository repository, GetAvailablePackageTypes getAvailablePackageTypes) {
    return new InitTariffChoice(dataLocker, repository, getAvailablePackageTypes);
  }

  @Override
  public InitTariffChoice get() {
    // Java evaluates these arguments left to right, so the providers are read data locker,
    // repository, then package types; a provider that throws stops the build before the
    // constructor runs.
    return newInstance(dataLockerProvider.get(), repositoryProvider.get(), getAvailablePackageTypesProvider.get());
  }
}
