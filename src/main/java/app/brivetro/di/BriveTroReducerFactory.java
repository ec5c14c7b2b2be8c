/*
 * Supplies BriveTroReducer objects to the graph. get() takes a DataLocker and a BriveTroRepository
 * from its providers and passes them, with the stored module, to provideReducer.
 * GetBriveTroFactory and InitBriveTroFactory take the same DataLocker and repository pair through
 * their own providers.
 */
package app.brivetro.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.car.briveTro.interactors.BriveTroReducer;

import automakerdata.BriveTroRepository;

/**
 * Creates a new BriveTroReducer on each get() through BriveTroModule.provideReducer. Nothing is
 * cached here.
 */
public final class BriveTroReducerFactory implements dagger.internal.Factory<BriveTroReducer> {
  private final BriveTroModule module;

  /**
   * Asked again on every get(); each reducer receives whatever DataLocker this provider returns at
   * that moment.
   */
  private final dagger.internal.Provider<DataLocker> dataLockerProvider;

  /**
   * Asked again on every get(), like the DataLocker provider; the repository comes second in the
   * module call.
   */
  private final dagger.internal.Provider<BriveTroRepository> repositoryProvider;

  private BriveTroReducerFactory(BriveTroModule module,
      dagger.internal.Provider<DataLocker> dataLockerProvider,
      dagger.internal.Provider<BriveTroRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static BriveTroReducerFactory create(BriveTroModule module,
      dagger.internal.Provider<DataLocker> dataLockerProvider,
      dagger.internal.Provider<BriveTroRepository> repositoryProvider) {
    return new BriveTroReducerFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static BriveTroReducer provideReducer(BriveTroModule instance, DataLocker dataLocker,
      BriveTroRepository repository) {
    // A null from module.provideReducer becomes a NullPointerException here rather than reaching
    // the caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideReducer(dataLocker, repository));
  }

  @Override
  public BriveTroReducer get() {
    return provideReducer(module, dataLockerProvider.get(), repositoryProvider.get());
  }
}
