/*
 * Builds the GetBottomSheetForExecutor that the controller factory takes, from a DataLocker, a
 * BottomSheetRepository and a BottomSheetAnimationRepository. Its inputs match the reducer
 * factory's, but it calls a different module method, so the two results share state only through
 * what the providers return.
 */
package app.di.factories2;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.GetBottomSheetForExecutor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import executor.bottomsheet.BottomSheetAnimationRepository;
import executor.bottomsheet.BottomSheetRepository;

public final class GetBottomSheetForExecutorFactory implements Factory<GetBottomSheetForExecutor> {
  private final BottomSheetForExecutorModule module;

  private final Provider<DataLocker> lockerProvider;

  /**
   * BottomSheetRepository, the type DataSourceFactory produces.
   */
  private final Provider<BottomSheetRepository> presenterDataProvider;

  /**
   * BottomSheetAnimationRepository, the type DelegateRepositoryFactory produces.
   */
  private final Provider<BottomSheetAnimationRepository> interactorProvider;

  private GetBottomSheetForExecutorFactory(BottomSheetForExecutorModule module,
      Provider<DataLocker> lockerProvider, Provider<BottomSheetRepository> presenterDataProvider,
      Provider<BottomSheetAnimationRepository> interactorProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.presenterDataProvider = presenterDataProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GetBottomSheetForExecutor get() {
    // Resolves the locker, the repository and the animation repository in that order on every
    // call; a throwing provider stops the build before the module is called.
    return provideGetBottomSheetForExecutor(module, lockerProvider.get(), presenterDataProvider.get(), interactorProvider.get());
  }

  public static GetBottomSheetForExecutorFactory create(BottomSheetForExecutorModule module,
      Provider<DataLocker> lockerProvider, Provider<BottomSheetRepository> presenterDataProvider,
      Provider<BottomSheetAnimationRepository> interactorProvider) {
    return new GetBottomSheetForExecutorFactory(module, lockerProvider, presenterDataProvider, interactorProvider);
  }

  public static GetBottomSheetForExecutor provideGetBottomSheetForExecutor(
      BottomSheetForExecutorModule module, DataLocker locker, BottomSheetRepository presenterData,
      BottomSheetAnimationRepository interactor) {
    // A null from provideGetBottomSheetForExecutor turns into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGetBottomSheetForExecutor(locker, presenterData, interactor));
  }
}
