/*
 * Builds the load interactor from three providers. create stores them with the module, and get()
 * resolves the locker, the repository and the meta-info interactor before calling
 * proxyProvideLoadGarvaRia. Resolving the meta-info provider the first time also makes it ask the
 * app component for the geo-service loader.
 */
package garvaRia;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.interactors.GetControlsMetaInfoForSubcategory;
import com.zalmefen.editTaskImpl.pages.garvaRia.interactors.LoadGarvaRia;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.repo.parcel.GarvaRiaRepository;

/**
 * Supplies LoadGarvaRia from the module. Unlike the get, init and update factories, it
 * also needs GetControlsMetaInfoForSubcategory.
 */
public final class LoadGarvaRiaFactory implements Factory<LoadGarvaRia> {
  private final GarvaRiaModule module;

  private final Provider<DataLocker> lockerProvider;

  /**
   * The component supplies its cached repository provider, so load fills the same repository the
   * other interactors read.
   */
  private final Provider<GarvaRiaRepository> repositoryProvider;

  /**
   * In the component this is the cached meta-info provider, so repeated resolution returns one
   * GetControlsMetaInfoForSubcategory.
   */
  private final Provider<GetControlsMetaInfoForSubcategory> getControlsMetaInfoProvider;

  private LoadGarvaRiaFactory(GarvaRiaModule module,
      Provider<DataLocker> lockerProviderParam, Provider<GarvaRiaRepository> repositoryProviderParam,
      Provider<GetControlsMetaInfoForSubcategory> getControlsMetaInfoProviderParam) {
    this.module = module;
    this.lockerProvider = lockerProviderParam;
    this.repositoryProvider = repositoryProviderParam;
    this.getControlsMetaInfoProvider = getControlsMetaInfoProviderParam;
  }

  public static LoadGarvaRiaFactory create(GarvaRiaModule module,
      Provider<DataLocker> lockerProviderParam, Provider<GarvaRiaRepository> repositoryProviderParam,
      Provider<GetControlsMetaInfoForSubcategory> getControlsMetaInfoProviderParam) {
    // All three providers are stored unchecked; a null one throws NullPointerException only on
    // get().
    return new LoadGarvaRiaFactory(module, lockerProviderParam, repositoryProviderParam, getControlsMetaInfoProviderParam);
  }

  /**
   * Order is locker, repository, then meta-info interactor, matching provideLoadGarvaRia.
   * The result goes through Preconditions.e.
   */
  public static LoadGarvaRia proxyProvideLoadGarvaRia(GarvaRiaModule instance,
      DataLocker lockerParam, GarvaRiaRepository repositoryParam,
      GetControlsMetaInfoForSubcategory getControlsMetaInfoParam) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoadGarvaRia(lockerParam, repositoryParam, getControlsMetaInfoParam));
  }

  @Override
  public LoadGarvaRia get() {
    // The meta-info interactor is resolved last. If it throws, the locker and repository have
    // already been obtained, but the module method is never called.
    return proxyProvideLoadGarvaRia(module, lockerProvider.get(), repositoryProvider.get(), getControlsMetaInfoProvider.get());
  }
}
