/*
 * Produces QuariRaReducer objects from four dependencies. create stores one Provider per
 * dependency, and each get() asks all four left to right before calling the module. The module's
 * result goes through Preconditions.e. The reducer built here is the type that
 * QuariRaPresenterFactory takes a provider of.
 */
package app.quarira;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.list.pages.recommended.data.SoldeFenCacheRepository;
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.QuariRaReducer;
import app.featuring.FeaturingManager;
import app.prefs.AppSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds QuariRaReducer via the module's provideReducer from the locker, the cache
 * repository, AppSettings and FeaturingManager.
 */
public final class QuariRaReducerFactory implements Factory<QuariRaReducer> {
  private final QuariRaModule component;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<SoldeFenCacheRepository> repositoryProvider;

  /**
   * Supplies the AppSettings passed as config. UpdateQuariRaFactory takes the same type.
   */
  private final Provider<AppSettings> configProvider;

  /**
   * Supplies the FeaturingManager passed last, as session. RefreshExecutorCardsFactory also takes
   * this type.
   */
  private final Provider<FeaturingManager> sessionProvider;

  private QuariRaReducerFactory(QuariRaModule component,
      Provider<DataLocker> dataLockerProvider,
      Provider<SoldeFenCacheRepository> repositoryProvider,
      Provider<AppSettings> configProvider,
      Provider<FeaturingManager> sessionProvider) {
    this.component = component;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public QuariRaReducer get() {
    return provideQuariRaReducer(component, dataLockerProvider.get(), repositoryProvider.get(), configProvider.get(), sessionProvider.get());
  }

  public static QuariRaReducerFactory create(QuariRaModule component,
      Provider<DataLocker> dataLockerProvider,
      Provider<SoldeFenCacheRepository> repositoryProvider,
      Provider<AppSettings> configProvider,
      Provider<FeaturingManager> sessionProvider) {
    return new QuariRaReducerFactory(component, dataLockerProvider, repositoryProvider, configProvider, sessionProvider);
  }

  /**
   * Values go to the module without checks. A null instance throws NullPointerException at the
   * call.
   */
  public static QuariRaReducer provideQuariRaReducer(
      QuariRaModule instance, DataLocker dataLocker,
      SoldeFenCacheRepository repository, AppSettings config,
      FeaturingManager session) {
    return Preconditions.e(instance.provideReducer(dataLocker, repository, config, session));
  }
}
