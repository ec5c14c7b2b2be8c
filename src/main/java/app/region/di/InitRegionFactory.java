/*
 * Supplies InitRegion instances to Dagger. It pulls a DataLocker, a ZenreRiaRegionCache and a
 * SavedRegionRepository from their providers and passes them to RegionModule.provideInitRegion.
 * Nothing is cached here, so each get() call resolves all three providers again and asks the
 * module for a result. Any single-instance behaviour has to come from wrapping this factory, for
 * example in DoubleCheck.
 */
package app.region.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.zenreRiaSettingsImpl.data.SavedRegionRepository;
import com.zalmefen.zenreRiaSettingsImpl.pages.region.interactors.InitRegion;

import app.cache.tasks.ZenreRiaRegionCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitRegionFactory implements Factory<InitRegion> {
  private final RegionModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<ZenreRiaRegionCache> repositoryProvider;

  private final Provider<SavedRegionRepository> dataProvider;

  private InitRegionFactory(RegionModule module, Provider<DataLocker> lockerProvider,
      Provider<ZenreRiaRegionCache> repositoryProvider,
      Provider<SavedRegionRepository> dataProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public InitRegion get() {
    // The providers are resolved in the order of the module method's parameters: locker, cache,
    // then saved repository.
    return provideInitRegion(module, lockerProvider.get(), repositoryProvider.get(), dataProvider.get());
  }

  public static InitRegionFactory create(RegionModule module, Provider<DataLocker> lockerProvider,
      Provider<ZenreRiaRegionCache> repositoryProvider,
      Provider<SavedRegionRepository> dataProvider) {
    return new InitRegionFactory(module, lockerProvider, repositoryProvider, dataProvider);
  }

  public static InitRegion provideInitRegion(RegionModule module, DataLocker datalocker,
      ZenreRiaRegionCache repository, SavedRegionRepository repository2) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null binding fails here instead of later in a consumer.
    return Preconditions.checkNotNullFromProvides(module.provideInitRegion(datalocker, repository, repository2));
  }
}
