/*
 * create only stores the module and two providers and resolves nothing. Each get() asks
 * dataLockerProvider and then dataSourceProvider for a value and forwards both to newInstance.
 * newInstance calls provideGetPrice on every request with no caching, and a null return becomes a
 * NullPointerException from checkNotNullFromProvides.
 */
package app.brivovia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetPrice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies GetPrice from the module, given a DataLocker and the IxsaRaRepository held
 * under the name dataSource.
 */
public final class GetPriceFactory implements Factory<GetPrice> {
  private final IxsaRaModule component;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> dataSourceProvider;

  private GetPriceFactory(
      IxsaRaModule component,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> dataSourceProvider) {
    this.component = component;
    this.dataLockerProvider = dataLockerProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GetPrice get() {
    return newInstance(component, dataLockerProvider.get(), dataSourceProvider.get());
  }

  public static GetPriceFactory create(
      IxsaRaModule component,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> dataSourceProvider) {
    return new GetPriceFactory(component, dataLockerProvider, dataSourceProvider);
  }

  /**
   * The parameter order, DataLocker then IxsaRaRepository, matches get() and the module method. A
   * caller holding both values can use this directly and skip the providers.
   */
  public static GetPrice newInstance(IxsaRaModule instance, DataLocker dataLocker,
      IxsaRaRepository dataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetPrice(dataLocker, dataSource));
  }
}
