/*
 * Supplies SetPrice objects to Dagger by passing a DataLocker, an IxsaRaRepository and an
 * IxsaRaErrorsRepository to IxsaRaModule.provideSetPrice. The module and three providers are fixed
 * by create. get draws from each provider on demand and routes the values through the static
 * provide method, so a null from the module fails there instead of spreading.
 */
package app.brivovia.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaErrorsRepository;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor.SetPrice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SetPriceFactory implements Factory<SetPrice> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> repositoryProvider;

  private final Provider<IxsaRaErrorsRepository> errorsRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private SetPriceFactory(IxsaRaModule module, Provider<DataLocker> dataLockerProvider, Provider<IxsaRaRepository> repositoryProvider, Provider<IxsaRaErrorsRepository> errorsRepositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorsRepositoryProvider = errorsRepositoryProvider;
  }

  public static SetPriceFactory create(IxsaRaModule module, Provider<DataLocker> dataLockerProvider, Provider<IxsaRaRepository> repositoryProvider, Provider<IxsaRaErrorsRepository> errorsRepositoryProvider) {
    return new SetPriceFactory(module, dataLockerProvider, repositoryProvider, errorsRepositoryProvider);
  }

  /**
   * Forwards the three dependencies in the order module.provideSetPrice declares them; a null
   * return throws NullPointerException.
   */
  public static SetPrice provideSetPrice(IxsaRaModule module, DataLocker dataLocker, IxsaRaRepository repository, IxsaRaErrorsRepository errorsRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideSetPrice(dataLocker, repository, errorsRepository));
  }

  @Override
  public SetPrice get() {
    // Each call reads all three providers, DataLocker first and errors repository last, and asks
    // the module again without keeping any earlier SetPrice.
    return provideSetPrice(this.module, this.dataLockerProvider.get(),
            this.repositoryProvider.get(),
            this.errorsRepositoryProvider.get());
  }
}
