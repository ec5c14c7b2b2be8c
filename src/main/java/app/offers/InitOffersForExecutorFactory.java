/*
 * Dagger factory for InitOffersForExecutor. create stores two providers, and each get call pulls
 * an OffersCache and a DataLocker from them and hands both to the static
 * provideInitOffersForExecutor. That static method can also be called directly with ready
 * instances, bypassing the providers.
 */
package app.offers;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.data.OffersCache;
import com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor.InitOffersForExecutor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Provides InitOffersForExecutor through OffersForExecutorModule.provideInitOffersForExecutor, in the form of the graph's other factories.
 */
public final class InitOffersForExecutorFactory implements Factory<InitOffersForExecutor> {
  private final Provider<OffersCache> repositoryProvider;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private InitOffersForExecutorFactory(Provider<OffersCache> repositoryProvider, Provider<DataLocker> dataLockerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataLockerProvider = dataLockerProvider;
  }

  @Override
  public InitOffersForExecutor get() {
    // The providers are read again on every get, so whether the cache and locker are shared
    // depends on those providers' own scoping; this factory adds none.
    return provideInitOffersForExecutor(repositoryProvider.get(), dataLockerProvider.get());
  }

  public static InitOffersForExecutorFactory create(Provider<OffersCache> repositoryProvider, Provider<DataLocker> dataLockerProvider) {
    return new InitOffersForExecutorFactory(repositoryProvider, dataLockerProvider);
  }

  public static InitOffersForExecutor provideInitOffersForExecutor(OffersCache repository, DataLocker dataLocker) {
    // checkNotNullFromProvides throws if the module returns null, so a null never reaches whatever
    // injects InitOffersForExecutor.
    return Preconditions.checkNotNullFromProvides(OffersForExecutorModule.INSTANCE.provideInitOffersForExecutor(repository, dataLocker));
  }
}
