/*
 * Dagger factory for CloseTaskWorkStateReducer. get() pulls a DataLocker and a
 * CloseTaskWorkStateRepository from their providers and passes them to
 * CloseTaskWorkStateModule.provideReducer. The init, update and get-selected factories in this
 * package take the same locker-and-repository pair, so those objects see one repository only if
 * the providers hand out a shared instance.
 */
package app.closetask.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.CloseTaskWorkStateReducer;

import app.data.taskwork.CloseTaskWorkStateRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CloseTaskWorkStateReducerFactory implements Factory<CloseTaskWorkStateReducer> {
  private final CloseTaskWorkStateModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<CloseTaskWorkStateRepository> repositoryProvider;

  private CloseTaskWorkStateReducerFactory(CloseTaskWorkStateModule module,
          Provider<DataLocker> lockerProvider,
          Provider<CloseTaskWorkStateRepository> repositoryProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static CloseTaskWorkStateReducerFactory create(CloseTaskWorkStateModule module,
          Provider<DataLocker> lockerProvider,
          Provider<CloseTaskWorkStateRepository> repositoryProvider) {
    return new CloseTaskWorkStateReducerFactory(module, lockerProvider, repositoryProvider);
  }

  public static CloseTaskWorkStateReducer provideCloseTaskWorkStateReducer(
          CloseTaskWorkStateModule instance, DataLocker locker,
          CloseTaskWorkStateRepository repository) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideReducer(locker, repository));
  }

  @Override
  public CloseTaskWorkStateReducer get() {
    return provideCloseTaskWorkStateReducer(module, lockerProvider.get(), repositoryProvider.get());
  }
}
