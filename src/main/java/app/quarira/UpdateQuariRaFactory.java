/*
 * Produces UpdateQuariRa objects from a DataLocker, a SoldeFenCacheRepository and AppSettings. The
 * providers are held from create onward and asked on every get() in that order. The module's
 * result passes through Preconditions.e, whereas LoadMoreQuariRaFactory uses
 * Preconditions.checkNotNullFromProvides.
 */
package app.quarira;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.list.pages.recommended.data.SoldeFenCacheRepository;
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.UpdateQuariRa;
import app.prefs.AppSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds UpdateQuariRa via provideUpdateTaskList. It takes the same locker and cache
 * repository types as LoadMoreQuariRaFactory, but AppSettings in place of the gateway.
 */
public final class UpdateQuariRaFactory implements Factory<UpdateQuariRa> {
  private final QuariRaModule component;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<SoldeFenCacheRepository> repositoryProvider;

  private final Provider<AppSettings> configProvider;

  /**
   * Private; instances come only from create.
   */
  private UpdateQuariRaFactory(QuariRaModule component,
                                           Provider<DataLocker> dataLockerProvider,
                                           Provider<SoldeFenCacheRepository> repositoryProvider,
                                           Provider<AppSettings> configProvider) {
    this.component = component;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public UpdateQuariRa get() {
    // An exception from any provider stops the call before the module runs.
    return provideUpdateQuariRa(component, dataLockerProvider.get(), repositoryProvider.get(), configProvider.get());
  }

  public static UpdateQuariRaFactory create(QuariRaModule component,
                                                        Provider<DataLocker> dataLockerProvider,
                                                        Provider<SoldeFenCacheRepository> repositoryProvider,
                                                        Provider<AppSettings> configProvider) {
    return new UpdateQuariRaFactory(component, dataLockerProvider, repositoryProvider, configProvider);
  }

  /**
   * The module method this calls is named provideUpdateTaskList, so search for that name rather
   * than for the produced type's name.
   */
  public static UpdateQuariRa provideUpdateQuariRa(
      QuariRaModule instance, DataLocker dataLocker,
      SoldeFenCacheRepository repository, AppSettings config) {
    return Preconditions.e(instance.provideUpdateTaskList(dataLocker, repository, config));
  }
}
