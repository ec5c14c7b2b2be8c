/*
 * Supplies the OgrnInputCacheRepository that the other OGRN factories take as a provider, by
 * passing a RepositoryDelegate to OgrnModule.ogrnRepository. The delegate is resolved only when
 * get runs, and a null repository throws NullPointerException.
 */
package app.ogrn.di;

import app.cache.OgrnInputCacheRepository;

import com.zalmefen.data.repositories.RepositoryDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OgrnRepositoryFactory implements Factory<OgrnInputCacheRepository> {

  private final Provider<RepositoryDelegate> repositoryDelegate;

  private final OgrnModule module;

  private OgrnRepositoryFactory(OgrnModule module,
      Provider<RepositoryDelegate> repositoryDelegate) {
    this.module = module;
    this.repositoryDelegate = repositoryDelegate;
  }

  public static OgrnRepositoryFactory create(OgrnModule module,
      Provider<RepositoryDelegate> repositoryDelegate) {
    return new OgrnRepositoryFactory(module, repositoryDelegate);
  }

  public static OgrnInputCacheRepository provide(OgrnModule module,
      RepositoryDelegate repositoryDelegate) {
    // This class adds no caching, so a single repository is shared only if the module or the
    // binding of this factory supplies it.
    return Preconditions.checkNotNullFromProvides(module.ogrnRepository(repositoryDelegate));
  }

  @Override public OgrnInputCacheRepository get() {
    return provide(module, repositoryDelegate.get());
  }
}
