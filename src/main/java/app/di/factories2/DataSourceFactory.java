/*
 * Wraps a RepositoryDelegate into the BottomSheetRepository consumed by the reducer, Get, Init and
 * Load factories, through module.provideRepository with a null check.
 */
package app.di.factories2;

import com.zalmefen.data.repositories.RepositoryDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import executor.bottomsheet.BottomSheetRepository;

public final class DataSourceFactory implements Factory<BottomSheetRepository> {
  private final BottomSheetForExecutorModule module;

  private final Provider<RepositoryDelegate> delegateProvider;

  private DataSourceFactory(BottomSheetForExecutorModule module, Provider<RepositoryDelegate> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public BottomSheetRepository get() {
    // The delegate is fetched per call, so each get() yields whatever the module builds from the
    // delegate it is given at that moment.
    return provideDataSource(module, delegateProvider.get());
  }

  public static DataSourceFactory create(BottomSheetForExecutorModule module,
      Provider<RepositoryDelegate> delegateProvider) {
    return new DataSourceFactory(module, delegateProvider);
  }

  public static BottomSheetRepository provideDataSource(BottomSheetForExecutorModule module,
      RepositoryDelegate delegate) {
    // Throws NullPointerException rather than returning null.
    return Preconditions.checkNotNullFromProvides(module.provideRepository(delegate));
  }
}
