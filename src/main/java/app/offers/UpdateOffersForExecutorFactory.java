/*
 * Builds the use case that updates the executor's offers from three providers: gateway, offers
 * cache and data locker. get() reads them in that order on every call and passes the values to the
 * static provideUpdateOffersForExecutor. That method calls the module singleton and throws if it
 * yields null. OffersCache and DataLocker also feed OffersForExecutorReducerFactory, so the
 * reducer and this use case work on one cache only if those bindings are scoped.
 */
package app.offers;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.data.OffersCache;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.data.OffersForExecutorGateway;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.UpdateOffersForExecutor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides UpdateOffersForExecutor through OffersForExecutorModule.provideUpdateOffersForExecutor, in the form of the graph's other factories.
 */
public final class UpdateOffersForExecutorFactory implements Factory<UpdateOffersForExecutor> {
  private final Provider<OffersForExecutorGateway> gatewayProvider;

  /**
   * Named repositoryProvider although it yields an OffersCache, the same naming the reducer
   * factory uses for this type.
   */
  private final Provider<OffersCache> repositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  private UpdateOffersForExecutorFactory(Provider<OffersForExecutorGateway> gatewayProvider, Provider<OffersCache> repositoryProvider, Provider<DataLocker> dataLockerProvider) {
    this.gatewayProvider = gatewayProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  @Override
  public UpdateOffersForExecutor get() {
    return provideUpdateOffersForExecutor(gatewayProvider.get(), repositoryProvider.get(), dataLockerProvider.get());
  }

  public static UpdateOffersForExecutorFactory create(Provider<OffersForExecutorGateway> gatewayProvider, Provider<OffersCache> repositoryProvider, Provider<DataLocker> dataLockerProvider) {
    return new UpdateOffersForExecutorFactory(gatewayProvider, repositoryProvider, dataLockerProvider);
  }

  public static UpdateOffersForExecutor provideUpdateOffersForExecutor(OffersForExecutorGateway gateway, OffersCache repository, DataLocker dataLocker) {
    return Preconditions.checkNotNullFromProvides(OffersForExecutorModule.INSTANCE.provideUpdateOffersForExecutor(gateway, repository, dataLocker));
  }
}
