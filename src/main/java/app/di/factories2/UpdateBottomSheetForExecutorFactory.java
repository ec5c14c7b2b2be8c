/*
 * Builds the UpdateBottomSheetForExecutor that the controller factory takes, from a DataLocker and
 * a BottomSheetAnimationRepository only; unlike the Get and Init factories it takes no
 * BottomSheetRepository. get() resolves both providers on each call and passes them through
 * provideUpdateBottomSheetForExecutor to the module.
 */
package app.di.factories2;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.UpdateBottomSheetForExecutor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import executor.bottomsheet.BottomSheetAnimationRepository;

public final class UpdateBottomSheetForExecutorFactory implements Factory<UpdateBottomSheetForExecutor> {
  private final BottomSheetForExecutorModule module;

  private final Provider<DataLocker> lockerProvider;

  /**
   * BottomSheetAnimationRepository, the type DelegateRepositoryFactory produces.
   */
  private final Provider<BottomSheetAnimationRepository> interactorProvider;

  private UpdateBottomSheetForExecutorFactory(BottomSheetForExecutorModule module,
      Provider<DataLocker> lockerProvider, Provider<BottomSheetAnimationRepository> interactorProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public UpdateBottomSheetForExecutor get() {
    // Resolves the locker first, then the animation repository. Nothing is cached, so each call
    // yields a fresh module result unless shared objects come back.
    return provideUpdateBottomSheetForExecutor(module, lockerProvider.get(), interactorProvider.get());
  }

  public static UpdateBottomSheetForExecutorFactory create(BottomSheetForExecutorModule module,
      Provider<DataLocker> lockerProvider, Provider<BottomSheetAnimationRepository> interactorProvider) {
    return new UpdateBottomSheetForExecutorFactory(module, lockerProvider, interactorProvider);
  }

  public static UpdateBottomSheetForExecutor provideUpdateBottomSheetForExecutor(
      BottomSheetForExecutorModule module, DataLocker locker,
      BottomSheetAnimationRepository interactor) {
    // A null from the module raises NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.provideUpdateBottomSheetForExecutor(locker, interactor));
  }
}
