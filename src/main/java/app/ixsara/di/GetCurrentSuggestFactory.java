/*
 * Builds a GetCurrentSuggest from a DataLocker, an IxsaRaRepository and a CategoriesLoader by
 * calling IxsaRaModule.createGetCurrentSuggest. create wires the module and three providers into a
 * new factory. get() resolves them in declaration order and hands the values to the static
 * provide, which rejects a null module result.
 */
package app.ixsara.di;

import app.data.results.CategoriesLoader;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.main.interactor.GetCurrentSuggest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetCurrentSuggestFactory implements Factory<GetCurrentSuggest> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> wizardDataProvider;

  /**
   * Despite the field name, this provider yields a CategoriesLoader, and provide forwards that
   * resolved loader as the module's third argument.
   */
  private final Provider<CategoriesLoader> suggestProvider;

  private GetCurrentSuggestFactory(IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> wizardDataProvider,
      Provider<CategoriesLoader> suggestProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.wizardDataProvider = wizardDataProvider;
    this.suggestProvider = suggestProvider;
  }

  @Override
  public GetCurrentSuggest get() {
    // Each call resolves all three providers anew, so any caching of DataLocker, IxsaRaRepository
    // or CategoriesLoader depends on those providers, not on this factory.
    return provide(module, dataLockerProvider.get(), wizardDataProvider.get(), suggestProvider.get());
  }

  public static GetCurrentSuggestFactory create(IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> wizardDataProvider,
      Provider<CategoriesLoader> suggestProvider) {
    return new GetCurrentSuggestFactory(module, dataLockerProvider, wizardDataProvider, suggestProvider);
  }

  public static GetCurrentSuggest provide(IxsaRaModule module, DataLocker dataLocker,
      IxsaRaRepository wizardData, CategoriesLoader suggestProvider) {
    return Preconditions.checkNotNullFromProvides(
        module.createGetCurrentSuggest(dataLocker, wizardData, suggestProvider));
  }
}
