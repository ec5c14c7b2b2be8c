/*
 * Builds the InitBottomSheetForExecutor passed to the controller factory, from the same three
 * inputs the reducer and Get factories use, through module.provideInitBottomSheetForExecutor. The
 * factory stores providers only. get() resolves them and delegates to the static method, which
 * null-checks the result.
 */
package app.di.factories2;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.InitBottomSheetForExecutor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import executor.bottomsheet.BottomSheetAnimationRepository;
import executor.bottomsheet.BottomSheetRepository;

public final class InitBottomSheetForExecutorFactory implements Factory<InitBottomSheetForExecutor> {
  private final BottomSheetForExecutorModule module;

  /**
   * DataLocker, a type also taken by the reducer, Get, Load and Update factories.
   */
  private final Provider<DataLocker> lockerProvider;

  private final Provider<BottomSheetRepository> presenterDataProvider;

  private final Provider<BottomSheetAnimationRepository> interactorProvider;

  private InitBottomSheetForExecutorFactory(BottomSheetForExecutorModule module,
      Provider<DataLocker> lockerProvider, Provider<BottomSheetRepository> presenterDataProvider,
      Provider<BottomSheetAnimationRepository> interactorProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.presenterDataProvider = presenterDataProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public InitBottomSheetForExecutor get() {
    // No caching happens here, so every get() reaches the module anew with freshly resolved
    // inputs.
    return provideInitBottomSheetForExecutor(module, lockerProvider.get(), presenterDataProvider.get(), interactorProvider.get());
  }

  /**
   * The private constructor leaves this as the only way in. A null module surfaces only later, as
   * a NullPointerException in get().
   */
  public static InitBottomSheetForExecutorFactory create(BottomSheetForExecutorModule module,
      Provider<DataLocker> lockerProvider, Provider<BottomSheetRepository> presenterDataProvider,
      Provider<BottomSheetAnimationRepository> interactorProvider) {
    return new InitBottomSheetForExecutorFactory(module, lockerProvider, presenterDataProvider, interactorProvider);
  }

  public static InitBottomSheetForExecutor provideInitBottomSheetForExecutor(
      BottomSheetForExecutorModule module, DataLocker locker, BottomSheetRepository presenterData,
      BottomSheetAnimationRepository interactor) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideInitBottomSheetForExecutor(locker, presenterData, interactor));
  }
}
