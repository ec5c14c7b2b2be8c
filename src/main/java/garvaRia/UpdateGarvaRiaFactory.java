/*
 * Builds the UpdateGarvaRia interactor. create records the module with the locker and repository
 * providers, and get() resolves both and calls proxyProvideUpdateGarvaRia, which callers holding
 * real values can also use directly.
 */
package garvaRia;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.garvaRia.interactors.UpdateGarvaRia;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.repo.parcel.GarvaRiaRepository;

/**
 * Supplies UpdateGarvaRia from the module, using a DataLocker and the parcel parameters
 * repository.
 */
public final class UpdateGarvaRiaFactory implements Factory<UpdateGarvaRia> {
  private final GarvaRiaModule module;

  private final Provider<DataLocker> lockerProvider;

  /**
   * Bound to the component's cached repository provider, so updates go to the same repository
   * instance that init, load and get use.
   */
  private final Provider<GarvaRiaRepository> repositoryProvider;

  private UpdateGarvaRiaFactory(GarvaRiaModule module,
      Provider<DataLocker> lockerProviderParam, Provider<GarvaRiaRepository> repositoryProviderParam) {
    this.module = module;
    this.lockerProvider = lockerProviderParam;
    this.repositoryProvider = repositoryProviderParam;
  }

  public static UpdateGarvaRiaFactory create(GarvaRiaModule module,
      Provider<DataLocker> lockerProviderParam, Provider<GarvaRiaRepository> repositoryProviderParam) {
    // Stores its arguments without checks, so a null provider surfaces as NullPointerException at
    // get().
    return new UpdateGarvaRiaFactory(module, lockerProviderParam, repositoryProviderParam);
  }

  /**
   * Locker comes before repository, matching provideUpdateGarvaRia. The result goes
   * through Preconditions.e.
   */
  public static UpdateGarvaRia proxyProvideUpdateGarvaRia(
      GarvaRiaModule instance, DataLocker lockerParam,
      GarvaRiaRepository repositoryParam) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateGarvaRia(lockerParam, repositoryParam));
  }

  @Override
  public UpdateGarvaRia get() {
    // The locker is obtained before the repository; nothing is cached, so each call yields a new
    // interactor unless the caller wraps the factory, as the component does.
    return proxyProvideUpdateGarvaRia(module, lockerProvider.get(), repositoryProvider.get());
  }
}
