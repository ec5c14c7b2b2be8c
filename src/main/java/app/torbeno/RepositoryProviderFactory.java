/*
 * Supplies the TorbeNoRepository that the module's provideRepository builds from a
 * RepositoryDelegate. get resolves the delegate and passes it to the static provide, which throws
 * if the module returns null. In the component, this factory's cached output is the repository the
 * reducer and list interactor factories receive.
 */
package app.torbeno;

import app.cache2.TorbeNoRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryProviderFactory implements Factory<TorbeNoRepository> {
  private final TorbeNoListModule module;

  private final Provider<RepositoryDelegate> delegateProvider;

  private RepositoryProviderFactory(TorbeNoListModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  public static RepositoryProviderFactory create(TorbeNoListModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    return new RepositoryProviderFactory(module, delegateProvider);
  }

  /**
   * Takes a resolved delegate, so it can be called without a provider. The module builds the
   * result, which then goes through checkNotNullFromProvides.
   */
  public static TorbeNoRepository provide(TorbeNoListModule instance,
      RepositoryDelegate delegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(delegate));
  }

  @Override
  public TorbeNoRepository get() {
    // The delegate is fetched anew on every get; caching happens only in the wrapper around this
    // factory.
    return provide(module, delegateProvider.get());
  }
}
