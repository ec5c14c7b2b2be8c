/*
 * Supplies a MyTariffsRepository by passing a RepositoryDelegate from its provider to
 * TariffsModule.provideMyTariffsRepository. get() uses the static method, so a null from the
 * module is rejected on both paths.
 */
package tariffs.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import app.tariffs.cache.MyTariffsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MyTariffsRepositoryFactory implements Factory<MyTariffsRepository> {
  private final TariffsModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private MyTariffsRepositoryFactory(TariffsModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  public static MyTariffsRepositoryFactory create(TariffsModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new MyTariffsRepositoryFactory(module, repositoryDelegateProvider);
  }

  public static MyTariffsRepository provideMyTariffsRepository(TariffsModule instance,
      RepositoryDelegate repositoryDelegate) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMyTariffsRepository(repositoryDelegate));
  }

  @Override
  public MyTariffsRepository get() {
    // The delegate is fetched and the module called on each invocation, with no caching here.
    return provideMyTariffsRepository(module, repositoryDelegateProvider.get());
  }
}
