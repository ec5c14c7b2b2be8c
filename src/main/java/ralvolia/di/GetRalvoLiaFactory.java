/*
 * Adapts RalvoLiaModule.provideGetRalvoLia to Dagger's Factory interface: create stores the module
 * and two providers, and get() resolves both and passes the values to the static proxy, which
 * calls the module.
 */
package ralvolia.di;

import repository.AutoYearRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.interactors.GetRalvoLia;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies GetRalvoLia from the module and reads the locker and repository providers on every
 * get(). Sharing the repository with the other interactors relies on the component caching
 * repositoryProvider.
 */
public final class GetRalvoLiaFactory implements Factory<GetRalvoLia> {
  private final RalvoLiaModule module;

  private final Provider<DataLocker> locker;

  private final Provider<AutoYearRepository> repositoryProvider;

  private GetRalvoLiaFactory(RalvoLiaModule module, Provider<DataLocker> locker,
      Provider<AutoYearRepository> repositoryProvider) {
    this.module = module;
    this.locker = locker;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRalvoLia get() {
    // Nothing is cached here, so calling get() twice calls provideGetRalvoLia twice. The component
    // wraps this factory in DoubleCheck to keep one instance.
    return proxyProvideGetRalvoLia(module, locker.get(), repositoryProvider.get());
  }

  public static GetRalvoLiaFactory create(RalvoLiaModule module, Provider<DataLocker> locker,
      Provider<AutoYearRepository> repositoryProvider) {
    return new GetRalvoLiaFactory(module, locker, repositoryProvider);
  }

  public static GetRalvoLia proxyProvideGetRalvoLia(RalvoLiaModule instance, DataLocker locker,
      AutoYearRepository repository) {
    // checkNotNullFromProvides throws a NullPointerException if the provide method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetRalvoLia(locker, repository));
  }
}
