/*
 * Dagger factory for the undone-reason reducer: create keeps the module with providers for the
 * data locker and the repository, and get draws one of each and passes them, in that order, to the
 * module's provideReducer via the static method of the same name.
 */
package lorbeRex;

import brabeNo.SelroLioRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.finishTaskImpl.selroLio.page.lorbeRex.interactors.LorbeRexReducer;
import finishTask.lorbeRex.LorbeRexModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the undone-reason page's reducer on every get(); the component memoizes it where one instance is shared.
 */
public final class LorbeRexReducerFactory implements Factory<LorbeRexReducer> {
  private final LorbeRexModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<SelroLioRepository> repositoryProvider;

  private LorbeRexReducerFactory(LorbeRexModule module, Provider<DataLocker> dataLockerProvider, Provider<SelroLioRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LorbeRexReducer get() {
    // Both providers are read on every call, so the reducer receives whatever instances their
    // scopes give out.
    return provideReducer(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static LorbeRexReducerFactory create(LorbeRexModule module, Provider<DataLocker> dataLockerProvider, Provider<SelroLioRepository> repositoryProvider) {
    return new LorbeRexReducerFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static LorbeRexReducer provideReducer(LorbeRexModule instance, DataLocker dataLocker, SelroLioRepository repository) {
    // A null from the module method ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideReducer(dataLocker, repository));
  }
}
