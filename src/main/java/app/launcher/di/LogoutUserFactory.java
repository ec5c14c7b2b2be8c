/*
 * Builds a LogoutUser from five collaborators: a FeaturingManager, a UnitUseCase, a VoidCallback,
 * a DropMigrationUnsupportedCache and a CacheCleaner. get() resolves each one through its Provider
 * and passes them in that order to LauncherModule.provideLogoutUser. The static provideLogoutUser
 * can be called directly with ready objects. Both routes reject a null from the module with a
 * NullPointerException.
 */
package app.launcher.di;

import com.zalmefen.data.repositories.DropMigrationUnsupportedCache;
import com.zalmefen.launcherImpl.interactors.LogoutUser;

import app.cache.CacheCleaner;
import featuring.FeaturingManager;
import app.session.UnitUseCase;
import app.session.VoidCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LogoutUserFactory implements Factory<LogoutUser> {
  private final LauncherModule module;

  private final Provider<FeaturingManager> featuringManagerProvider;

  private final Provider<UnitUseCase> unitUseCaseProvider;

  private final Provider<VoidCallback> voidCallbackProvider;

  private final Provider<DropMigrationUnsupportedCache> dropMigrationUnsupportedCacheProvider;

  private final Provider<CacheCleaner> cacheCleanerProvider;

  /**
   * Stores the providers without calling them, so no collaborator is created until get().
   */
  private LogoutUserFactory(LauncherModule module,
      Provider<FeaturingManager> featuringManagerProvider,
      Provider<UnitUseCase> unitUseCaseProvider, Provider<VoidCallback> voidCallbackProvider,
      Provider<DropMigrationUnsupportedCache> dropMigrationUnsupportedCacheProvider,
      Provider<CacheCleaner> cacheCleanerProvider) {
    this.module = module;
    this.featuringManagerProvider = featuringManagerProvider;
    this.unitUseCaseProvider = unitUseCaseProvider;
    this.voidCallbackProvider = voidCallbackProvider;
    this.dropMigrationUnsupportedCacheProvider = dropMigrationUnsupportedCacheProvider;
    this.cacheCleanerProvider = cacheCleanerProvider;
  }

  /**
   * Parameter order matches the constructor, the module method and get(). A new dependency has to
   * be inserted at the same position in all four places.
   */
  public static LogoutUserFactory create(LauncherModule module,
      Provider<FeaturingManager> featuringManagerProvider,
      Provider<UnitUseCase> unitUseCaseProvider, Provider<VoidCallback> voidCallbackProvider,
      Provider<DropMigrationUnsupportedCache> dropMigrationUnsupportedCacheProvider,
      Provider<CacheCleaner> cacheCleanerProvider) {
    return new LogoutUserFactory(module, featuringManagerProvider, unitUseCaseProvider,
        voidCallbackProvider, dropMigrationUnsupportedCacheProvider, cacheCleanerProvider);
  }

  /**
   * Proxies {@link LauncherModule#provideLogoutUser(FeaturingManager, UnitUseCase, VoidCallback,
   * DropMigrationUnsupportedCache, CacheCleaner)}
   */
  public static LogoutUser provideLogoutUser(LauncherModule module, FeaturingManager manager,
      UnitUseCase unitUseCase, VoidCallback voidCallback,
      DropMigrationUnsupportedCache migrationUnsupportedCache, CacheCleaner cacheCleaner) {
    // Arguments go to the module in the order manager, unitUseCase, voidCallback,
    // migrationUnsupportedCache, cacheCleaner. Only the module's return value is null-checked.
    return Preconditions.checkNotNullFromProvides(
        module.provideLogoutUser(manager, unitUseCase, voidCallback, migrationUnsupportedCache, 
            cacheCleaner));
  }

  @Override 
  public LogoutUser get() {
    // Each call fetches all five dependencies again, in field order, before the module runs. If
    // any provider's get() throws, provideLogoutUser is never reached.
    return provideLogoutUser(module, featuringManagerProvider.get(), unitUseCaseProvider.get(),
        voidCallbackProvider.get(), dropMigrationUnsupportedCacheProvider.get(),
        cacheCleanerProvider.get());
  }
}
