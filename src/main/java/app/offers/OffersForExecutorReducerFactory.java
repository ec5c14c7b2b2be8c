/*
 * Builds the executor offers reducer on demand. get() pulls a data locker and an offers cache from
 * their providers and passes them to the static provideReducer. That method delegates to the
 * module singleton and throws if it returns null. Instances come only from create, since the
 * constructor is private.
 */
package app.offers;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.data.OffersCache;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.OffersForExecutorReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides OffersForExecutorReducer through OffersForExecutorModule.provideReducer, in the form of the graph's other factories.
 */
public final class OffersForExecutorReducerFactory implements Factory<OffersForExecutorReducer> {
  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<OffersCache> repositoryProvider;

  private OffersForExecutorReducerFactory(Provider<DataLocker> dataLockerProvider, Provider<OffersCache> repositoryProvider) {
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OffersForExecutorReducer get() {
    // The locker is fetched before the cache, matching provideReducer's parameter order, and both
    // providers are asked again on each get() call.
    return provideReducer(dataLockerProvider.get(), repositoryProvider.get());
  }

  public static OffersForExecutorReducerFactory create(Provider<DataLocker> dataLockerProvider, Provider<OffersCache> repositoryProvider) {
    return new OffersForExecutorReducerFactory(dataLockerProvider, repositoryProvider);
  }

  public static OffersForExecutorReducer provideReducer(DataLocker dataLocker, OffersCache repository) {
    return Preconditions.checkNotNullFromProvides(OffersForExecutorModule.INSTANCE.provideReducer(dataLocker, repository));
  }
}
