/*
 * Builds SetProgressForPhoneScreenIxsaRa by passing a DataLocker and the wizard repository to
 * IxsaRaModule.createSetProgressForPhoneScreen. Of the wizard and errors repositories it needs
 * only the wizard one, which here sits under the name dataProvider.
 */
package app.ixsara.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.ixsaRaImpl.main.data.IxsaRaRepository;
import com.zalmefen.ixsaRaImpl.main.interactor.SetProgressForPhoneScreenIxsaRa;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for SetProgressForPhoneScreenIxsaRa. Each get() asks the module again
 * with fresh values from both providers.
 */
public final class SetProgressForPhoneScreenIxsaRaFactory implements Factory<SetProgressForPhoneScreenIxsaRa> {
  private final IxsaRaModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * dataProvider holds the wizard repository, as in IxsaRaReducerFactory; in the PutStep factories
   * the same name holds the errors repository.
   */
  private final Provider<IxsaRaRepository> dataProvider;

  private SetProgressForPhoneScreenIxsaRaFactory(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> dataProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public SetProgressForPhoneScreenIxsaRa get() {
    // Arguments follow provideSetProgressForPhoneScreen's order: the lock first, then the wizard
    // repository.
    return provideSetProgressForPhoneScreen(module, dataLockerProvider.get(), dataProvider.get());
  }

  public static SetProgressForPhoneScreenIxsaRaFactory create(
      IxsaRaModule module,
      Provider<DataLocker> dataLockerProvider,
      Provider<IxsaRaRepository> dataProvider) {
    return new SetProgressForPhoneScreenIxsaRaFactory(module, dataLockerProvider, dataProvider);
  }

  /**
   * Static entry point; checkNotNullFromProvides throws a NullPointerException if the module
   * returns null.
   */
  public static SetProgressForPhoneScreenIxsaRa provideSetProgressForPhoneScreen(
      IxsaRaModule instance,
      DataLocker dataLocker,
      IxsaRaRepository wizardRepository) {
    return Preconditions.checkNotNullFromProvides(instance.createSetProgressForPhoneScreen(dataLocker, wizardRepository));
  }
}
