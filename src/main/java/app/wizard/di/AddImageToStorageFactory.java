/*
 * Supplies AddImageToStorage to Dagger: get asks its two providers for a DataLocker and an
 * IxsaRaRepository, then passes both to the module's provideAddImageToStorage. The static create
 * only stores the providers, so nothing is resolved or built until get is called.
 */
package app.wizard.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.legacy.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor.AddImageToStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AddImageToStorageFactory implements Factory<AddImageToStorage> {
  private final IxsaRaStepModule module;

  private final Provider<DataLocker> dataLockerProvider;

  private final Provider<IxsaRaRepository> stepDataProvider;

  private AddImageToStorageFactory(IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> stepDataProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.stepDataProvider = stepDataProvider;
  }

  @Override
  public AddImageToStorage get() {
    // Each call resolves both providers afresh and asks the module again; the DoubleCheck wrapper
    // in the component is what turns the result into one shared instance.
    return provideAddImageToStorage(module, dataLockerProvider.get(), stepDataProvider.get());
  }

  public static AddImageToStorageFactory create(IxsaRaStepModule module,
      Provider<DataLocker> dataLockerProvider, Provider<IxsaRaRepository> stepDataProvider) {
    return new AddImageToStorageFactory(module, dataLockerProvider, stepDataProvider);
  }

  public static AddImageToStorage provideAddImageToStorage(IxsaRaStepModule instance,
      DataLocker dataLocker, IxsaRaRepository stepData) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddImageToStorage(dataLocker, stepData));
  }
}
