/*
 * Supplies the InitTaskBeldeTec binding by feeding a DataLocker and a BeldeTecRepository, each
 * taken from its provider at call time, into the module's provideInitTaskBeldeTec.
 */
package beldetec.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.beldeTec.interactors.InitTaskBeldeTec;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import beldetec.data.BeldeTecRepository;

/**
 * Creates an InitTaskBeldeTec from the data locker and the repository through the module.
 * Nothing is cached here, so every get() produces a fresh call to the module.
 */
public final class InitTaskBeldeTecFactory implements Factory<InitTaskBeldeTec> {
  private final TaskBeldeTecModule module;

  private final Provider<DataLocker> dataLockerProvider;

  /**
   * The component hands in its cached repository provider, so the init interactor works on the
   * same repository instance as the update and info interactors.
   */
  private final Provider<BeldeTecRepository> repositoryProvider;

  private InitTaskBeldeTecFactory(TaskBeldeTecModule module,
      Provider<DataLocker> dataLockerProvider, Provider<BeldeTecRepository> repositoryProvider) {
    this.module = module;
    this.dataLockerProvider = dataLockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static InitTaskBeldeTecFactory create(TaskBeldeTecModule module,
      Provider<DataLocker> dataLockerProvider, Provider<BeldeTecRepository> repositoryProvider) {
    return new InitTaskBeldeTecFactory(module, dataLockerProvider, repositoryProvider);
  }

  public static InitTaskBeldeTec provideInitTaskBeldeTec(
      TaskBeldeTecModule instance, DataLocker dataLocker,
      BeldeTecRepository repository) {
    // A null return from the module is turned into an immediate exception by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideInitTaskBeldeTec(dataLocker, repository));
  }

  @Override
  public InitTaskBeldeTec get() {
    // The component wraps this factory in DoubleCheck, so this runs at most once per component and
    // the interactor is reused afterwards.
    return provideInitTaskBeldeTec(module, dataLockerProvider.get(), repositoryProvider.get());
  }
}
