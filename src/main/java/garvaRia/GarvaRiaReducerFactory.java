/*
 * create stores the module and two providers, and each get() resolves them and calls
 * proxyProvideReducer. Every call therefore yields a new reducer unless a caller caches the
 * factory.
 */
package garvaRia;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.garvaRia.interactors.GarvaRiaReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.repo.parcel.GarvaRiaRepository;

/**
 * Supplies GarvaRiaReducer from the module, using a DataLocker and the parcel parameters
 * repository.
 */
public final class GarvaRiaReducerFactory implements Factory<GarvaRiaReducer> {
  private final GarvaRiaModule module;

  private final Provider<DataLocker> lockerProvider;

  /**
   * The component passes its cached repository provider here, so the reducer works on the same
   * repository as the page's interactors.
   */
  private final Provider<GarvaRiaRepository> repositoryProvider;

  private GarvaRiaReducerFactory(GarvaRiaModule module,
      Provider<DataLocker> lockerProviderParam, Provider<GarvaRiaRepository> repositoryProviderParam) {
    this.module = module;
    this.lockerProvider = lockerProviderParam;
    this.repositoryProvider = repositoryProviderParam;
  }

  public static GarvaRiaReducerFactory create(GarvaRiaModule module,
      Provider<DataLocker> lockerProviderParam, Provider<GarvaRiaRepository> repositoryProviderParam) {
    // Arguments are stored unchecked; a null provider surfaces as NullPointerException on get().
    return new GarvaRiaReducerFactory(module, lockerProviderParam, repositoryProviderParam);
  }

  /**
   * Locker comes before repository, matching provideGarvaRiaReducer. The result goes
   * through Preconditions.e.
   */
  public static GarvaRiaReducer proxyProvideReducer(GarvaRiaModule instance,
      DataLocker lockerParam, GarvaRiaRepository repositoryParam) {
    // checkNotNullFromProvides throws NullPointerException if provideGarvaRiaReducer returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGarvaRiaReducer(lockerParam, repositoryParam));
  }

  @Override
  public GarvaRiaReducer get() {
    // The locker is resolved before the repository, and a failure in either stops the call before
    // the module runs.
    return proxyProvideReducer(module, lockerProvider.get(), repositoryProvider.get());
  }
}
