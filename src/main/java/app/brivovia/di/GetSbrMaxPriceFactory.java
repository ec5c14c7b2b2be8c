/*
 * Yields a GetSbrMaxPrice from IxsaRaModule.provideGetSbrMaxPrice, fed by the same two dependency
 * types as GetPriceFactory: a DataLocker and an IxsaRaRepository. create keeps the providers
 * unresolved. Each get() resolves both, DataLocker first, and newInstance calls the module once
 * per request.
 */
package app.brivovia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.GetSbrMaxPrice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetSbrMaxPriceFactory implements Factory<GetSbrMaxPrice> {
  private final IxsaRaModule component;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> dataSourceProvider;

  private GetSbrMaxPriceFactory(IxsaRaModule component,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> dataSourceProvider) {
    this.component = component;
    this.dataLockerProvider = dataLockerProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * No instance is kept between calls, so two get() calls give two separate module results.
   */
  @Override
  public GetSbrMaxPrice get() {
    return newInstance(component, dataLockerProvider.get(), dataSourceProvider.get());
  }

  public static GetSbrMaxPriceFactory create(IxsaRaModule component,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> dataSourceProvider) {
    return new GetSbrMaxPriceFactory(component, dataLockerProvider, dataSourceProvider);
  }

  /**
   * checkNotNullFromProvides turns a null from provideGetSbrMaxPrice into a NullPointerException,
   * so callers never receive null.
   */
  public static GetSbrMaxPrice newInstance(IxsaRaModule instance, DataLocker dataLocker,
      IxsaRaRepository dataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetSbrMaxPrice(dataLocker, dataSource));
  }
}
