/*
 * Supplies RegionReducer to Dagger from the same three inputs the InitRegion factory uses: a
 * DataLocker, a ZenreRiaRegionCache and a SavedRegionRepository. Each get() resolves them from
 * their providers and passes them to RegionModule.provideReducer. The static create() and
 * provideReducer() give the component both a factory form and a direct module call.
 */
package app.region.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.zenreRiaSettingsImpl.data.SavedRegionRepository;
import com.zalmefen.zenreRiaSettingsImpl.pages.region.interactors.RegionReducer;

import app.cache.tasks.ZenreRiaRegionCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RegionReducerFactory implements Factory<RegionReducer> {
  private final RegionModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<ZenreRiaRegionCache> repositoryProvider;

  private final Provider<SavedRegionRepository> dataProvider;

  private RegionReducerFactory(RegionModule module, Provider<DataLocker> lockerProvider,
      Provider<ZenreRiaRegionCache> repositoryProvider,
      Provider<SavedRegionRepository> dataProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public RegionReducer get() {
    // Each provider is called afresh on every get(); whether the reducer is shared depends on how
    // the component wraps this factory.
    return provideReducer(module, lockerProvider.get(), repositoryProvider.get(), dataProvider.get());
  }

  public static RegionReducerFactory create(RegionModule module, Provider<DataLocker> lockerProvider,
      Provider<ZenreRiaRegionCache> repositoryProvider,
      Provider<SavedRegionRepository> dataProvider) {
    return new RegionReducerFactory(module, lockerProvider, repositoryProvider, dataProvider);
  }

  public static RegionReducer provideReducer(RegionModule module, DataLocker datalocker,
      ZenreRiaRegionCache repository, SavedRegionRepository repository2) {
    // A null result from provideReducer becomes a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(module.provideReducer(datalocker, repository, repository2));
  }
}
