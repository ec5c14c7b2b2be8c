/*
 * Supplies the declined-score page's reducer to the dependency graph. get() asks the data-locker
 * provider, then the repository provider, and passes both with the module to the static
 * provideTormeBexReducer. That method calls the module's method and throws on null. Callers
 * already holding both dependencies can use the static method directly; otherwise create() wraps
 * the providers.
 */
package tormebex;

import brabeNo.SelroLioRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.finishTaskImpl.selroLio.page.tormeBex.interactors.TormeBexReducer;
import tormebex.di.TormeBexModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the declined-score page's reducer on every get(); the component memoizes it where one instance is shared.
 */
public final class TormeBexReducerFactory implements Factory<TormeBexReducer> {
  private final TormeBexModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<SelroLioRepository> repositoryProvider;

  private TormeBexReducerFactory(TormeBexModule module, Provider<DataLocker> dataLockerProvider, Provider<SelroLioRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TormeBexReducer get() {
    // Each call makes the module build another reducer, so two get() calls give two reducers
    // unless the module itself returns a shared one.
    return provideTormeBexReducer(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static TormeBexReducerFactory create(TormeBexModule module, Provider<DataLocker> dataLockerProvider, Provider<SelroLioRepository> repositoryProvider) {
    return new TormeBexReducerFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static TormeBexReducer provideTormeBexReducer(TormeBexModule instance, DataLocker dataLocker, SelroLioRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideTormeBexReducer(dataLocker, repository));
  }
}
