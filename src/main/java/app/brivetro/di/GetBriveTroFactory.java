/*
 * Supplies GetBriveTro interactors to the graph. get() takes a DataLocker and a BriveTroRepository
 * from its providers and hands them, with the stored module, to provideGetBriveTro.
 * provideGetBriveTro calls module.provideGetBriveTro and rejects a null result.
 */
package app.brivetro.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.car.briveTro.interactors.GetBriveTro;

import automakerdata.BriveTroRepository;

/**
 * Creates a new GetBriveTro on each get() through BriveTroModule.provideGetBriveTro. Nothing is
 * cached here.
 */
public final class GetBriveTroFactory implements dagger.internal.Factory<GetBriveTro> {
  private final BriveTroModule module;

  /**
   * Asked again on every get(), so each interactor receives the DataLocker the provider returns at
   * that call.
   */
  private final dagger.internal.Provider<DataLocker> dataLockerProvider;

  /**
   * Supplies the repository; it is fetched after the DataLocker, matching the module method's
   * parameter order.
   */
  private final dagger.internal.Provider<BriveTroRepository> repositoryProvider;

  private GetBriveTroFactory(BriveTroModule module,
      dagger.internal.Provider<DataLocker> dataLockerProvider,
      dagger.internal.Provider<BriveTroRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static GetBriveTroFactory create(BriveTroModule module,
      dagger.internal.Provider<DataLocker> dataLockerProvider,
      dagger.internal.Provider<BriveTroRepository> repositoryProvider) {
    return new GetBriveTroFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static GetBriveTro provideGetBriveTro(BriveTroModule instance, DataLocker dataLocker,
      BriveTroRepository repository) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // never hands back a null interactor.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGetBriveTro(dataLocker, repository));
  }

  @Override
  public GetBriveTro get() {
    // Both providers are queried on every call, in parameter order; an exception from either one
    // leaves no interactor built.
    return provideGetBriveTro(module, dataLockerProvider.get(), repositoryProvider.get());
  }
}
