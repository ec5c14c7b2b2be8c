/*
 * Turns RalvoLiaModule.provideLoadRalvoLia into a Factory: create captures the module and the
 * locker, repository and makers providers, and get() resolves them before handing them to the
 * static proxy, which calls the module and rejects a null result.
 */
package ralvolia.di;

import repository.AutoYearRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.interactors.LoadRalvoLia;
import com.zalmefen.network.interactors.auto.GetAutoMakers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies LoadRalvoLia, the only interactor that also needs GetAutoMakers. All three dependency
 * providers are read again on every get(), so any caching has to be done by whoever passes them
 * in.
 */
public final class LoadRalvoLiaFactory implements Factory<LoadRalvoLia> {
  private final RalvoLiaModule module;

  private final Provider<DataLocker> locker;

  private final Provider<AutoYearRepository> repositoryProvider;

  private final Provider<GetAutoMakers> makersProvider;

  private LoadRalvoLiaFactory(RalvoLiaModule module, Provider<DataLocker> locker,
      Provider<AutoYearRepository> repositoryProvider, Provider<GetAutoMakers> makersProvider) {
    this.module = module;
    this.locker = locker;
    this.repositoryProvider = repositoryProvider;
    this.makersProvider = makersProvider;
  }

  @Override
  public LoadRalvoLia get() {
    // Arguments are evaluated left to right, so if the locker or repository provider throws,
    // GetAutoMakers is never requested from the app component.
    return proxyProvideLoadRalvoLia(module, locker.get(), repositoryProvider.get(), makersProvider.get());
  }

  public static LoadRalvoLiaFactory create(RalvoLiaModule module, Provider<DataLocker> locker,
      Provider<AutoYearRepository> repositoryProvider, Provider<GetAutoMakers> makersProvider) {
    return new LoadRalvoLiaFactory(module, locker, repositoryProvider, makersProvider);
  }

  /**
   * Callers that already hold the three values can obtain a LoadRalvoLia here without any
   * provider. A null from provideLoadRalvoLia becomes a NullPointerException.
   */
  public static LoadRalvoLia proxyProvideLoadRalvoLia(RalvoLiaModule instance, DataLocker locker,
      AutoYearRepository repository, GetAutoMakers getMakers) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoadRalvoLia(locker, repository, getMakers));
  }
}
