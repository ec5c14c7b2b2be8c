/*
 * Dagger factory for UpdateCloseTaskWorkState. It passes a DataLocker and a
 * CloseTaskWorkStateRepository to CloseTaskWorkStateModule.provideUpdateState. Each get() resolves
 * both providers again and asks the module for a new object, and it throws if the module returns
 * null. The wiring is the same as the init and get-selected factories; only the module method
 * differs.
 */
package app.closetask.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.UpdateCloseTaskWorkState;

import app.data.taskwork.CloseTaskWorkStateRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UpdateCloseTaskWorkStateFactory implements Factory<UpdateCloseTaskWorkState> {
  private final CloseTaskWorkStateModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<CloseTaskWorkStateRepository> repositoryProvider;

  private UpdateCloseTaskWorkStateFactory(CloseTaskWorkStateModule module,
          Provider<DataLocker> lockerProvider,
          Provider<CloseTaskWorkStateRepository> repositoryProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static UpdateCloseTaskWorkStateFactory create(CloseTaskWorkStateModule module,
          Provider<DataLocker> lockerProvider,
          Provider<CloseTaskWorkStateRepository> repositoryProvider) {
    return new UpdateCloseTaskWorkStateFactory(module, lockerProvider, repositoryProvider);
  }

  public static UpdateCloseTaskWorkState provideUpdateCloseTaskWorkState(
          CloseTaskWorkStateModule instance, DataLocker locker,
          CloseTaskWorkStateRepository repository) {
    // checkNotNullFromProvides raises NullPointerException when provideUpdateState returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateState(locker, repository));
  }

  @Override
  public UpdateCloseTaskWorkState get() {
    return provideUpdateCloseTaskWorkState(module, lockerProvider.get(), repositoryProvider.get());
  }
}
