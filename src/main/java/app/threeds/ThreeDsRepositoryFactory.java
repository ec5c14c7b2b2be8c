/*
 * Produces the ThreeDsProvider repository by handing a RepositoryDelegate, resolved per get call,
 * to the module's createRepository.
 */
package app.threeds;

import com.zalmefen.data.repositories.RepositoryDelegate;

import threeds.ThreeDsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ThreeDsRepositoryFactory implements Factory<ThreeDsProvider> {
  private final ThreeDsModule module;

  private final Provider<RepositoryDelegate> delegateProvider;

  private ThreeDsRepositoryFactory(ThreeDsModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public ThreeDsProvider get() {
    return newInstance(module, delegateProvider.get());
  }

  public static ThreeDsRepositoryFactory create(ThreeDsModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    return new ThreeDsRepositoryFactory(module, delegateProvider);
  }

  public static ThreeDsProvider newInstance(ThreeDsModule module, RepositoryDelegate delegate) {
    // A null from createRepository throws a NullPointerException, so a successful call always
    // yields a repository.
    return Preconditions.checkNotNullFromProvides(module.createRepository(delegate));
  }
}
