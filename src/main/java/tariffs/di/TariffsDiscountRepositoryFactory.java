/*
 * Supplies a RecurrentContextRepository by passing a RepositoryDelegate from its provider to
 * TariffsModule.provideRecurrentContextRepository. The static method is named
 * provideTariffsDiscountRepository, yet the type it returns and the module method it calls are the
 * ones for RecurrentContextRepository.
 */
package tariffs.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import app.tariffs.cache.RecurrentContextRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TariffsDiscountRepositoryFactory implements Factory<RecurrentContextRepository> {
  private final TariffsModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private TariffsDiscountRepositoryFactory(TariffsModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static TariffsDiscountRepositoryFactory create(TariffsModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new TariffsDiscountRepositoryFactory(module, repositoryDelegateProvider);
  }

  public static RecurrentContextRepository provideTariffsDiscountRepository(TariffsModule instance,
      RepositoryDelegate repositoryDelegate) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRecurrentContextRepository(repositoryDelegate));
  }

  @Override
  public RecurrentContextRepository get() {
    // Every call fetches the delegate and invokes the module again; no instance is held.
    return provideTariffsDiscountRepository(module, repositoryDelegateProvider.get());
  }
}
