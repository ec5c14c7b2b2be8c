/*
 * Supplies UpdateRegion to Dagger from two inputs, a DataLocker and a ZenreRiaRegionCache. Unlike
 * the InitRegion and reducer factories, it takes no SavedRegionRepository. get() resolves both
 * providers each time and calls RegionModule.provideUpdateRegion, and the static methods let a
 * component create the factory or call the module directly.
 */
package app.region.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.zenreRiaSettingsImpl.pages.region.interactors.UpdateRegion;

import app.cache.tasks.ZenreRiaRegionCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpdateRegionFactory implements Factory<UpdateRegion> {
  private final RegionModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<ZenreRiaRegionCache> repositoryProvider;

  private UpdateRegionFactory(RegionModule module, Provider<DataLocker> lockerProvider,
      Provider<ZenreRiaRegionCache> repositoryProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateRegion get() {
    return provideUpdateRegion(module, lockerProvider.get(), repositoryProvider.get());
  }

  public static UpdateRegionFactory create(RegionModule module, Provider<DataLocker> lockerProvider,
      Provider<ZenreRiaRegionCache> repositoryProvider) {
    return new UpdateRegionFactory(module, lockerProvider, repositoryProvider);
  }

  public static UpdateRegion provideUpdateRegion(RegionModule module, DataLocker datalocker,
      ZenreRiaRegionCache repository) {
    // A null from provideUpdateRegion fails here with a NullPointerException rather than being
    // handed to the caller.
    return Preconditions.checkNotNullFromProvides(module.provideUpdateRegion(datalocker, repository));
  }
}
