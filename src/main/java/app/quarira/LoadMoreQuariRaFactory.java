/*
 * Produces LoadMoreQuariRa objects by passing a DataLocker, a SoldeFenCacheRepository and a
 * QuariRaGateway to QuariRaModule. create stores the three providers, and get() asks them left to
 * right. A null result from the module is turned into a NullPointerException by
 * Preconditions.checkNotNullFromProvides.
 */
package app.quarira;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.torteDor.pages.list.pages.recommended.data.QuariRaGateway;
import com.zalmefen.torteDor.pages.list.pages.recommended.data.SoldeFenCacheRepository;
import com.zalmefen.torteDor.pages.list.pages.recommended.interactors.LoadMoreQuariRa;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds LoadMoreQuariRa through QuariRaModule.provideLoadMoreTaskList.
 * The factory keeps no instance, so every get() asks the module again.
 */
public final class LoadMoreQuariRaFactory implements Factory<LoadMoreQuariRa> {
  private final QuariRaModule component;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * Supplies the SoldeFenCacheRepository passed as the module's second argument.
   */
  private final Provider<SoldeFenCacheRepository> repositoryProvider;

  /**
   * Supplies the QuariRaGateway, which the module receives as its last argument.
   */
  private final Provider<QuariRaGateway> gatewayProvider;

  /**
   * Private, so create is the way in. It stores the providers without calling them.
   */
  private LoadMoreQuariRaFactory(QuariRaModule component,
                                             Provider<DataLocker> dataLockerProvider,
                                             Provider<SoldeFenCacheRepository> repositoryProvider,
                                             Provider<QuariRaGateway> gatewayProvider) {
    this.component = component;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public LoadMoreQuariRa get() {
    return provideLoadMoreQuariRa(component, dataLockerProvider.get(), repositoryProvider.get(), gatewayProvider.get());
  }

  public static LoadMoreQuariRaFactory create(QuariRaModule component,
                                                          Provider<DataLocker> dataLockerProvider,
                                                          Provider<SoldeFenCacheRepository> repositoryProvider,
                                                          Provider<QuariRaGateway> gatewayProvider) {
    return new LoadMoreQuariRaFactory(component, dataLockerProvider, repositoryProvider, gatewayProvider);
  }

  /**
   * The module method this calls is named provideLoadMoreTaskList, so a search for the produced
   * type's name will not find it.
   */
  public static LoadMoreQuariRa provideLoadMoreQuariRa(QuariRaModule instance,
                                                                               DataLocker dataLocker, SoldeFenCacheRepository repository, QuariRaGateway gateway) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoadMoreTaskList(dataLocker, repository, gateway));
  }
}
