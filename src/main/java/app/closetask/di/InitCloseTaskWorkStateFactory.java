/*
 * Dagger factory for InitCloseTaskWorkState. It hands a DataLocker and a
 * CloseTaskWorkStateRepository to CloseTaskWorkStateModule.provideInitState and returns the
 * non-null result. The type it produces is one of the ten dependencies the controller factory
 * resolves, so a null module result here raises an exception before any controller is made.
 */
package app.closetask.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.InitCloseTaskWorkState;

import app.data.taskwork.CloseTaskWorkStateRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InitCloseTaskWorkStateFactory implements Factory<InitCloseTaskWorkState> {
  private final CloseTaskWorkStateModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<CloseTaskWorkStateRepository> repositoryProvider;

  private InitCloseTaskWorkStateFactory(CloseTaskWorkStateModule module,
          Provider<DataLocker> lockerProvider,
          Provider<CloseTaskWorkStateRepository> repositoryProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static InitCloseTaskWorkStateFactory create(CloseTaskWorkStateModule module,
          Provider<DataLocker> lockerProvider,
          Provider<CloseTaskWorkStateRepository> repositoryProvider) {
    return new InitCloseTaskWorkStateFactory(module, lockerProvider, repositoryProvider);
  }

  public static InitCloseTaskWorkState provideInitCloseTaskWorkState(
          CloseTaskWorkStateModule instance, DataLocker locker,
          CloseTaskWorkStateRepository repository) {
    // A null from provideInitState becomes a NullPointerException instead of a null interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideInitState(locker, repository));
  }

  @Override
  public InitCloseTaskWorkState get() {
    return provideInitCloseTaskWorkState(module, lockerProvider.get(), repositoryProvider.get());
  }
}
