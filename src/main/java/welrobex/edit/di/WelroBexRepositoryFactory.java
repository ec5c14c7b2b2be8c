/*
 * Supplies the edit screen's repository by handing a repository delegate to the module's
 * provideRepository. get() resolves the delegate provider on each call and builds a new
 * repository. The component wraps this factory, so the reducer and all three interactors share a
 * single instance.
 */
package welrobex.edit.di;

import app.soltebex.EvlaVanRepository;
import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WelroBexRepositoryFactory implements Factory<EvlaVanRepository> {
  private final EvlaVanModule module;

  private final Provider<RepositoryDelegate> delegateProvider;

  private WelroBexRepositoryFactory(EvlaVanModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public EvlaVanRepository get() {
    return provide(module, delegateProvider.get());
  }

  public static WelroBexRepositoryFactory create(EvlaVanModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    return new WelroBexRepositoryFactory(module, delegateProvider);
  }

  public static EvlaVanRepository provide(EvlaVanModule module,
      RepositoryDelegate delegate) {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideRepository(delegate));
  }
}
