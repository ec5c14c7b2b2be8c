/*
 * Builds the LoadBottomSheetForExecutor handed to the controller factory from five inputs: a
 * DataLocker, a BottomSheetRepository, a CardStateSource, a FeaturingManager and an
 * OfferStateResolver. It is the only factory here that takes the OfferStateResolver type produced
 * by DefaultBottomSheetStateFactory. get() resolves the five providers in that order and passes
 * them through the static method to module.provideLoadBottomSheetForExecutor.
 */
package app.di.factories2;

import app.taskcard.state.CardStateSource;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.LoadBottomSheetForExecutor;
import com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.interactors.OfferStateResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import executor.bottomsheet.BottomSheetRepository;
import featuring.FeaturingManager;

public final class LoadBottomSheetForExecutorFactory implements Factory<LoadBottomSheetForExecutor> {
  private final BottomSheetForExecutorModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<BottomSheetRepository> presenterDataProvider;

  /**
   * CardStateSource is also given directly to the controller factory; both see one instance only
   * if their providers return the same object.
   */
  private final Provider<CardStateSource> mapperProvider;

  /**
   * FeaturingManager, passed in the position of the module's settings parameter; the controller
   * factory takes the same type.
   */
  private final Provider<FeaturingManager> settingsProvider;

  private final Provider<OfferStateResolver> stateProvider;

  private LoadBottomSheetForExecutorFactory(BottomSheetForExecutorModule module,
      Provider<DataLocker> lockerProvider, Provider<BottomSheetRepository> presenterDataProvider,
      Provider<CardStateSource> mapperProvider, Provider<FeaturingManager> settingsProvider,
      Provider<OfferStateResolver> stateProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.presenterDataProvider = presenterDataProvider;
    this.mapperProvider = mapperProvider;
    this.settingsProvider = settingsProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public LoadBottomSheetForExecutor get() {
    // A provider that throws stops the build before later providers run. For example, a failing
    // state provider leaves the four earlier values resolved but unused.
    return provideLoadBottomSheetForExecutor(module, lockerProvider.get(), presenterDataProvider.get(), mapperProvider.get(), settingsProvider.get(), stateProvider.get());
  }

  public static LoadBottomSheetForExecutorFactory create(BottomSheetForExecutorModule module,
      Provider<DataLocker> lockerProvider, Provider<BottomSheetRepository> presenterDataProvider,
      Provider<CardStateSource> mapperProvider, Provider<FeaturingManager> settingsProvider,
      Provider<OfferStateResolver> stateProvider) {
    return new LoadBottomSheetForExecutorFactory(module, lockerProvider, presenterDataProvider, mapperProvider, settingsProvider, stateProvider);
  }

  public static LoadBottomSheetForExecutor provideLoadBottomSheetForExecutor(
      BottomSheetForExecutorModule module, DataLocker locker, BottomSheetRepository presenterData,
      CardStateSource mapper, FeaturingManager settings, OfferStateResolver state) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideLoadBottomSheetForExecutor(locker, presenterData, mapper, settings, state));
  }
}
