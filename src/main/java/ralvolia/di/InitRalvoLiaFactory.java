package ralvolia.di;

import repository.AutoYearRepository;
import com.zalmefen.data.repositories.DataLocker;
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.interactors.InitRalvoLia;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies InitRalvoLia from the module and reads the locker and repository providers on every
 * get(). It sees the same repository as the reducer only while repositoryProvider is cached by the
 * component.
 */
public final class InitRalvoLiaFactory implements Factory<InitRalvoLia> {
  private final RalvoLiaModule module;

  private final Provider<DataLocker> locker;

  private final Provider<AutoYearRepository> repositoryProvider;

  private InitRalvoLiaFactory(RalvoLiaModule module, Provider<DataLocker> locker,
      Provider<AutoYearRepository> repositoryProvider) {
    this.module = module;
    this.locker = locker;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InitRalvoLia get() {
    return proxyProvideInitRalvoLia(module, locker.get(), repositoryProvider.get());
  }

  public static InitRalvoLiaFactory create(RalvoLiaModule module, Provider<DataLocker> locker,
      Provider<AutoYearRepository> repositoryProvider) {
    return new InitRalvoLiaFactory(module, locker, repositoryProvider);
  }

  /**
   * A null result from the module throws NullPointerException here instead of being returned.
   */
  public static InitRalvoLia proxyProvideInitRalvoLia(RalvoLiaModule instance, DataLocker locker,
      AutoYearRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideInitRalvoLia(locker, repository));
  }
}
