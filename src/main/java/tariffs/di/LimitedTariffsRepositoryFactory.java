/*
 * Supplies a LimitedPriceListRepository by passing one RepositoryDelegate from its provider to
 * TariffsModule.provideLimitedPriceRepository. get() resolves the delegate and goes through the
 * static method, which rejects a null result.
 */
package tariffs.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import app.tariffs.cache.LimitedPriceListRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LimitedTariffsRepositoryFactory implements Factory<LimitedPriceListRepository> {
  private final TariffsModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private LimitedTariffsRepositoryFactory(TariffsModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static LimitedTariffsRepositoryFactory create(TariffsModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new LimitedTariffsRepositoryFactory(module, repositoryDelegateProvider);
  }

  public static LimitedPriceListRepository provideLimitedTariffsRepository(TariffsModule instance,
      RepositoryDelegate repositoryDelegate) {
    // A null from the module causes NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideLimitedPriceRepository(repositoryDelegate));
  }

  @Override
  public LimitedPriceListRepository get() {
    // The delegate is requested anew on each call and the result is not cached in this class.
    return provideLimitedTariffsRepository(module, repositoryDelegateProvider.get());
  }
}
