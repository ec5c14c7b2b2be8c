/*
 * Dagger factory for GetSelectedCloseTaskWorkState that passes a DataLocker and a
 * CloseTaskWorkStateRepository to CloseTaskWorkStateModule.provideGetSelectedState. Its wiring
 * matches the init, update and reducer factories here, and only the module method differs, so what
 * sets these objects apart is decided in the module. Each get() resolves both providers again and
 * returns the module's result, throwing NullPointerException if it is null.
 */
package app.closetask.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.GetSelectedCloseTaskWorkState;

import app.data.taskwork.CloseTaskWorkStateRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GetSelectedCloseTaskWorkStateFactory implements Factory<GetSelectedCloseTaskWorkState> {
  private final CloseTaskWorkStateModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<CloseTaskWorkStateRepository> repositoryProvider;

  private GetSelectedCloseTaskWorkStateFactory(CloseTaskWorkStateModule module,
          Provider<DataLocker> lockerProvider,
          Provider<CloseTaskWorkStateRepository> repositoryProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static GetSelectedCloseTaskWorkStateFactory create(CloseTaskWorkStateModule module,
          Provider<DataLocker> lockerProvider,
          Provider<CloseTaskWorkStateRepository> repositoryProvider) {
    return new GetSelectedCloseTaskWorkStateFactory(module, lockerProvider, repositoryProvider);
  }

  public static GetSelectedCloseTaskWorkState provideGetSelectedCloseTaskWorkState(
          CloseTaskWorkStateModule instance, DataLocker locker,
          CloseTaskWorkStateRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetSelectedState(locker, repository));
  }

  @Override
  public GetSelectedCloseTaskWorkState get() {
    // The locker is resolved before the repository, in the same order as the module method's
    // parameters.
    return provideGetSelectedCloseTaskWorkState(module, lockerProvider.get(), repositoryProvider.get());
  }
}
