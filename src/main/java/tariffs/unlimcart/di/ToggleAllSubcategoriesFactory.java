/*
 * Builds ToggleAllSubcategories from a DataLocker, an UnlimitedPacksRepository and an
 * UnlimitedPriceListRepository through UnlimCartModule.provideToggleAllSubcategories. get resolves
 * the three providers in argument order and passes them through the static proxy, which rejects a
 * null result. Its dependencies and call path match ToggleSubcategoryFactory; only the module
 * method called differs.
 */
package tariffs.unlimcart.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.tariffsImpl.pages.unlimCart.interactor.ToggleAllSubcategories;
import app.tariffs.cache.UnlimitedPacksRepository;
import app.tariffs.cache.UnlimitedPriceListRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ToggleAllSubcategoriesFactory implements Factory<ToggleAllSubcategories> {
  private final UnlimCartModule module;

  private final Provider<DataLocker> dataLocker;

  /**
   * UnlimitedPacksRepository goes second and UnlimitedPriceListRepository third. The two are
   * different types, so swapping them fails to compile.
   */
  private final Provider<UnlimitedPacksRepository> categoryRepository;

  private final Provider<UnlimitedPriceListRepository> packageRepository;

  private ToggleAllSubcategoriesFactory(UnlimCartModule module, Provider<DataLocker> dataLocker,
      Provider<UnlimitedPacksRepository> categoryRepository,
      Provider<UnlimitedPriceListRepository> packageRepository) {
    this.module = module;
    this.dataLocker = dataLocker;
    this.categoryRepository = categoryRepository;
    this.packageRepository = packageRepository;
  }

  @Override
  public ToggleAllSubcategories get() {
    return proxyProvideToggleAllSubcategories(module, dataLocker.get(), categoryRepository.get(), packageRepository.get());
  }

  public static ToggleAllSubcategoriesFactory create(UnlimCartModule module,
      Provider<DataLocker> dataLocker,
      Provider<UnlimitedPacksRepository> categoryRepository,
      Provider<UnlimitedPriceListRepository> packageRepository) {
    return new ToggleAllSubcategoriesFactory(module, dataLocker, categoryRepository, packageRepository);
  }

  /**
   * Can be called directly with instances that are already resolved. Each call invokes the module
   * method again, because nothing is cached here.
   */
  public static ToggleAllSubcategories proxyProvideToggleAllSubcategories(UnlimCartModule module,
      DataLocker dataLocker, UnlimitedPacksRepository categoryRepository,
      UnlimitedPriceListRepository packageRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideToggleAllSubcategories(dataLocker, categoryRepository, packageRepository));
  }
}
