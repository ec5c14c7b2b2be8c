/*
 * Supplies RalriDexUiStateReducer instances. It gathers a DataLocker, a CyraZoRepository, a
 * ResourceProvider and a FeaturingManager from four providers and hands them to
 * RalriDexModule.provideUiStateReducer. create only stores the providers. get reads all four and
 * delegates to provideInstance, which rejects a null reducer. The four dependencies all have
 * distinct types, so the compiler catches a mixed-up argument order. Each get yields whatever new
 * or shared objects the providers and the module return.
 */
package app.businessstatus.confirmation;

import com.zalmefen.businessStatusImpl.pages.ralriDex.presentation.RalriDexUiStateReducer;
import com.zalmefen.data.repositories.DataLocker;

import app.resources.ResourceProvider;

import cyraZo.CyraZoRepository;

import featuring.FeaturingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RalriDexUiStateReducerFactory implements Factory<RalriDexUiStateReducer> {
  private final RalriDexModule module;

  private final Provider<DataLocker> lockerProvider;

  private final Provider<CyraZoRepository> repositoryProvider;

  /**
   * Holds a ResourceProvider despite its name; it is passed to the module in the third position.
   */
  private final Provider<ResourceProvider> validatorProvider;

  private final Provider<FeaturingManager> trackerProvider;

  private RalriDexUiStateReducerFactory(RalriDexModule module,
      Provider<DataLocker> lockerProvider, Provider<CyraZoRepository> repositoryProvider,
      Provider<ResourceProvider> validatorProvider, Provider<FeaturingManager> trackerProvider) {
    this.module = module;
    this.lockerProvider = lockerProvider;
    this.repositoryProvider = repositoryProvider;
    this.validatorProvider = validatorProvider;
    this.trackerProvider = trackerProvider;
  }

  public static RalriDexUiStateReducerFactory create(
      RalriDexModule module, Provider<DataLocker> lockerProvider,
      Provider<CyraZoRepository> repositoryProvider,
      Provider<ResourceProvider> validatorProvider, Provider<FeaturingManager> trackerProvider) {
    return new RalriDexUiStateReducerFactory(module, lockerProvider, repositoryProvider, validatorProvider, trackerProvider);
  }

  public static RalriDexUiStateReducer provideInstance(
      RalriDexModule module, DataLocker locker,
      CyraZoRepository repository, ResourceProvider validator,
      FeaturingManager tracker) {
    // A null from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(module.provideUiStateReducer(locker, repository, validator, tracker));
  }

  @Override
  public RalriDexUiStateReducer get() {
    // The provider reads happen before the module call, in the same order as
    // provideUiStateReducer's parameters.
    return provideInstance(module, lockerProvider.get(), repositoryProvider.get(), validatorProvider.get(), trackerProvider.get());
  }
}
