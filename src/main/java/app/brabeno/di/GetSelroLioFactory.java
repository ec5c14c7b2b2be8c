/*
 * Exposes SelroLioModule.provideGetInteractor as a Factory<GetSelroLio>, with the data locker and
 * repository supplied through providers fixed at create(). get() resolves both providers on every
 * call and delegates to the static provideGetInteractor. Component code can also call
 * provideGetInteractor directly with ready instances. A null result throws in
 * checkNotNullFromProvides.
 */
package app.brabeno.di;

import brabeNo.SelroLioRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.finishTaskImpl.selroLio.interactor.GetSelroLio;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the read interactor on every get(); the component memoizes it where one instance is shared.
 */
public final class GetSelroLioFactory implements Factory<GetSelroLio> {
  private final SelroLioModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<SelroLioRepository> repositoryProvider;

  private GetSelroLioFactory(SelroLioModule module, Provider<DataLocker> dataLockerProvider, Provider<SelroLioRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSelroLio get() {
    // The data locker is fetched before the repository. Both are fetched again on every call
    // unless their providers cache.
    return provideGetInteractor(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static GetSelroLioFactory create(SelroLioModule module, Provider<DataLocker> dataLockerProvider, Provider<SelroLioRepository> repositoryProvider) {
    return new GetSelroLioFactory(module, dataLockerProvider, repositoryProvider);
  }

  /**
   * Any caller of this method must supply the locker and the repository in this order.
   */
  public static GetSelroLio provideGetInteractor(SelroLioModule instance, DataLocker dataLocker, SelroLioRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetInteractor(dataLocker, repository));
  }
}
