/*
 * Supplies the LanriTroRepository by taking a RepositoryDelegate from its provider and passing it
 * to the module's provideRepository, whose result must not be null.
 */
package app.lanritro.di;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import executors2.LanriTroRepository;

public final class LanriTroDataSourceFactory implements Factory<LanriTroRepository> {
  private final LanriTroModule module;

  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private LanriTroDataSourceFactory(LanriTroModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    this.module = module;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public LanriTroRepository get() {
    // Each call builds a new repository; the component's DoubleCheck wrapper is what limits it to
    // one per component.
    return provideRepository(module, repositoryDelegateProvider.get());
  }

  public static LanriTroDataSourceFactory create(LanriTroModule module,
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new LanriTroDataSourceFactory(module, repositoryDelegateProvider);
  }

  public static LanriTroRepository provideRepository(LanriTroModule instance,
      RepositoryDelegate repositoryDelegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(repositoryDelegate));
  }
}
