/*
 * Builds the BottomSheetForExecutorReducer, the type both the controller and presenter factories
 * take, from a DataLocker, a BottomSheetRepository and a BottomSheetAnimationRepository. get()
 * resolves those three providers in that order on every call and routes them through the static
 * provideReducer into module.provideReducer.
 */
package app.di.factories2;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.BottomSheetForExecutorReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import executor.bottomsheet.BottomSheetAnimationRepository;
import executor.bottomsheet.BottomSheetRepository;

public final class BottomSheetReducerFactory implements Factory<BottomSheetForExecutorReducer> {
  private final BottomSheetForExecutorModule module;

  private final Provider<DataLocker> lockerProvider;

  /**
   * Supplies the BottomSheetRepository, the type DataSourceFactory produces.
   */
  private final Provider<BottomSheetRepository> presenterDataProvider;

  /**
   * Supplies the BottomSheetAnimationRepository, the type DelegateRepositoryFactory produces.
   */
  private final Provider<BottomSheetAnimationRepository> interactorProvider;

  private BottomSheetReducerFactory(BottomSheetForExecutorModule module,
      Provider<DataLocker> lockerProvider, Provider<BottomSheetRepository> presenterDataProvider,
      Provider<BottomSheetAnimationRepository> interactorProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.presenterDataProvider = presenterDataProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BottomSheetForExecutorReducer get() {
    // get() itself caches nothing, so handing this factory to both the controller and presenter
    // wiring does not by itself give them one reducer; each call reaches the module again.
    return provideReducer(module, lockerProvider.get(), presenterDataProvider.get(), interactorProvider.get());
  }

  public static BottomSheetReducerFactory create(BottomSheetForExecutorModule module,
      Provider<DataLocker> lockerProvider, Provider<BottomSheetRepository> presenterDataProvider,
      Provider<BottomSheetAnimationRepository> interactorProvider) {
    return new BottomSheetReducerFactory(module, lockerProvider, presenterDataProvider, interactorProvider);
  }

  public static BottomSheetForExecutorReducer provideReducer(BottomSheetForExecutorModule module,
      DataLocker locker, BottomSheetRepository presenterData,
      BottomSheetAnimationRepository interactor) {
    // A null from module.provideReducer becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideReducer(locker, presenterData, interactor));
  }
}
