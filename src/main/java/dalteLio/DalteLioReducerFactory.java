/*
 * Adapts FinishingRouterModule.provideReducer to Dagger's Factory. Each get() reads a data locker
 * and a repository from their providers, and the static provideReducer has the module build a
 * reducer from them and checks it for null.
 */
package dalteLio;

import brabeNo.SelroLioRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.finishTaskImpl.selroLio.page.dalteLio.interactors.DalteLioReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the accepted-score page's reducer on every get(); the component memoizes it where one instance is shared.
 */
public final class DalteLioReducerFactory implements Factory<DalteLioReducer> {
  private final FinishingRouterModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<SelroLioRepository> repositoryProvider;

  private DalteLioReducerFactory(FinishingRouterModule module, Provider<DataLocker> dataLockerProvider, Provider<SelroLioRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DalteLioReducer get() {
    // Both providers are asked anew on each call, and the module constructs a new reducer every
    // time, so two get() calls give two reducers.
    return provideReducer(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static DalteLioReducerFactory create(FinishingRouterModule module, Provider<DataLocker> dataLockerProvider, Provider<SelroLioRepository> repositoryProvider) {
    return new DalteLioReducerFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static DalteLioReducer provideReducer(FinishingRouterModule instance, DataLocker dataLocker, SelroLioRepository repository) {
    // Throws NullPointerException if the module ever yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideReducer(dataLocker, repository));
  }
}
