/*
 * Wraps a RepositoryDelegate into the BottomSheetAnimationRepository used by the reducer, Get,
 * Init and Update factories, through module.provideAnimationRepository.
 */
package app.di.factories2;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import executor.bottomsheet.BottomSheetAnimationRepository;

public final class DelegateRepositoryFactory implements Factory<BottomSheetAnimationRepository> {
  private final BottomSheetForExecutorModule module;

  /**
   * DataSourceFactory takes the same RepositoryDelegate type, so the two repositories share one
   * delegate only if their providers return the same object.
   */
  private final Provider<RepositoryDelegate> delegateProvider;

  private DelegateRepositoryFactory(BottomSheetForExecutorModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public BottomSheetAnimationRepository get() {
    return provideRepository(module, delegateProvider.get());
  }

  public static DelegateRepositoryFactory create(BottomSheetForExecutorModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    return new DelegateRepositoryFactory(module, delegateProvider);
  }

  public static BottomSheetAnimationRepository provideRepository(BottomSheetForExecutorModule module,
      RepositoryDelegate delegate) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAnimationRepository(delegate));
  }
}
