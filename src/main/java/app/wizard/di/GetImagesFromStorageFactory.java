/*
 * Supplies GetImagesFromStorage through provideGetImagesFromStorage on an IxsaRaStepModule, using
 * a DataLocker and an IxsaRaRepository resolved from providers. The create method stores the
 * inputs. Each get() resolves them and passes them to the static proxy, whose null check
 * guarantees the graph never receives a null GetImagesFromStorage.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.GetImagesFromStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetImagesFromStorageFactory implements Factory<GetImagesFromStorage> {
  private final IxsaRaStepModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> repositoryProvider;

  private GetImagesFromStorageFactory(IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetImagesFromStorage get() {
    // Each call resolves both providers and reaches the module again; no instance is reused by
    // this factory.
    return proxyProvideGetImagesFromStorage(module, dataLockerProvider.get(), repositoryProvider.get());
  }

  public static GetImagesFromStorageFactory create(
      IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> repositoryProvider) {
    // The constructor is private, so construction always goes through this method; stored
    // arguments are not validated.
    return new GetImagesFromStorageFactory(module, dataLockerProvider, repositoryProvider);
  }

  /**
   * Проксирует вызов соответствующего метода модуля.
   */
  public static GetImagesFromStorage proxyProvideGetImagesFromStorage(
      IxsaRaStepModule instance, DataLocker dataLocker,
      IxsaRaRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetImagesFromStorage(dataLocker, repository));
  }
}
