/*
 * Supplies InitBriveTro interactors to the graph. get() fetches a DataLocker and a
 * BriveTroRepository from its providers and passes them, with the stored module, to
 * provideInitBriveTro. provideInitBriveTro calls module.provideInitBriveTro and rejects a null
 * result.
 */
package app.brivetro.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.car.briveTro.interactors.InitBriveTro;

import automakerdata.BriveTroRepository;

/**
 * Creates a new InitBriveTro on each get() through BriveTroModule.provideInitBriveTro. Nothing
 * is cached here.
 */
public final class InitBriveTroFactory implements dagger.internal.Factory<InitBriveTro> {
  private final BriveTroModule module;

  /**
   * Asked again on every get(), so each interactor receives the DataLocker the provider returns at
   * that call.
   */
  private final dagger.internal.Provider<DataLocker> dataLockerProvider;

  /**
   * Supplies the repository argument; it is read after the DataLocker provider, in the module
   * method's parameter order.
   */
  private final dagger.internal.Provider<BriveTroRepository> repositoryProvider;

  private InitBriveTroFactory(BriveTroModule module,
      dagger.internal.Provider<DataLocker> dataLockerProvider,
      dagger.internal.Provider<BriveTroRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static InitBriveTroFactory create(BriveTroModule module,
      dagger.internal.Provider<DataLocker> dataLockerProvider,
      dagger.internal.Provider<BriveTroRepository> repositoryProvider) {
    return new InitBriveTroFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static InitBriveTro provideInitBriveTro(BriveTroModule instance, DataLocker dataLocker,
      BriveTroRepository repository) {
    // A null from module.provideInitBriveTro becomes a NullPointerException here, so callers of
    // get() never see null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInitBriveTro(dataLocker, repository));
  }

  @Override
  public InitBriveTro get() {
    // Both providers are queried on each call; if either one throws, no interactor is built and
    // the exception reaches the caller.
    return provideInitBriveTro(module, dataLockerProvider.get(), repositoryProvider.get());
  }
}
