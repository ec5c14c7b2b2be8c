/*
 * Builds an UpdateCurrentSuggest from a DataLocker and an IxsaRaRepository through
 * IxsaRaModule.createUpdateCurrentSuggest. It takes the same two input types as
 * GetCurrentFormIdFactory. get() resolves them, and the static provide makes the module call and
 * rejects a null result.
 */
package app.ixsara.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.main.interactor.UpdateCurrentSuggest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpdateCurrentSuggestFactory implements Factory<UpdateCurrentSuggest> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> wizardDataProvider;

  private UpdateCurrentSuggestFactory(IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> wizardDataProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.wizardDataProvider = wizardDataProvider;
  }

  @Override
  public UpdateCurrentSuggest get() {
    // DataLocker is resolved before IxsaRaRepository; if its provider throws, the repository is
    // never requested.
    return provide(module, dataLockerProvider.get(), wizardDataProvider.get());
  }

  public static UpdateCurrentSuggestFactory create(IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> wizardDataProvider) {
    return new UpdateCurrentSuggestFactory(module, dataLockerProvider, wizardDataProvider);
  }

  /**
   * Usable without a factory when both values are already at hand; they are forwarded to the
   * module unchecked.
   */
  public static UpdateCurrentSuggest provide(IxsaRaModule module, DataLocker dataLocker,
      IxsaRaRepository wizardData) {
    return Preconditions.checkNotNullFromProvides(
        module.createUpdateCurrentSuggest(dataLocker, wizardData));
  }
}
