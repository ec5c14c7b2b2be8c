/*
 * get() resolves, in this order, a DataLocker, a CloseTaskInfoRepository, a
 * CloseTaskWorkStateRepository and a DraneZaAndFinish, and passes them to
 * CloseTaskWorkStateModule.provideDraneZaAndFinish. Within this package it is the only factory
 * that takes both the info repository and the work-state repository. Its product type is what
 * CloseTaskWorkStateControllerFactory asks for through draneZaProvider.
 */
package app.closetask.di;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.network.interactors.solutions.DraneZaAndFinish;
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.DraneZaAndFinishCloseTaskWorkState;

import app.data.taskwork.CloseTaskWorkStateRepository;
import app.taskclose.CloseTaskInfoRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Combines DraneZaAndFinish with the locker, CloseTaskInfoRepository and the work state
 * repository to produce the close-task work state variant.
 */
public final class DraneZaAndFinishCloseTaskWorkStateFactory implements Factory<DraneZaAndFinishCloseTaskWorkState> {
  private final CloseTaskWorkStateModule module;

  private final Provider<DataLocker> lockerProvider;

  /**
   * Supplies the CloseTaskInfoRepository, the second argument to the module method.
   */
  private final Provider<CloseTaskInfoRepository> depsProvider;

  private final Provider<CloseTaskWorkStateRepository> repositoryProvider;

  /**
   * Supplies the DraneZaAndFinish interactor that the module wraps; it is resolved last.
   */
  private final Provider<DraneZaAndFinish> finishProvider;

  private DraneZaAndFinishCloseTaskWorkStateFactory(CloseTaskWorkStateModule module,
          Provider<DataLocker> lockerProvider, Provider<CloseTaskInfoRepository> depsProvider,
          Provider<CloseTaskWorkStateRepository> repositoryProvider,
          Provider<DraneZaAndFinish> finishProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.depsProvider = depsProvider;
    this.repositoryProvider = repositoryProvider;
    this.finishProvider = finishProvider;
  }

  public static DraneZaAndFinishCloseTaskWorkStateFactory create(
          CloseTaskWorkStateModule module, Provider<DataLocker> lockerProvider,
          Provider<CloseTaskInfoRepository> depsProvider,
          Provider<CloseTaskWorkStateRepository> repositoryProvider,
          Provider<DraneZaAndFinish> finishProvider) {
    return new DraneZaAndFinishCloseTaskWorkStateFactory(module, lockerProvider, depsProvider, repositoryProvider, finishProvider);
  }

  /**
   * The module method takes the same order the providers are resolved in: locker, info repository,
   * work-state repository, finish interactor. A null result throws NullPointerException.
   */
  public static DraneZaAndFinishCloseTaskWorkState provideDraneZaAndFinish(
          CloseTaskWorkStateModule instance, DataLocker locker,
          CloseTaskInfoRepository deps, CloseTaskWorkStateRepository repository,
          DraneZaAndFinish finish) {
    return Preconditions.checkNotNullFromProvides(instance.provideDraneZaAndFinish(locker, deps, repository, finish));
  }

  @Override
  public DraneZaAndFinishCloseTaskWorkState get() {
    return provideDraneZaAndFinish(module, lockerProvider.get(), depsProvider.get(), repositoryProvider.get(), finishProvider.get());
  }
}
