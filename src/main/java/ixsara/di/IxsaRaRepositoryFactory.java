/*
 * Supplies IxsaRaInitInfoRepository by passing a RepositoryDelegate from its provider to the
 * module's provideInitInfoRepository on each get. The factory is built through create, and the
 * static proxy makes the null-checked module call.
 */
package ixsara.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import task.wizard.entity.IxsaRaInitInfoRepository;

/**
 * Supplies IxsaRaInitInfoRepository, the type the Init wizard factories take, through
 * the module's provideInitInfoRepository, built from a RepositoryDelegate.
 */
public final class IxsaRaRepositoryFactory
    implements Factory<IxsaRaInitInfoRepository> {
  private final IxsaRaModule module;

  /**
   * This is the only input. Each get asks this provider for a delegate before the module builds
   * the repository.
   */
  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private IxsaRaRepositoryFactory(
      IxsaRaModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public IxsaRaInitInfoRepository get() {
    // Because nothing is cached here, each get calls the module method again. Whether consumers
    // share one repository depends on how this factory is bound, not on this class.
    return provideIxsaRaRepository(module, repositoryDelegateProvider.get());
  }

  public static IxsaRaRepositoryFactory create(
      IxsaRaModule module, Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new IxsaRaRepositoryFactory(module, repositoryDelegateProvider);
  }

  /** Proxies {@link IxsaRaModule#provideInitInfoRepository} */
  public static IxsaRaInitInfoRepository provideIxsaRaRepository(
      IxsaRaModule instance, RepositoryDelegate repositoryDelegate) {
    // The proxy is named provideIxsaRaRepository but calls the module's provideInitInfoRepository,
    // so searches for one name will not find the other. A null result throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideInitInfoRepository(repositoryDelegate));
  }
}
