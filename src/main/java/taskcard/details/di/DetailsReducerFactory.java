/*
 * Builds the DetailsReducer from a DataLocker, a DetailsRepository, a CategoryPinIconCache and a
 * PlatformMapDisplayManager through DetailsModule.provideDetailsReducer. Each get() resolves all
 * four providers in field order before making the module call. Both DetailsControllerFactory and
 * DetailsPresenterFactory take a DetailsReducer among their inputs.
 */
package taskcard.details.di;

import app.imageLoading.CategoryPinIconCache;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.platform.map.PlatformMapDisplayManager;
import com.zalmefen.taskCardImpl.pages.details.data.DetailsRepository;
import com.zalmefen.taskCardImpl.pages.details.interactors.DetailsReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DetailsReducerFactory implements Factory<DetailsReducer> {
  private final DetailsModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Supplies the DetailsRepository; DetailsRepositoryFactory is the shown factory that builds one
   * from a RepositoryDelegate.
   */
  private final Provider<DetailsRepository> dataSourceProvider;

  private final Provider<CategoryPinIconCache> mapperProvider;

  /**
   * Supplies the PlatformMapDisplayManager, which is the last argument to the module method.
   */
  private final Provider<PlatformMapDisplayManager> mapProvider;

  private DetailsReducerFactory(
      DetailsModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<DetailsRepository> dataSourceProvider,
      Provider<CategoryPinIconCache> mapperProvider,
      Provider<PlatformMapDisplayManager> mapProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.mapperProvider = mapperProvider;
    this.mapProvider = mapProvider;
  }

  @Override
  public DetailsReducer get() {
    return provideDetailsReducer(
        module,
        dataLockerProvider.get(),
        dataSourceProvider.get(),
        mapperProvider.get(),
        mapProvider.get());
  }

  public static DetailsReducerFactory create(
      DetailsModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<DetailsRepository> dataSourceProvider,
      Provider<CategoryPinIconCache> mapperProvider,
      Provider<PlatformMapDisplayManager> mapProvider) {
    return new DetailsReducerFactory(
        module, dataLockerProvider, dataSourceProvider, mapperProvider, mapProvider);
  }

  /** Proxies {@link DetailsModule#provideDetailsReducer(DataLocker, DetailsRepository, CategoryPinIconCache, PlatformMapDisplayManager)}. */
  public static DetailsReducer provideDetailsReducer(
      DetailsModule instance,
      DataLocker dataLocker,
      DetailsRepository dataSource,
      CategoryPinIconCache mapper,
      PlatformMapDisplayManager mapProvider) {
    // The four parameters have distinct types, so the compiler catches any reordering. A null
    // reducer from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDetailsReducer(dataLocker, dataSource, mapper, mapProvider));
  }
}
