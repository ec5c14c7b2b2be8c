/*
 * Supplies UploadRegions to Dagger from four inputs: the ZenreRiaRegionCache, a
 * SavedRegionRepository, a DataLocker and the PostDistrictSubscriptions network interactor. Each
 * get() resolves all four providers and forwards them to RegionModule.provideUploadRegions. Here
 * the cache comes first and the locker third, unlike the locker-first order of the other region
 * factories. The constructor, create() and the module call must therefore keep this same order.
 */
package app.region.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.users.PostDistrictSubscriptions;
import com.zalmefen.zenreRiaSettingsImpl.data.SavedRegionRepository;
import com.zalmefen.zenreRiaSettingsImpl.pages.region.interactors.UploadRegions;

import app.cache.tasks.ZenreRiaRegionCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UploadRegionsFactory implements Factory<UploadRegions> {
  private final RegionModule module;

  private final Provider<ZenreRiaRegionCache> repositoryProvider;

  private final Provider<SavedRegionRepository> dataProvider;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<PostDistrictSubscriptions> subscriptionsProvider;

  private UploadRegionsFactory(RegionModule module,
      Provider<ZenreRiaRegionCache> repositoryProvider,
      Provider<SavedRegionRepository> dataProvider,
      Provider<DataLocker> lockerProvider,
      Provider<PostDistrictSubscriptions> subscriptionsProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.dataProvider = dataProvider;
    this.lockerProvider = lockerProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public UploadRegions get() {
    // Providers are resolved left to right in the module's parameter order, and no instance is
    // retained between calls.
    return provideUploadRegions(module, repositoryProvider.get(), dataProvider.get(), lockerProvider.get(), subscriptionsProvider.get());
  }

  public static UploadRegionsFactory create(RegionModule module,
      Provider<ZenreRiaRegionCache> repositoryProvider,
      Provider<SavedRegionRepository> dataProvider, Provider<DataLocker> lockerProvider,
      Provider<PostDistrictSubscriptions> subscriptionsProvider) {
    return new UploadRegionsFactory(module, repositoryProvider, dataProvider, lockerProvider, subscriptionsProvider);
  }

  public static UploadRegions provideUploadRegions(RegionModule module,
      ZenreRiaRegionCache repository, SavedRegionRepository repository2,
      DataLocker datalocker, PostDistrictSubscriptions subscriptions) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideUploadRegions(repository, repository2, datalocker, subscriptions));
  }
}
