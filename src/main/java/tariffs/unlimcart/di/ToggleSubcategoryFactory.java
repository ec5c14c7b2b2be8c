/*
 * Builds ToggleSubcategory through UnlimCartModule.provideToggleSubcategory, feeding it a
 * DataLocker, an UnlimitedPacksRepository and an UnlimitedPriceListRepository. create stores the
 * module and the three providers. get resolves the providers on each call and hands them to the
 * static proxy, which throws NullPointerException on a null result.
 */
package tariffs.unlimcart.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.ToggleSubcategory;
import app.tariffs.cache.UnlimitedPacksRepository;
import app.tariffs.cache.UnlimitedPriceListRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ToggleSubcategoryFactory implements Factory<ToggleSubcategory> {
  private final UnlimCartModule module;

  private final Provider<DataLocker> dataLocker;

  /**
   * Holds the UnlimitedPacksRepository provider, under the same name and type as in
   * ToggleAllSubcategoriesFactory.
   */
  private final Provider<UnlimitedPacksRepository> categoryRepository;

  private final Provider<UnlimitedPriceListRepository> packageRepository;

  private ToggleSubcategoryFactory(UnlimCartModule module, Provider<DataLocker> dataLocker,
      Provider<UnlimitedPacksRepository> categoryRepository,
      Provider<UnlimitedPriceListRepository> packageRepository) {
    this.module = module;
    this.dataLocker = dataLocker;
    this.categoryRepository = categoryRepository;
    this.packageRepository = packageRepository;
  }

  @Override
  public ToggleSubcategory get() {
    // Resolution order is DataLocker, then the packs repository, then the price-list repository,
    // and any work those providers do runs in that same order.
    return proxyProvideToggleSubcategory(module, dataLocker.get(), categoryRepository.get(), packageRepository.get());
  }

  public static ToggleSubcategoryFactory create(UnlimCartModule module,
      Provider<DataLocker> dataLocker,
      Provider<UnlimitedPacksRepository> categoryRepository,
      Provider<UnlimitedPriceListRepository> packageRepository) {
    return new ToggleSubcategoryFactory(module, dataLocker, categoryRepository, packageRepository);
  }

  public static ToggleSubcategory proxyProvideToggleSubcategory(UnlimCartModule module,
      DataLocker dataLocker, UnlimitedPacksRepository categoryRepository,
      UnlimitedPriceListRepository packageRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideToggleSubcategory(dataLocker, categoryRepository, packageRepository));
  }
}
