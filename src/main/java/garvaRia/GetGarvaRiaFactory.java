/*
 * Builds the GetGarvaRia interactor on demand. create stores the module with the locker and
 * repository providers, and each get() resolves both and calls proxyProvideGetGarvaRia, which can
 * also be called directly with ready values.
 */
package garvaRia;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.garvaRia.interactors.GetGarvaRia;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.repo.parcel.GarvaRiaRepository;

/**
 * Supplies GetGarvaRia from the module, using a DataLocker and the parcel parameters
 * repository.
 */
public final class GetGarvaRiaFactory implements Factory<GetGarvaRia> {
  private final GarvaRiaModule module;

  private final Provider<DataLocker> lockerProvider;

  /**
   * In the component this is the shared cached repository provider, so this interactor reads the
   * same repository the reducer and the other interactors use.
   */
  private final Provider<GarvaRiaRepository> repositoryProvider;

  private GetGarvaRiaFactory(GarvaRiaModule module,
      Provider<DataLocker> lockerProviderParam, Provider<GarvaRiaRepository> repositoryProviderParam) {
    this.module = module;
    this.lockerProvider = lockerProviderParam;
    this.repositoryProvider = repositoryProviderParam;
  }

  public static GetGarvaRiaFactory create(GarvaRiaModule module,
      Provider<DataLocker> lockerProviderParam, Provider<GarvaRiaRepository> repositoryProviderParam) {
    // Nothing is validated here; a null provider fails only when get() calls it.
    return new GetGarvaRiaFactory(module, lockerProviderParam, repositoryProviderParam);
  }

  /**
   * Locker comes before repository, matching provideGetGarvaRia. The result goes through
   * Preconditions.e.
   */
  public static GetGarvaRia proxyProvideGetGarvaRia(GarvaRiaModule instance,
      DataLocker lockerParam, GarvaRiaRepository repositoryParam) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetGarvaRia(lockerParam, repositoryParam));
  }

  @Override
  public GetGarvaRia get() {
    // A new interactor is built on every call; the component's DoubleCheck wrapper limits this to
    // one per component.
    return proxyProvideGetGarvaRia(module, lockerProvider.get(), repositoryProvider.get());
  }
}
