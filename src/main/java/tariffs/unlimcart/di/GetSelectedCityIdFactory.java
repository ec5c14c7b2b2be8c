/*
 * Builds GetSelectedCityId for Dagger by resolving a DataLocker and an
 * UnlimitedPriceListRepository from their providers and passing them to
 * UnlimCartModule.provideGetSelectedCityId. The class holds only the module and the two providers,
 * so each get() call resolves both providers again and calls the module again.
 */
package tariffs.unlimcart.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.GetSelectedCityId;
import app.tariffs.cache.UnlimitedPriceListRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetSelectedCityIdFactory implements Factory<GetSelectedCityId> {
  private final UnlimCartModule module;

  private final Provider<DataLocker> dataLocker;

  private final Provider<UnlimitedPriceListRepository> packageRepository;

  private GetSelectedCityIdFactory(UnlimCartModule module, Provider<DataLocker> dataLocker,
      Provider<UnlimitedPriceListRepository> packageRepository) {
    this.module = module;
    this.dataLocker = dataLocker;
    this.packageRepository = packageRepository;
  }

  @Override
  public GetSelectedCityId get() {
    // Providers are resolved in the order the module method takes its arguments, DataLocker first
    // and then the price-list repository.
    return proxyProvideGetSelectedCityId(module, dataLocker.get(), packageRepository.get());
  }

  public static GetSelectedCityIdFactory create(UnlimCartModule module,
      Provider<DataLocker> dataLocker,
      Provider<UnlimitedPriceListRepository> packageRepository) {
    return new GetSelectedCityIdFactory(module, dataLocker, packageRepository);
  }

  public static GetSelectedCityId proxyProvideGetSelectedCityId(UnlimCartModule module,
      DataLocker dataLocker, UnlimitedPriceListRepository packageRepository) {
    // If the module method returns null, this throws NullPointerException, so a caller never
    // receives a null GetSelectedCityId.
    return Preconditions.checkNotNullFromProvides(module.provideGetSelectedCityId(dataLocker, packageRepository));
  }
}
