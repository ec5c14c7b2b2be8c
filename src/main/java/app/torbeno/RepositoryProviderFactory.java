package app.torbeno;

import app.cache2.TorbeNoRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.d_2;
import dagger.internal.i_2;
import dagger.internal.j_2;

/**
 * Depends only on the delegate provider; the module decides how the repository is built from it.
 */
public final class RepositoryProviderFactory implements d_2<TorbeNoRepository> {
  private final TorbeNoListModule module;

  private final j_2<RepositoryDelegate> delegateProvider;

  private RepositoryProviderFactory(TorbeNoListModule module,
      j_2<RepositoryDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  public static RepositoryProviderFactory create(TorbeNoListModule module,
      j_2<RepositoryDelegate> delegateProvider) {
    return new RepositoryProviderFactory(module, delegateProvider);
  }

  /**
   * Takes a resolved delegate, so it can be called without a provider. The module builds the
   * result, which then goes through i_2.e.
   */
  public static TorbeNoRepository provide(TorbeNoListModule instance,
      RepositoryDelegate delegate) {
    return i_2.e(instance.provideRepository(delegate));
  }

  @Override
  public TorbeNoRepository get() {
    // The delegate is fetched again on every call.
    return provide(module, delegateProvider.get());
  }
}
