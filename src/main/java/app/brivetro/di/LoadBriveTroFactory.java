/*
 * Supplies LoadBriveTro interactors to the graph. get() fetches a DataLocker, a BriveTroRepository
 * and a GetAutoMakers from its three providers, in that order. It passes them with the stored
 * module to provideLoadBriveTro, which calls module.provideLoadBriveTro and rejects a null result.
 * It takes one more dependency than the reducer, GetBriveTro and InitBriveTro factories, which
 * need only the locker and the repository.
 */
package app.brivetro.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.car.briveTro.interactors.LoadBriveTro;
import com.zalmefen.network.interactors.auto.GetAutoMakers;

import automakerdata.BriveTroRepository;

/**
 * Creates a new LoadBriveTro on each get() through BriveTroModule.provideLoadBriveTro. It takes
 * the GetAutoMakers interactor in addition to the locker and repository.
 */
public final class LoadBriveTroFactory implements dagger.internal.Factory<LoadBriveTro> {
  private final BriveTroModule module;

  /**
   * Asked again on each get(); the DataLocker it returns is the first argument of the module
   * method.
   */
  private final dagger.internal.Provider<DataLocker> dataLockerProvider;

  /**
   * Supplies the repository, the second argument of the module method.
   */
  private final dagger.internal.Provider<BriveTroRepository> repositoryProvider;

  /**
   * Supplies the GetAutoMakers interactor, the only dependency this factory has beyond the locker
   * and repository pair its sibling factories use.
   */
  private final dagger.internal.Provider<GetAutoMakers> getAutoMakersProvider;

  private LoadBriveTroFactory(BriveTroModule module,
      dagger.internal.Provider<DataLocker> dataLockerProvider,
      dagger.internal.Provider<BriveTroRepository> repositoryProvider,
      dagger.internal.Provider<GetAutoMakers> getAutoMakersProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.getAutoMakersProvider = getAutoMakersProvider;
  }

  public static LoadBriveTroFactory create(BriveTroModule module,
      dagger.internal.Provider<DataLocker> dataLockerProvider,
      dagger.internal.Provider<BriveTroRepository> repositoryProvider,
      dagger.internal.Provider<GetAutoMakers> getAutoMakersProvider) {
    return new LoadBriveTroFactory(module, dataLockerProvider, repositoryProvider, getAutoMakersProvider);
  }

  public static LoadBriveTro provideLoadBriveTro(BriveTroModule instance, DataLocker dataLocker,
      BriveTroRepository repository, GetAutoMakers getAutoMakers) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // never returns a null LoadBriveTro.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLoadBriveTro(dataLocker, repository, getAutoMakers));
  }

  @Override
  public LoadBriveTro get() {
    // Java evaluates the three provider calls left to right, so the locker, repository and
    // GetAutoMakers are requested in that order on each call.
    return provideLoadBriveTro(module, dataLockerProvider.get(), repositoryProvider.get(), getAutoMakersProvider.get());
  }
}
