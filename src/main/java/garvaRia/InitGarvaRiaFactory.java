/*
 * Builds the InitGarvaRia interactor: the static create keeps the module and two providers, and
 * get() turns them into values and hands them to proxyProvideInitGarvaRia, which also accepts
 * ready values.
 */
package garvaRia;

import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.garvaRia.interactors.InitGarvaRia;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.repo.parcel.GarvaRiaRepository;

/**
 * Supplies InitGarvaRia from the module, using a DataLocker and the parcel parameters
 * repository.
 */
public final class InitGarvaRiaFactory implements Factory<InitGarvaRia> {
  private final GarvaRiaModule module;

  private final Provider<DataLocker> lockerProvider;

  /**
   * The component hands in its cached repository provider, so init works on the same repository
   * instance as the reducer, load, get and update.
   */
  private final Provider<GarvaRiaRepository> repositoryProvider;

  private InitGarvaRiaFactory(GarvaRiaModule module,
      Provider<DataLocker> lockerProviderParam, Provider<GarvaRiaRepository> repositoryProviderParam) {
    this.module = module;
    this.lockerProvider = lockerProviderParam;
    this.repositoryProvider = repositoryProviderParam;
  }

  public static InitGarvaRiaFactory create(GarvaRiaModule module,
      Provider<DataLocker> lockerProviderParam, Provider<GarvaRiaRepository> repositoryProviderParam) {
    // No null checks at this point; a missing provider is noticed only in get().
    return new InitGarvaRiaFactory(module, lockerProviderParam, repositoryProviderParam);
  }

  /**
   * Locker comes before repository, matching provideInitGarvaRia. The result goes through
   * Preconditions.e.
   */
  public static InitGarvaRia proxyProvideInitGarvaRia(GarvaRiaModule instance,
      DataLocker lockerParam, GarvaRiaRepository repositoryParam) {
    return Preconditions.checkNotNullFromProvides(instance.provideInitGarvaRia(lockerParam, repositoryParam));
  }

  @Override
  public InitGarvaRia get() {
    // The locker resolves first, then the repository; there is no caching here, so each call
    // returns a new interactor.
    return proxyProvideInitGarvaRia(module, lockerProvider.get(), repositoryProvider.get());
  }
}
