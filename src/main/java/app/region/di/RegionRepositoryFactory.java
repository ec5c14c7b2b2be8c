/*
 * Supplies the ZenreRiaRegionCache binding: get() takes a RepositoryDelegate from its provider and
 * lets RegionModule.provideRepository build the cache from it. The same ZenreRiaRegionCache type
 * is a dependency of the InitRegion, RegionReducer, UpdateRegion and UploadRegions factories in
 * this package.
 */
package app.region.di;

import com.zalmefen.data.repositories.RepositoryDelegate;

import app.cache.tasks.ZenreRiaRegionCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RegionRepositoryFactory implements Factory<ZenreRiaRegionCache> {
  private final RegionModule module;

  private final Provider<RepositoryDelegate> delegateProvider;

  private RegionRepositoryFactory(RegionModule module, Provider<RepositoryDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public ZenreRiaRegionCache get() {
    return provideRepository(module, delegateProvider.get());
  }

  public static RegionRepositoryFactory create(RegionModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    return new RegionRepositoryFactory(module, delegateProvider);
  }

  public static ZenreRiaRegionCache provideRepository(RegionModule module,
      RepositoryDelegate delegate) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRepository(delegate));
  }
}
