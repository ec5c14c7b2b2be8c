/*
 * Turns the RepositoryDelegate from AppComponent into a ChooseCashRepository through the module's
 * provideRepository. The component caches the result, and that single repository feeds the
 * reducer, init executor and insurance factories.
 */
package app.draneza.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import app.insurance.ChooseCashRepository;

public final class RepositoryFactory implements dagger.internal.Factory<ChooseCashRepository> {
  private final ChooseCashExecutorModule module;

  private final dagger.internal.Provider<RepositoryDelegate> delegateProvider;

  private RepositoryFactory(ChooseCashExecutorModule module,
      dagger.internal.Provider<RepositoryDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public ChooseCashRepository get() {
    return provideRepository(module, delegateProvider.get());
  }

  public static RepositoryFactory create(ChooseCashExecutorModule module,
      dagger.internal.Provider<RepositoryDelegate> delegateProvider) {
    return new RepositoryFactory(module, delegateProvider);
  }

  public static ChooseCashRepository provideRepository(ChooseCashExecutorModule module,
      RepositoryDelegate delegate) {
    // A null from the module is rejected with NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRepository(delegate));
  }
}
